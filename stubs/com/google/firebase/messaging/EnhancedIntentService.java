// Stand-in for Firebase's EnhancedIntentService (not served here): a service that hands each start intent to
// handleIntent and stops once the latest one is done; finishTask marks an intent done.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class EnhancedIntentService extends Service {
    private int lastStartId;

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        // Runs inline here; Firebase handles intents off the main thread.
        handleIntent(intent);
        finishTask(intent);
        return START_NOT_STICKY;
    }

    public final void finishTask(Intent intent) {
        stopSelf(lastStartId);
    }
}
