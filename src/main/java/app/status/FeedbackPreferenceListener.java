/*
 * Preference click handler that opens an email composer through an ACTION_SENDTO intent whose
 * mailto URI carries a subject and body, launched from the settings fragment.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.brinolix.orhostatussaver.SettingsActivity;

public final class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public FeedbackPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:feedback@mail.example?cc=&subject=Feedback&body=Hi%20there"));
        fragment.startActivity(intent);
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
