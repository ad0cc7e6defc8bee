// Stand-in for Firebase Remote Config's fetch handler (not served here): with no server, a fetch serves the in-app
// defaults (see d4.FetchRequest).
package z8;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import t7.DirectExecutor;

public final class ConfigRepository {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final ConfigCache defaultConfigsCache;
    public final Executor executor = DirectExecutor.INSTANCE;

    public ConfigRepository(Context context, ConfigCache defaultConfigsCache) {
        this.metadata = new ConfigMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.defaultConfigsCache = defaultConfigsCache;
    }
}
