// Stand-in for Firebase Messaging's FirebaseMessagingService (not served here): a MESSAGING_EVENT intent becomes a
// RemoteMessage for onMessageReceived, a NEW_TOKEN intent ("token" extra) a call to onNewToken.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;


public class FirebaseMessagingService extends EnhancedIntentService {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
    }
}
