/*
 * Drives the find-my-device flow under Robolectric. Discovery broadcasts go out through
 * TestDevices to the scan screen, which lists each device with a distance and a bar icon. A row
 * tap starts the detail screen with the device in its extras. The detail screen is then built from
 * that captured intent, so later broadcasts can update its reading, and its Found it button opens
 * a rating dialog whose score picks between a thank-you toast and a store link. Each test starts
 * from TestState.reset() with both scan permissions granted.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestDevices;
import com.fenvilor.bluetooth.finder.pair.device.TestState;
import com.github.anastr.speedviewlib.ImageSpeedometer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Find my device: the signal-strength scan, the detail screen and the found-it feedback. */
@RunWith(RobolectricTestRunner.class)
public class FindMyDeviceTest {
    /**
     * Application returned by TestState.reset(). Broadcasts are sent and started activities are
     * read through its shadow, so it is refreshed before every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = (Application) TestState.reset();
        // Granted before any activity is built, so every test starts with the scan and connect
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** A headset (device class 1028), as the scan shadows report it. */
    private static BluetoothDevice device(String address, String name) {
        return TestDevices.device(address, name, 1028, BluetoothDevice.BOND_NONE);
    }

    /**
     * Delivers one discovery broadcast as the system would. The RSSI is cast to short because
     * EXTRA_RSSI is a short extra.
     */
    private void found(BluetoothDevice device, int rssi) {
        TestDevices.send(app, new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
    }

    /**
     * Starts the scan screen, then reports one device per RSSI in argument order, with addresses
     * ending 50, 51, … and names Device 0, Device 1, …. The index is glued onto a single digit, so
     * fewer than ten readings keep the address form. The list is measured and laid out by hand at
     * 1000×4000 so a view holder exists for each row before callers look one up.
     */
    private RecyclerView scanAndList(int... rssis) {
        FindMyBltDeviceScanActivity activity = Robolectric.buildActivity(FindMyBltDeviceScanActivity.class,
                new Intent(app, FindMyBltDeviceScanActivity.class)).setup().get();
        for (int i = 0; i < rssis.length; i++) {
            found(device("00:11:22:33:44:5" + i, "Device " + i), rssis[i]);
        }
        RecyclerView list = activity.findViewById(R.id.rv_strength_blt_id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The row's distance text and the drawable of its signal bars. */
    private static String row(RecyclerView list, int position) {
        // Joins the distance text and the resource id the bars drawable was created from, with a
        // space between them, so one string comparison checks both. An example is "10.0 m "
        // followed by R.drawable.icon_signal_1.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ImageView bars = holder.itemView.findViewById(R.id.iv_signal_icon_id);
        return ((TextView) holder.itemView.findViewById(R.id.tv_distance_id)).getText() + " "
                + shadowOf(bars.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void foundDevicesAreListedWithDistanceAndBars() {
        // The expected distances fit 10^((-69 − rssi) / 20): -89 gives 10^1 = 10.0, -79 gives
        // 10^0.5 ≈ 3.162, -75 gives 10^0.3 ≈ 1.995 and -69 gives 1.0. Rows keep arrival order, and
        // each stronger reading here moves to the next bar icon.
        RecyclerView list = scanAndList(-89, -79, -75, -69);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Device 0", ((TextView) first.itemView.findViewById(R.id.tv_blt_name_id)).getText().toString());
        assertEquals("Signal strength -89 ", ((TextView) first.itemView.findViewById(R.id.tv_signal_str_id)).getText().toString());
        assertEquals("10.0 m " + R.drawable.icon_signal_1, row(list, 0));
        assertEquals("3.162 m " + R.drawable.icon_signal_2, row(list, 1));
        assertEquals("1.995 m " + R.drawable.icon_signal_3, row(list, 2));
        assertEquals("1.0 m " + R.drawable.icon_signal_4, row(list, 3));
        // The counter is not part of the list, so it is read from the activity reached through the
        // list's context.
        TextView counter = ((android.app.Activity) list.getContext()).findViewById(R.id.tv_device_find_counter_id);
        assertEquals("4 Devices Found", counter.getText().toString());
    }

    /** Taps the row of a device found at -89 dBm and returns the intent that opens the detail. */
    private Intent tapRow() {
        RecyclerView list = scanAndList(-89);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advances the main looper 10 ms so anything the click posts has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapOpensDetailWithTheDevice() {
        Intent intent = tapRow();
        assertEquals(FindMyBltDeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Device 0", intent.getStringExtra("deviceName"));
        assertEquals("00:11:22:33:44:50", intent.getStringExtra("deviceAddress"));
        // Device class 1028, given by the helper, comes through as Headphones.
        assertEquals("Headphones", intent.getStringExtra("deviceType"));
        assertEquals("10.0 m", intent.getStringExtra("deviceDistanceInMeter"));
        assertEquals("-89", intent.getStringExtra("deviceDistanceInRssi"));
        // A delta of 0 demands the exact value, matching the 10.0 m text.
        assertEquals(10.0, intent.getDoubleExtra("deviceDistanceValue", 0), 0);
    }

    @Test
    public void newReadingUpdatesTheDistance() {
        // The detail is built from the very intent the row tap produced, so it starts with Device
        // 0 at -89 dBm.
        FindMyBltDeviceDetailActivity activity = Robolectric.buildActivity(FindMyBltDeviceDetailActivity.class, tapRow()).setup().get();
        TextView away = activity.findViewById(R.id.tv_meter_away_id);
        assertEquals("10.0 m away from you", away.getText().toString());
        found(device("66:77:88:99:AA:BB", "Other"), -69);
        // A reading for a different address leaves the distance alone; only the address carried in
        // the intent is followed.
        assertEquals("10.0 m away from you", away.getText().toString());
        found(device("00:11:22:33:44:50", "Device 0"), -69);
        // -69 dBm maps to 1.0 m here, as it does in the list.
        assertEquals("1.0 m away from you", away.getText().toString());
        assertEquals("-69", ((TextView) activity.findViewById(R.id.tv_rssi_id)).getText().toString());
        assertEquals(8.9f, ((ImageSpeedometer) activity.findViewById(R.id.imageSpeedometer)).getSpeed(), 0);
    }

    /** Taps Found it and gives the rating in the dialog that opens. */
    private Dialog rate(FindMyBltDeviceDetailActivity activity, float stars) {
        activity.findViewById(R.id.btn_found_it_id).performClick();
        Dialog dialog = null;
        // Several dialogs may have been shown by now; the loop keeps the last one that has a
        // rating bar.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.rating_bar_id) != null) dialog = shown;
        }
        ((RatingBar) dialog.findViewById(R.id.rating_bar_id)).setRating(stars);
        // Setting the rating is what triggers the dialog's response. The looper is advanced so
        // posted work finishes before the caller checks the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return dialog;
    }

    @Test
    public void lowRatingThanksAndHighRatingGoesToRate() {
        FindMyBltDeviceDetailActivity activity = Robolectric.buildActivity(FindMyBltDeviceDetailActivity.class,
                new Intent(app, FindMyBltDeviceDetailActivity.class).putExtra("deviceAddress", "00:11:22:33:44:50")).setup().get();
        // Drops intents started while the screen was set up, so the later null check sees only
        // what the ratings start.
        shadowOf(app).clearNextStartedActivities();
        // Three stars dismiss the dialog, show the thank-you toast and start nothing.
        assertFalse(rate(activity, 3f).isShowing());
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clears the first toast so the null check below proves the second rating shows none.
        ShadowToast.reset();
        // Four stars dismiss the dialog without a toast and open the store page for this package.
        assertFalse(rate(activity, 4f).isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
