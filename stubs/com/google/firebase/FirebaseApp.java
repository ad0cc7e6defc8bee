// Stand-in for Firebase's FirebaseApp (not served here): one per application,
// set up on first use from the running application, as the init provider of a merged manifest would, and holding the
// components the code gets from it (Remote Config).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    private final RemoteConfigComponent remoteConfig;

    private FirebaseApp(Context context) {
        this.context = context;
        this.remoteConfig = new RemoteConfigComponent(context);
    }

    public static synchronized FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            // Never throws; Firebase's getInstance throws without an initialised default app.
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Object get(Class<?> component) {
        return component == RemoteConfigComponent.class ? remoteConfig : null;
    }

    /** An app is never deleted here. */
    public void checkNotDeleted() {
    }
}
