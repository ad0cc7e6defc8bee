// Stand-in for Firebase Remote Config's component (not served here): makes the default FirebaseRemoteConfig once.
package y8;

import android.content.Context;

public final class RemoteConfigProvider {
    private final Context context;
    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig(context);
        }
        return remoteConfig;
    }
}
