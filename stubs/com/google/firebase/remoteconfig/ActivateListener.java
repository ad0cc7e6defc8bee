// Stand-in for Firebase Remote Config's activate step (not served here): makes the fetched config the active one;
// the result is whether anything new was activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateListener implements SuccessContinuation<Object, Object> {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Object> then(Object unused) {
        ConfigContainer fetched = remoteConfig.fetchHandler.fetchedConfigsCache.container;
        if (fetched == null || fetched == remoteConfig.activatedConfigsCache.container) {
            return Tasks.forResult(false);
        }
        remoteConfig.activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }
}
