// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (not served here; merged, only kind 2 is used):
// stores the settings.
package a8;

import androidx.emoji2.text.z_2;

import java.util.concurrent.Callable;

import y8.FirebaseRemoteConfig;

public final class ConfigCallable implements Callable<Object> {
    private final FirebaseRemoteConfig remoteConfig;
    private final z_2 settings;

    public ConfigCallable(FirebaseRemoteConfig remoteConfig, int kind, z_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .apply();
        return null;
    }
}
