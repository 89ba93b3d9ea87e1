// Stand-in for Firebase Remote Config's ConfigCacheClient: one stored config container (fetched,
// activated or defaults), kept as JSON in a SharedPreferences file.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;

public class ConfigCacheClient {
    public final SharedPreferences prefs;

    public ConfigCacheClient(Context context, String name) {
        prefs = context.getSharedPreferences("frc_" + name, Context.MODE_PRIVATE);
    }

    /** The stored container, or null. */
    public ConfigContainer getBlocking() {
        String json = prefs.getString("container", null);
        try {
            return json == null ? null : ConfigContainer.fromJson(json);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** A task with the stored container (null when none). */
    public Task get() { return Tasks.forResult(getBlocking()); }

    /** Stores the container; the task has it as result. */
    public Task put(ConfigContainer container) {
        try {
            prefs.edit().putString("container", container.toJson()).commit();
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        return Tasks.forResult(container);
    }

    public void clear() { prefs.edit().clear().commit(); }
}
