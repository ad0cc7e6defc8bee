// Stand-in for Firebase Remote Config's metadata client (not served here): the stored settings.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences prefs;

    ConfigMetadataClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
