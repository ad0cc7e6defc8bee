// Stand-in for Firebase Remote Config's fetch step (not served here): there is no server, so the fetch succeeds at once
// and the fetched config is the in-app defaults.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FetchRequest implements Continuation<Object, Task<Object>> {
    private final ConfigFetchHandler repository;

    public FetchRequest(ConfigFetchHandler repository, long minimumFetchIntervalSeconds, HashMap headers) {
        this.repository = repository;
    }

    @Override
    public Task<Object> then(Task<Object> cachedFetch) {
        return repository.fetchedConfigsCache.put(repository.defaultConfigsCache.container).task;
    }
}
