// Stand-in for Firebase Remote Config's ConfigContainer: a set of configs (configsJson, all values
// strings) with the time they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    /** The fetch time given to defaults. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;
    public final Date fetchTime;

    /** The experiment list and personalization metadata are taken but not used here. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        configsJson = configs;
        this.fetchTime = fetchTime;
    }

    String toJson() throws JSONException {
        return new JSONObject().put("configs", configsJson).put("fetch_time", fetchTime.getTime()).toString();
    }

    static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new ConfigContainer(o.getJSONObject("configs"), new Date(o.getLong("fetch_time")), null, null);
    }
}
