/*
 * Tests the scan screen that lists only devices of the kind named in its deviceType extra. open
 * builds the activity for a kind, found broadcasts devices to it, and the list and counter are
 * then checked. One test switches deviceType and clears deviceList on a single live activity, then
 * rebroadcasts all seven devices for every kind. The last test installs an adapter shadow whose
 * isDiscovering throws without BLUETOOTH_SCAN and checks that pausing still completes.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.device;
import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.found;
import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.row;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestDevices;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BltSingleDeviceScanActivityTest {
    private Context app;

    @Before
    public void setUp() {
        app = TestState.reset();
        TestDevices.grant(app);
    }

    private BltSingleDeviceScanActivity open(String deviceType) {
        Intent intent = new Intent(app, BltSingleDeviceScanActivity.class).putExtra("deviceType", deviceType);
        return Robolectric.buildActivity(BltSingleDeviceScanActivity.class, intent).setup().get();
    }

    @Test
    public void aHeadphonesScanListsAHeadphoneAndNotAPhone() {
        // A phone and a headphone are found, and only the one matching the kind is listed and
        // counted.
        BltSingleDeviceScanActivity activity = open("Bluetooth Headphones");
        found(app, device("00:11:22:33:44:01", "Phone", 524, BluetoothDevice.BOND_NONE));
        found(app, device("00:11:22:33:44:02", "Buds", 1048, BluetoothDevice.BOND_NONE));

        RecyclerView list = activity.findViewById(R.id.rv_scan_blt_id);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Buds", ((TextView) row(list, 0).findViewById(R.id.tv_blt_name_id)).getText().toString());
        // The counter keeps its plural wording even for one device.
        assertEquals("1 Devices Found", ((TextView) activity.findViewById(R.id.tv_device_find_counter_id)).getText().toString());
    }

    @Test
    public void eachKindKeepsOnlyItsDeviceClasses() {
        // Starts with an empty kind; deviceType is set directly for each round below.
        BltSingleDeviceScanActivity activity = open("");
        // One device of each class group; the last is of no kind.
        int[] classes = {1048, 524, 1044, 268, 1056, 1796, 1812};
        // Indexed like classes, so round k expects exactly devices[k] and nothing else.
        String[] kinds = {"Bluetooth Headphones", "Bluetooth Mobile", "Bluetooth Speaker", "Bluetooth Laptop",
                "Bluetooth Car", "Bluetooth Watch"};
        BluetoothDevice[] devices = new BluetoothDevice[classes.length];
        for (int i = 0; i < classes.length; i++) {
            // Addresses ending 00 to 06 keep every device distinct, so none is dropped as a
            // repeat.
            devices[i] = device(String.format("00:11:22:33:44:%02d", i), "D" + i, classes[i], BluetoothDevice.BOND_NONE);
        }
        for (int k = 0; k < kinds.length; k++) {
            activity.deviceType = kinds[k];
            // Cleared so each round holds only this kind's matches and no earlier round's devices.
            activity.deviceList.clear();
            for (BluetoothDevice device : devices) {
                found(app, device);
            }
            // The kind is the failure message, naming which kind listed the wrong devices.
            assertEquals(kinds[k], Collections.singletonList(devices[k]), activity.deviceList);
        }
    }

    /** As on Android 12 and up, the discovery state needs BLUETOOTH_SCAN, which the tests do not grant. */
    @Implements(BluetoothAdapter.class)
    public static class ScanCheckingAdapter extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean isDiscovering() {
            // Checks the application's permissions; setUp grants only the connect and notification
            // permissions, so in these tests this throws.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Need android.permission.BLUETOOTH_SCAN");
            }
            return super.isDiscovering();
        }
    }

    /**
     * The Config swaps in the checking shadow for BluetoothAdapter in this test only.
     */
    @Test
    @Config(shadows = ScanCheckingAdapter.class)
    public void leavingTheScreenWithoutScanPermissionStillPauses() {
        Intent intent = new Intent(app, BltSingleDeviceScanActivity.class).putExtra("deviceType", "Bluetooth Car");
        // pause must not fail even though asking whether discovery is running throws.
        BltSingleDeviceScanActivity activity = Robolectric.buildActivity(BltSingleDeviceScanActivity.class, intent)
                .setup().pause().get();
        // STARTED is the state after a completed pause.
        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());
    }
}
