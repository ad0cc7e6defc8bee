// Stand-in for Firebase's EnhancedIntentService (not served here): a service that hands each start intent to
// handleIntent and stops once the latest one is done; a(intent) marks an intent done.
package v8;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class g_2 extends Service {
    private int lastStartId;

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        handleIntent(intent);
        a(intent);
        return START_NOT_STICKY;
    }

    public final void a(Intent intent) {
        stopSelf(lastStartId);
    }
}
