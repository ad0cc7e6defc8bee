// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (not served here; merged, only kind 2 is used):
// stores the settings.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Object> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public ConfigCallable(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.getFetchTimeoutInSeconds())
                .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds())
                .apply();
        return null;
    }
}
