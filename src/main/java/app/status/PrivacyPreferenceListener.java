/*
 * Opens the PrivacyPolicy activity when its preference is clicked, using the fragment's host
 * activity as the intent context.
 */
package app.status;

import android.content.Intent;

import androidx.preference.Preference;

import com.brinolix.orhostatussaver.PrivacyPolicy;
import com.brinolix.orhostatussaver.SettingsActivity;

public final class PrivacyPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public PrivacyPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.getActivity(), PrivacyPolicy.class));
        // Returning true marks the click as handled.
        return true;
    }
}
