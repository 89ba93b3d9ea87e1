package app.status;

import android.content.Intent;

import androidx.preference.Preference;

import com.brinolix.orhostatussaver.AboutApp;
import com.brinolix.orhostatussaver.SettingsActivity;


/**
 * Opens the AboutApp screen from the settings fragment.
 */
public final class OpenAboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public OpenAboutClickListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        // The fragment must be attached to its host, since startActivity and the getActivity() context
        // both depend on it.
        fragment.startActivity(new Intent(fragment.getActivity(), AboutApp.class));
        return true;
    }
}
