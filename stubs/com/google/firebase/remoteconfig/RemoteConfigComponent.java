// Stand-in for Firebase Remote Config's component (not served here): makes the default FirebaseRemoteConfig once.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig(context);
        }
        return remoteConfig;
    }
}
