/*
 * Sets up the tethering screen: its layout, its toolbar title, and two TetheringClickListener
 * instances, kind 0 on the left toolbar icon and kind 1 on the open-tethering button, which decide
 * what each tap does.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.os.Bundle;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.scan.BasePreferenceActivity;
import app.bluetooth.scan.TetheringClickListener;

/**
 * Explains Bluetooth tethering and opens the system tethering settings.
 */
public final class BluetoothTethringActivity extends BasePreferenceActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_tethering);
        setUpToolbar(R.string.tethering);
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new TetheringClickListener(this, 0));
        findViewById(R.id.btn_open_tethering_id).setOnClickListener(new TetheringClickListener(this, 1));
    }
}
