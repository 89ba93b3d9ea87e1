/*
 * Receives the folder path chosen in the StorageChooser picker that StorageChooserClickListener
 * opens. It shows the path as the preference's summary and stores it under a fixed key in the
 * default SharedPreferences.
 */
package app.status;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.codekidlabs.storagechooser.StorageChooser;

import com.brinolix.orhostatussaver.SettingsActivity;

import java.util.Objects;

public final class FolderSelectedCallback implements StorageChooser.OnSelectListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final Preference preference;

    public FolderSelectedCallback(SettingsActivity.SettingsFragment settingsFragment, Preference preference) {
        this.fragment = settingsFragment;
        this.preference = preference;
    }

    @Override // com.codekidlabs.storagechooser.StorageChooser.OnSelectListener
    public final void onSelect(String path) {
        Fragment settingsFragment = this.fragment;
        Preference preference = this.preference;
        Objects.requireNonNull(settingsFragment);
        preference.setSummary(path);
        // getContext() needs the fragment to still be attached when a folder is picked; apply
        // writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(settingsFragment.getContext()).edit().putString("com.brinolix.orhostatussaver.savedfolder", path).apply();
    }
}
