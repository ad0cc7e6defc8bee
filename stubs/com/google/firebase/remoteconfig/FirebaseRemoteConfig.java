// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served here): holds the
// in-app defaults, the fetched and the active configs; there is no server, so a fetch serves the in-app defaults.
// getBoolean and getLong give the active value, else the default, else false / 0.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import t7.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Executor executor = DirectExecutor.INSTANCE;
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(context, defaultConfigsCache);
    }

    public boolean getBoolean(String key) {
        // A non-boolean active value gives false; Firebase falls back to the default.
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String value(String key) {
        String active = valueIn(activatedConfigsCache.container, key);
        return active != null ? active : valueIn(defaultConfigsCache.container, key);
    }

    private static String valueIn(ConfigContainer container, String key) {
        return container == null ? null : container.configs.optString(key, null);
    }
}
