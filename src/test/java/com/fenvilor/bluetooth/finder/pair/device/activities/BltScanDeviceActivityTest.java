/*
 * Tests the general scan screen and the paired-devices screen using devices and broadcasts from
 * TestDevices. Each test starts from reset application state with the Bluetooth connect and
 * notification permissions granted. The scan test feeds ACTION_FOUND broadcasts, checks the
 * de-duplicated list, the counter and each row's name, address, button and icon, then checks the
 * status after discovery ends. The GPS test toggles the location provider around startScan. The
 * paired test passes devices in an intent extra and follows an unpair and re-pair through the row
 * button and a bond broadcast.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.device;
import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.found;
import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestDevices;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BltScanDeviceActivityTest {
    private Context app;

    @Before
    public void setUp() {
        // Must come first, because it resets the singletons Robolectric carries between tests and
        // returns the new application.
        app = TestState.reset();
        TestDevices.grant(app);
    }

    /**
     * Reads a TextView's text by id within a row or screen; throws if the view is missing or is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void foundDevicesAreListedOnceThenDiscoveryCompletes() {
        BltScanDeviceActivity activity = Robolectric.buildActivity(BltScanDeviceActivity.class).setup().get();
        // An empty name, found twice: the second ACTION_FOUND for the same address must not add a
        // row.
        BluetoothDevice headphones = device("00:11:22:33:44:01", "", 1048, BluetoothDevice.BOND_NONE);
        found(app, headphones);
        found(app, device("00:11:22:33:44:02", "Phone", 524, BluetoothDevice.BOND_BONDED));
        found(app, headphones);

        RecyclerView list = activity.findViewById(R.id.rv_scan_blt_id);
        // Two rows for three broadcasts, which proves the repeated headphones address was dropped.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 Devices Found", ((TextView) activity.findViewById(R.id.tv_device_find_counter_id)).getText().toString());
        View first = row(list, 0);
        // A device with an empty name is shown as Unknown.
        assertEquals("Unknown", text(first, R.id.tv_blt_name_id));
        assertEquals("00:11:22:33:44:01", text(first, R.id.tv_blt_adr_id));
        // The button reads Pair for a device that is not bonded and Unpair for a bonded one, as
        // the second row shows.
        assertEquals("Pair", text(first, R.id.btn_pair));
        // The icon follows the device class; getCreatedFromResId gives the drawable resource the
        // ImageView was set from.
        assertEquals(R.drawable.icon_headphones, shadowOf(((ImageView) first.findViewById(R.id.iv_device_icon_id)).getDrawable()).getCreatedFromResId());
        assertEquals("Phone", text(row(list, 1), R.id.tv_blt_name_id));
        assertEquals("Unpair", text(row(list, 1), R.id.btn_pair));

        // Ending discovery changes the status text and leaves the list shown.
        TestDevices.send(app, new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals("Scanning complete", ((TextView) activity.findViewById(R.id.tv_scanning_id)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void gpsDialogOnlyWhenDiscoveryCannotStartAndGpsIsOff() {
        ActivityController<BltScanDeviceActivity> controller = Robolectric.buildActivity(BltScanDeviceActivity.class).setup();
        BltScanDeviceActivity activity = controller.get();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        BluetoothAdapter adapter = activity.bluetoothAdapter;
        // Clearing the adapter means discovery cannot start; with GPS on, no dialog appears.
        activity.bluetoothAdapter = null;
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.startScan();
        assertNull(ShadowAlertDialog.getLatestDialog());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.startScan();
        // With GPS off the activity shows an AppCompat dialog, hence the cast to the androidx
        // class.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.enable_gps_detail), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effects are posted, so the main looper runs before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // This action is Settings.ACTION_LOCATION_SOURCE_SETTINGS, the system's location settings
        // screen.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the settings with GPS on, the scan starts again.
        activity.bluetoothAdapter = adapter;
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Pausing and resuming is how the return from settings is simulated, so the restart must
        // happen on resume; the shadow adapter reports discovering once startDiscovery has been
        // called.
        controller.pause().resume();
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void pairedScreenListsTheExtrasDevices() {
        ArrayList<BluetoothDevice> paired = new ArrayList<>();
        paired.add(device("00:11:22:33:44:03", "Speaker", 1044, BluetoothDevice.BOND_BONDED));
        BluetoothDevice watch = device("00:11:22:33:44:04", "Watch", 1796, BluetoothDevice.BOND_BONDED);
        // Lets the shadow's createBond report success for the watch.
        shadowOf(watch).setCreatedBond(true);
        paired.add(watch);
        Intent intent = new Intent(app, BltPairedDeviceActivity.class).putParcelableArrayListExtra("pairedDevices", paired);
        BltPairedDeviceActivity activity = Robolectric.buildActivity(BltPairedDeviceActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_paired_blt_id);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Speaker", text(row(list, 0), R.id.tv_blt_name_id));
        assertEquals("Watch", text(row(list, 1), R.id.tv_blt_name_id));
        assertEquals("Unpair", text(row(list, 1), R.id.btn_pair));
        // With devices in the list, the empty-list message is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_paired_device_id).getVisibility());

        // Unpair, then pair again: the system's bond broadcast turns the row back to Unpair.
        row(list, 1).findViewById(R.id.btn_pair).performClick();
        // Unpairing flips this row's button to Pair at once, without waiting for a broadcast.
        assertEquals("Pair", text(row(list, 1), R.id.btn_pair));
        shadowOf(watch).setCreatedBond(true);
        row(list, 1).findViewById(R.id.btn_pair).performClick();
        // After the second click the device reports bonded.
        assertEquals(BluetoothDevice.BOND_BONDED, watch.getBondState());
        // Carries the device along with the new and previous bond states, the extras a receiver of
        // ACTION_BOND_STATE_CHANGED reads.
        TestDevices.send(app, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, watch)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING));
        assertEquals("Unpair", text(row(list, 1), R.id.btn_pair));
    }
}
