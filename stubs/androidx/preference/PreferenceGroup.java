// Stand-in for AndroidX PreferenceGroup: a preference holding child preferences; v() detaches them
// from their shown rows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
        if (c_4 != null) preference.r(c_4);
    }

    public int getPreferenceCount() {
        return children.size();
    }

    public Preference getPreference(int index) {
        return children.get(index);
    }

    // findPreference: this group or a descendant with the key
    public Preference K(CharSequence key) {
        if (key.equals(this.key)) return this;
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).K(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void r(b.r.j manager) {
        super.r(manager);
        for (Preference child : children) child.r(manager);
    }

    // onDetached
    public void v() {
        detach();
        for (Preference child : children) {
            if (child instanceof PreferenceGroup) ((PreferenceGroup) child).v();
            else child.detach();
        }
    }
}
