// Stand-in for Firebase Remote Config's fetch step (not served here): there is no server, so the fetch succeeds at once
// and the fetched config is the in-app defaults.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class FetchRequest implements Continuation<Object, Task<Object>> {
    private final ConfigFetchHandler fetchHandler;

    public FetchRequest(ConfigFetchHandler fetchHandler, long minimumFetchIntervalSeconds, HashMap headers) {
        // Interval and headers are ignored, unlike Firebase.
        this.fetchHandler = fetchHandler;
    }

    @Override
    public Task<Object> then(Task<Object> cachedFetch) {
        return fetchHandler.fetchedConfigsCache.put(fetchHandler.defaultConfigsCache.container).task;
    }
}
