// Stand-in for Firebase Remote Config's config cache client (not served here): keeps one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Tasks;

import f6.TaskImpl;

public final class ConfigCacheClient {
    public volatile ConfigContainer container;

    public TaskImpl put(ConfigContainer container) {
        // Kept in memory only; Firebase also writes a file.
        this.container = container;
        return get();
    }

    public TaskImpl get() {
        return new TaskImpl(Tasks.forResult(container));
    }
}
