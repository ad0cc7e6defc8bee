// Stand-in for Firebase's FirebaseApp (not served here; the code also names it l7.FirebaseApp): one per application,
// set up on first use from the running application, as the init provider of a merged manifest would, and holding the
// components the code gets from it (Remote Config).
package core;

import android.app.ActivityThread;
import android.content.Context;

import y8.RemoteConfigProvider;

public final class AppInstance {
    private static AppInstance instance;

    public final Context context;
    private final RemoteConfigProvider remoteConfig;

    private AppInstance(Context context) {
        this.context = context;
        this.remoteConfig = new RemoteConfigProvider(context);
    }

    public static synchronized AppInstance getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new AppInstance(app);
        }
        return instance;
    }

    public Object get(Class<?> component) {
        return component == RemoteConfigProvider.class ? remoteConfig : null;
    }

    /** An app is never deleted here. */
    public void checkNotDeleted() {
    }
}
