/*
 * Builds the six device-info rows in a fixed order, each pairing an icon with a localized title,
 * and hands them to a DeviceListAdapter built from the list.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.list.DeviceListAdapter;
import app.bluetooth.scan.BasePreferenceActivity;
import app.bluetooth.scan.DispatchClickListener;
import app.models.DeviceInfoItem;

import java.util.ArrayList;

/**
 * The six device information pages; a row opens DeviceInfoDetailActivity, which picks its page by
 * comparing the row's name with these same strings.
 */
public final class DeviceInfoActivity extends BasePreferenceActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        setUpToolbar(R.string.device_info);
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new DispatchClickListener(this, 1));

        // The titles are resolved in the current locale here, and a row's name is what the detail
        // screen receives as infoType, so its comparison sees the same localized text.
        ArrayList<DeviceInfoItem> items = new ArrayList<>();
        items.add(new DeviceInfoItem(R.drawable.icon_storage, getString(R.string.storage_info)));
        // device_info is also the toolbar title string set above.
        items.add(new DeviceInfoItem(R.drawable.icon_device, getString(R.string.device_info)));
        items.add(new DeviceInfoItem(R.drawable.icon_battery, getString(R.string.battery_info)));
        items.add(new DeviceInfoItem(R.drawable.icon_cpu, getString(R.string.cpu_info)));
        items.add(new DeviceInfoItem(R.drawable.icon_display, getString(R.string.display_info)));
        items.add(new DeviceInfoItem(R.drawable.icon_network, getString(R.string.network_info)));
        ((RecyclerView) findViewById(R.id.rv_device_info_id)).setAdapter(new DeviceListAdapter(this, items));
    }
}
