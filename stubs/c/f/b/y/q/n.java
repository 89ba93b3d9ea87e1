// Stand-in for Firebase Remote Config's metadata client (obfuscated package c.f.b.y.q): the applied
// settings, kept in SharedPreferences (field a).
package c.f.b.y.q;

import android.content.Context;
import android.content.SharedPreferences;

import c.f.b.y.l;

public class n {
    public final SharedPreferences a;

    public n(Context context) {
        a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    public void b(l settings) {
        a.edit().putLong("fetch_timeout_in_seconds", settings.b)
                .putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
    }
}
