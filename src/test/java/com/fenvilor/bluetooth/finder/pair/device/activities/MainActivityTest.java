/*
 * Exercises the main screen. It covers the seven feature rows and the screens they start, the
 * enable-Bluetooth request with both results, the exit dialog reached with Back, and the in-app
 * update check. The default adapter is faked through its shadow before the activity is built.
 * AdState's launch counter is read before and after the enable result to see it counted. The
 * update test swaps in FakeAppUpdateManager between build and setup, so the check made while
 * starting uses the fake.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AdState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = (Application) TestState.reset();
        // The scan and connect permissions are granted by their string names before any screen is
        // built.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachFeatureEntryOpensItsScreen() {
        shadowOf(adapter).setEnabled(true);
        // getRemoteDevice builds a device for the address. Making it the only bonded device gives
        // the paired screen exactly one entry to carry.
        BluetoothDevice bonded = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded));
        MainActivity main = start();
        int[] rows = {R.id.tv_manual_connect_id, R.id.tv_bluetooth_info_id, R.id.tv_device_info_id,
                R.id.tv_tethering_id, R.id.tv_scan_devices_id, R.id.tv_paired_devices_id, R.id.tv_find_device_id};
        Class<?>[] screens = {ManualConnectActivity.class, BluetoothInfoActivity.class, DeviceInfoActivity.class,
                BluetoothTethringActivity.class, BltScanDeviceActivity.class, BltPairedDeviceActivity.class,
                FindMyBltDeviceScanActivity.class};
        // rows and screens are matched by index, so both arrays must stay in the same order.
        for (int target = 0; target < rows.length; target++) {
            main.findViewById(rows[target]).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[target].getName(), next.getComponent().getClassName());
            // Index 5 is the paired-devices row, whose intent carries the bonded set as a
            // parcelable list.
            if (target == 5) {
                assertEquals(Collections.singletonList(bonded), next.getParcelableArrayListExtra("pairedDevices"));
            }
        }
    }

    @Test
    public void enableResultShowsOnStateAndCountsLaunchCancelShowsOff() {
        MainActivity main = start();
        TextView state = main.findViewById(R.id.tv_bluetooth_state_id);
        // Read before the request, so the later check sees exactly one increment.
        int launches = AdState.getCount();

        main.findViewById(R.id.btn_enable_bluetooth_id).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Delivers RESULT_OK as if the user agreed. The state label switches to on and the counter
        // rises by one.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.bluetooth_on), state.getText().toString());
        assertEquals(launches + 1, AdState.getCount());

        main.findViewById(R.id.btn_enable_bluetooth_id).performClick();
        // A cancelled result switches the label to off.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.bluetooth_off), state.getText().toString());
    }

    @Test
    public void exitDialogExitFinishesAndLowRatingFinishesWithToast() {
        MainActivity main = start();
        // Back goes through the dispatcher, which opens the exit dialog rather than closing at
        // once.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_id).performClick();
        assertTrue(main.isFinishing());

        // A second activity is needed because the first one is already finishing.
        MainActivity rated = start();
        rated.getOnBackPressedDispatcher().onBackPressed();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar_id)).setRating(2f);
        // A 2-star rating in the exit dialog finishes the screen and shows a thank-you toast.
        assertTrue(rated.isFinishing());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void availableUpdateStartsImmediateUpdateFlow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app);
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // Set after build but before setup, so the check made as the activity starts uses the
        // fake. The fake reports version 2 with the immediate type allowed.
        controller.get().appUpdateManager = updates;
        controller.setup();
        assertTrue(updates.isImmediateFlowVisible());
    }
}
