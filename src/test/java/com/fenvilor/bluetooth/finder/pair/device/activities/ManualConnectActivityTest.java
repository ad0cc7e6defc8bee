/*
 * Checks the manual connect screen. Its category list is loaded off the main thread and must
 * arrive with six kinds in a fixed order. The start button stays unclickable until a kind is
 * picked, and start then opens the single-device scan with that kind's name as deviceType. Rows
 * are fetched through TestDevices.row.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManualConnectActivityTest {
    @Test
    public void categoriesArriveInOrderAndAPickOpensTheScanForThatKind() throws InterruptedException {
        TestState.reset();
        ManualConnectActivity activity = Robolectric.buildActivity(ManualConnectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_manual_recycler);
        // The view model loads the list on the IO dispatcher and posts it to the main thread.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            // Polls up to 100 times, 20 ms apart, about 2 s in all. Each pass runs pending
            // main-thread work, and polling stops once the adapter has items.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] names = {"Bluetooth Headphones", "Bluetooth Mobile", "Bluetooth Speaker", "Bluetooth Laptop",
                "Bluetooth Car", "Bluetooth Watch"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.tv_device_type_name_id)).getText().toString());
        }

        View start = activity.findViewById(R.id.btn_start_manual_id);
        // Nothing is picked yet, so start is not clickable.
        assertFalse(start.isClickable());
        // Position 4 is Bluetooth Car in the order above, which is the type the started scan must
        // receive.
        row(list, 4).performClick();
        assertTrue(start.isClickable());
        start.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BltSingleDeviceScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bluetooth Car", next.getStringExtra("deviceType"));
    }
}
