/*
 * Delivers two messaging-event intents to the service under Robolectric, one with only a data
 * extra and one with notification title and body extras. It then checks that a default_channel
 * channel exists and that only the second message posted a notification, with that title and text.
 */
package com.fenvilor.bluetooth.finder.pair.device.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.TestState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Each call builds a new service for the intent and runs create, then startCommand with flags
     * 0 and start id 1.
     */
    private static void deliver(Intent message) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void messageBecomesNotificationOnDefaultChannel() {
        Context app = TestState.reset();
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("offer", "1"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Device nearby").putExtra("gcm.notification.body", "Tap to find it"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("default_channel"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification: the message carrying only the offer extra must post none.
        assertEquals(1, posted.size());
        assertEquals("default_channel", posted.get(0).getChannelId());
        assertEquals("Device nearby", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to find it", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
