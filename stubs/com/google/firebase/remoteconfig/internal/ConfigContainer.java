// Stand-in for Firebase Remote Config's ConfigContainer (not served here): the config values as JSON.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata,
            long templateVersion, JSONArray rolloutsMetadata) throws JSONException {
        // Other arguments are dropped; Firebase keeps them.
        this.configs = new JSONObject(configs.toString());
    }
}
