// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated package c.f.b.y.q): one stored
// config container (fetched, activated or defaults), kept as JSON in a SharedPreferences file.
package c.f.b.y.q;

import android.content.Context;
import android.content.SharedPreferences;

import c.f.a.b.b.a_2;
import c.f.a.b.j.h;

import org.json.JSONException;

public class e {
    public final SharedPreferences prefs;

    public e(Context context, String name) {
        prefs = context.getSharedPreferences("frc_" + name, Context.MODE_PRIVATE);
    }

    /** The stored container, or null. */
    public f_2 a() {
        String json = prefs.getString("container", null);
        try {
            return json == null ? null : f_2.fromJson(json);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** get: a task with the stored container (null when none). */
    public h b() { return a_2.w(a()); }

    /** put: stores the container; the task has it as result. */
    public h c(f_2 container) {
        try {
            prefs.edit().putString("container", container.toJson()).commit();
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        return a_2.w(container);
    }

    public void clear() { prefs.edit().clear().commit(); }
}
