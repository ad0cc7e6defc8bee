/*
 * Checks the information screens. These are the device-info list and the detail page each of its
 * six rows opens, the storage page's RAM and internal toggles, the Bluetooth adapter's name and
 * address, and the tethering shortcut. System values are faked through Robolectric shadows: a
 * sticky battery broadcast, StatFs stats, memory info, and the adapter name and address. Each fake
 * is set before the screen that shows it is built.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * Bytes in a binary gigabyte. The memory figures are built from it, and the screen labels them
     * GB, so 8 × GIB shows as 8.00 GB.
     */
    private static final long GIB = 1L << 30;
    private Application app;

    @Before
    public void setUp() {
        app = (Application) TestState.reset();
    }

    /**
     * Reads a TextView's text by id under any root, so the same helper serves list rows and detail
     * rows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, which also covers the toolbar title.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The tall screen qualifier keeps all six rows laid out, since getChildAt only sees bound
     * children.
     */
    @Test
    @Config(qualifiers = "h1000dp") // all six rows on screen
    public void eachDeviceInfoItemOpensDetailWithItsRows() {
        // A sticky battery intent is needed so the battery page has a technology value, shown as
        // Li-ion.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        DeviceInfoActivity list = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.rv_device_info_id);
        // The first row of each page after storage: device, battery, CPU (the host's /proc/cpuinfo), display, network.
        String[] firstRows = {null, app.getString(R.string.manufacturer), app.getString(R.string.technology) + "\n\nLi-ion",
                "", app.getString(R.string.resolution), app.getString(R.string.internet_connection)};
        // Six rows are expected: storage, device, battery, CPU, display and network, in that
        // order.
        assertEquals(6, items.getChildCount());
        for (int i = 0; i < 6; i++) {
            items.getChildAt(i).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(DeviceInfoDetailActivity.class.getName(), next.getComponent().getClassName());
            DeviceInfoDetailActivity detail = Robolectric.buildActivity(DeviceInfoDetailActivity.class, next).setup().get();
            // The detail's toolbar title must equal the name on the tapped row.
            assertEquals(text(items.getChildAt(i), R.id.tv_info_name), text(detail, R.id.tv_toolbar_txt_id));
            RecyclerView rows = detail.findViewById(R.id.rv_info_id);
            // Row 0 is storage, which shows the memory panel rather than a list, so it is checked
            // by its used-percentage label. The other rows compare their first row's name with
            // startsWith; the CPU entry is empty, so any first row passes.
            if (i == 0) {
                assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_memory_id).getVisibility());
                assertTrue(text(detail, R.id.tv_precent_id).endsWith("%\nUsed"));
            } else {
                assertTrue(rows.getChildCount() > 0);
                assertTrue(text(rows.getChildAt(0), R.id.tv_info_name_id).startsWith(firstRows[i]));
            }
        }
    }

    @Test
    public void storageUsedFreeSwitchShowsCapturedCounts() {
        // Sets 1000 total blocks with 600 free and 600 available. The expected sizes take
        // 4096-byte blocks, so used is (1000 − 600) × 4096 and 400 / 1000 gives 40%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 600, 600);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GIB;
        memory.availMem = 2 * GIB;
        // 8 GiB total with 2 GiB available makes 6 GiB used, and 6 / 8 gives 75%.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Intent intent = new Intent(app, DeviceInfoDetailActivity.class).putExtra("infoType", app.getString(R.string.storage_info));
        DeviceInfoDetailActivity detail = Robolectric.buildActivity(DeviceInfoDetailActivity.class, intent).setup().get();

        detail.findViewById(R.id.tv_ram_id).performClick();
        assertEquals("8.00 GB", text(detail, R.id.tv_total_storage_id));
        assertEquals("6.00 GB", text(detail, R.id.tv_used_memory));
        assertEquals("2.00 GB", text(detail, R.id.tv_free_memory));
        assertEquals("75%\nUsed", text(detail, R.id.tv_precent_id));

        detail.findViewById(R.id.tv_internal_id).performClick();
        // The expected text comes from the activity's own formatSize, so the test does not fix the
        // byte format.
        assertEquals(DeviceInfoDetailActivity.formatSize(1000L * 4096), text(detail, R.id.tv_total_storage_id));
        assertEquals(DeviceInfoDetailActivity.formatSize(400L * 4096), text(detail, R.id.tv_used_memory));
        assertEquals("40%\nUsed", text(detail, R.id.tv_precent_id));
    }

    @Test
    public void bluetoothInfoShowsAdapterNameAndAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.setName("Test phone");
        shadowOf(adapter).setAddress("AA:BB:CC:DD:EE:FF");
        BluetoothInfoActivity info = Robolectric.buildActivity(BluetoothInfoActivity.class).setup().get();
        assertEquals("Test phone", text(info, R.id.tv_bluetooth_name));
        assertEquals("AA:BB:CC:DD:EE:FF", text(info, R.id.tv_address));
    }

    @Test
    public void tetheringButtonOpensTetheringSettings() {
        BluetoothTethringActivity tethering = Robolectric.buildActivity(BluetoothTethringActivity.class).setup().get();
        tethering.findViewById(R.id.btn_open_tethering_id).performClick();
        // Expects the system settings tether page, addressed by its explicit component class name.
        assertEquals("com.android.settings.TetherSettings", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
