/*
 * Builds Bluetooth devices and system broadcasts for the activity tests on top of Robolectric's
 * shadows. device sets up a remote device's name, bond state and class through its shadow. found
 * and send deliver broadcasts, then run the main looper briefly so registered receivers have
 * handled them before the test checks the screen. row lays out a RecyclerView so that the row to
 * inspect exists.
 */
package com.fenvilor.bluetooth.finder.pair.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Radio devices through Robolectric's Bluetooth shadows, and the broadcasts the system sends. */
public final class TestDevices {
    private TestDevices() {
    }

    /** Grants the permissions the scan screens check and ask for. */
    public static void grant(Context app) {
        shadowOf((Application) app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static BluetoothDevice device(String address, String name, int deviceClass, int bondState) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        // BluetoothClass offers no public constructor taking the class value, so it is built by
        // reflection from the int.
        shadowOf(device).setBluetoothClass(
                ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    public static void send(Context app, Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run through the main looper, so 50 ms of looper time lets them handle the
        // broadcast before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void found(Context app, BluetoothDevice device) {
        send(app, new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /** The row shown at this position, after the list is laid out. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out, and a fixed 1080 by
        // 1920 frame gives it room for the rows the tests inspect. A position not laid out has no
        // holder, and reading itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
