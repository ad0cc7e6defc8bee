// Stand-in for Firebase Remote Config's metadata client (not served here): the stored settings.
package z8;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences prefs;

    ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
