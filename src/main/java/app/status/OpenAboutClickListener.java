/*
 * Preference click handler that opens the AboutApp activity from the settings fragment.
 */
package app.status;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.brinolix.orhostatussaver.AboutApp;
import com.brinolix.orhostatussaver.SettingsActivity;

import java.util.Objects;

public final class OpenAboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public OpenAboutClickListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The fragment must be attached, since startActivity and the getActivity() context both
        // depend on it.
        fragment.startActivity(new Intent(fragment.getActivity(), AboutApp.class));
        // Returning true tells the preference framework the click was consumed, so no default
        // handling follows.
        return true;
    }
}
