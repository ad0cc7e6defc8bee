// Stand-in for Firebase Remote Config's fetch handler (not served here): with no server, a fetch serves the in-app
// defaults (see com.google.firebase.remoteconfig.internal.FetchRequest).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import t7.DirectExecutor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final ConfigMetadataClient metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache;
    public final Executor executor = DirectExecutor.INSTANCE;

    public ConfigFetchHandler(Context context, ConfigCacheClient defaultConfigsCache) {
        this.metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.defaultConfigsCache = defaultConfigsCache;
    }
}
