// Stand-in for AndroidX PreferenceManager (obfuscated name b.r.j): b() the default shared
// preferences (<package>_preferences); e the no-commit flag, d the pending editor, g the root screen.
package b.r;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class j {
    public final Context a;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public j(Context context) {
        this.a = context;
    }

    public SharedPreferences b() {
        return a.getSharedPreferences(a.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
