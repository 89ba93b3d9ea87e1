// Stand-in for AndroidX PreferenceManager: getSharedPreferences() the default shared preferences
// (<package>_preferences); mNoCommit the no-commit flag, mEditor the pending editor,
// mPreferenceScreen the root screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context mContext;
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.mContext = context;
    }

    public SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(mContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
