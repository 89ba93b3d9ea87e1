/*
 * Shared preference click handler that only returns true, so every click counts as handled and no
 * further handling follows.
 */
package app.status;

import androidx.preference.Preference;

public final class PreferenceNoopListener implements Preference.OnPreferenceClickListener {
    public static final PreferenceNoopListener INSTANCE = new PreferenceNoopListener();

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        return true;
    }
}
