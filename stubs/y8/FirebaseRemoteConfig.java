// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served here; the code also names it y8.b_2): holds the
// in-app defaults, the fetched and the active configs; there is no server, so a fetch serves the in-app defaults.
// a(key) is getBoolean and b(key) getLong: the active value, else the default, else false / 0.
package y8;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import t7.DirectExecutor;
import z8.ConfigCache;
import z8.ConfigContainer;
import z8.ConfigRepository;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Executor executor = DirectExecutor.INSTANCE;
    public final Context context;
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final ConfigRepository fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigRepository(context, defaultConfigsCache);
    }

    public boolean a(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long b(String key) {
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
