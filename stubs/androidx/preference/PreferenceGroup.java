// Stand-in for AndroidX PreferenceGroup: a preference holding child preferences; onDetached()
// detaches them from their shown rows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Children stay in the order they were added, duplicates included, where AndroidX sorts them by
 * order and skips a preference already added. A null key throws NullPointerException here, not
 * AndroidX's IllegalArgumentException.
 */
public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
        if (mPreferenceManager != null) preference.onAttachedToHierarchy(mPreferenceManager);
    }

    public int getPreferenceCount() {
        return children.size();
    }

    public Preference getPreference(int index) {
        return children.get(index);
    }

    // This group or a descendant with the key
    public Preference findPreference(CharSequence key) {
        if (key.equals(this.key)) return this;
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference child : children) child.onAttachedToHierarchy(preferenceManager);
    }

    public void onDetached() {
        detach();
        for (Preference child : children) {
            if (child instanceof PreferenceGroup) ((PreferenceGroup) child).onDetached();
            else child.detach();
        }
    }
}
