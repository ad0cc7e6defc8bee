package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the "default_channel" notification channel that push notifications are posted on
 * (API 26 and later).
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "default_channel";

    private NotificationChannelHelper() {
    }

    /** Nothing to prepare before the channel is built; kept for the caller's order of calls. */
    public static void init() {
    }

    public static NotificationChannel create() {
        // IMPORTANCE_DEFAULT makes sound without a heads-up. Once the channel exists, the user
        // controls its importance, and later changes here do not apply to it.
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Messages from the app");
    }
}
