/*
 * Turns FCM messages that carry a notification payload into a local notification. On API 26 and
 * later, it prepares NotificationChannelHelper's channel through init, create and configure, then
 * registers it on every such message. The builder then targets that channel's CHANNEL_ID. A
 * missing title becomes "Notification" and a missing body becomes empty. New tokens are ignored.
 */
package com.fenvilor.bluetooth.finder.pair.device.fcm

import notifications.NotificationChannelHelper
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fenvilor.bluetooth.finder.pair.device.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // when a notification payload is received
        // we build our own notification
        message.notification?.let {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Registering an existing channel id again changes nothing, so repeating this per
            // message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.init()
                val notificationChannel = NotificationChannelHelper.create()
                NotificationChannelHelper.configure(notificationChannel)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // The helper's channel, without which nothing shows on API 26 and later.
            val notificationBuilder = NotificationCompat.Builder(this, NotificationChannelHelper.CHANNEL_ID)
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
            val notificationTitle = it.title?: "Notification"
            notificationBuilder.setContentTitle(notificationTitle)
            val body = it.body ?: ""
            notificationBuilder.setContentText(body)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notificationBuilder.setAutoCancel(true)
            val notification = notificationBuilder.build()
            // The fixed id 0 means each new message replaces the previous notification instead of
            // stacking.
            notificationManager.notify(0, notification)

        }
        // the data payload is read but not used
        message.data
    }
}
