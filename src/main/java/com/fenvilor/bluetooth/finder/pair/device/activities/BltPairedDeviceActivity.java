/*
 * Builds the paired-device list from the intent extra, shows the empty message when it has no
 * rows, and redraws the rows on every bond change while the screen exists. The receiver is
 * registered at the end of onCreate and unregistered in onDestroy, so its lifetime follows the
 * activity's.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.list.DeviceListAdapter;
import app.bluetooth.scan.BasePreferenceActivity;
import app.bluetooth.scan.PairedDeviceClickListener;

import java.util.ArrayList;

/**
 * Lists the bonded devices the main screen passes in "pairedDevices", each with its pair/unpair
 * button, and offers a scan for new devices.
 */
public final class BltPairedDeviceActivity extends BasePreferenceActivity {
    private DeviceListAdapter adapter;

    // Every bond change redraws the rows, so each Pair / Unpair label follows its device's bond.
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // adapter is already set when this runs, because the receiver is registered only after
            // the adapter is built.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paired_devices);
        setUpToolbar(R.string.paired_devices);
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new PairedDeviceClickListener(this, 0));
        findViewById(R.id.btn_pair_new_id).setOnClickListener(new PairedDeviceClickListener(this, 1));

        adapter = new DeviceListAdapter(this, 0);
        // A missing extra gives null and leaves the list empty, which then shows the no-devices
        // message.
        ArrayList<BluetoothDevice> devices = getIntent().getParcelableArrayListExtra("pairedDevices");
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                adapter.addDevice(device);
            }
        }
        ((RecyclerView) findViewById(R.id.rv_paired_blt_id)).setAdapter(adapter);
        // The message is only made visible here and never hidden again, since the list is filled
        // once.
        if (adapter.getItemCount() == 0) {
            findViewById(R.id.tv_no_paired_device_id).setVisibility(View.VISIBLE);
        }
        registerReceiver(bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(bondReceiver);
        super.onDestroy();
    }
}
