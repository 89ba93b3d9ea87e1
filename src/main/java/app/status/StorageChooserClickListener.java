/*
 * Opens a StorageChooser folder picker when the preference is clicked. It fills a new Config with
 * fixed options, builds a StorageChooser and its Dialog in the library's static fields, and gives
 * default listeners to any empty static listener slot. It then shows the picker in one of three
 * ways and installs FolderSelectedCallback, so the picked path reaches the preference summary and
 * shared preferences.
 */
package app.status;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.codekidlabs.storagechooser.DefaultOnCancelListener;
import com.codekidlabs.storagechooser.DefaultOnMultipleSelectListener;
import com.codekidlabs.storagechooser.DefaultOnSelectListener;
import com.codekidlabs.storagechooser.StorageChooser;
import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment;
import com.codekidlabs.storagechooser.models.Config;
import com.codekidlabs.storagechooser.utils.DiskUtil;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.SettingsActivity;

public final class StorageChooserClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final Preference preference;

    public StorageChooserClickListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference) {
        this.fragment = settingsFragment;
        this.preference = preference;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        SettingsActivity.SettingsFragment settingsFragment = this.fragment;
        Preference preference = this.preference;
        // A new Config is built on every click.
        Config chooserConfig = new Config();
        // getActivity() returns null when detached; requireActivity() below throws
        // IllegalStateException instead.
        FragmentActivity activity = settingsFragment.getActivity();
        chooserConfig.fragmentManager = settingsFragment.requireActivity().getFragmentManager();
        SharedPreferences sharedPreferences;
        // When it.mPreferenceManager is null the config gets no SharedPreferences.
        if (it.mPreferenceManager != null) {
            // The return value is discarded; the same preferences are read straight from
            // mPreferenceManager on the next line.
            it.getSharedPreferences();
            sharedPreferences = it.mPreferenceManager.getSharedPreferences();
        } else {
            sharedPreferences = null;
        }
        chooserConfig.preference = sharedPreferences;
        // Fixed options: save action on, memory bar shown with free-space label, custom paths
        // allowed, no new folders or hidden files, no threshold, overview not skipped, and no
        // session resume.
        chooserConfig.actionSave = true;
        chooserConfig.showMemoryBar = true;
        chooserConfig.hideFreeSpaceLabel = false;
        chooserConfig.allowCustomPath = true;
        chooserConfig.allowAddFolder = false;
        chooserConfig.showHidden = false;
        chooserConfig.skipOverview = false;
        chooserConfig.applyThreshold = false;
        chooserConfig.resumeSession = false;
        chooserConfig.content = null;
        chooserConfig.singleFilter = null;
        chooserConfig.memorybarHeight = 2.0f;
        chooserConfig.headingFromAssets = false;
        chooserConfig.listFromAssets = false;
        // The secondary action is set to directory selection.
        chooserConfig.secondaryAction = "dir";
        // getResources() is called on getActivity()'s value, so the fragment must be attached to an
        // activity here.
        chooserConfig.scheme = activity.getResources().getIntArray(R.array.default_light);
        StorageChooser storageChooser = new StorageChooser(activity, chooserConfig);
        // The dialog is created on the chooser's chooserActivity with the DialogTheme style.
        StorageChooser.dialog = new Dialog(storageChooser.chooserActivity, R.style.DialogTheme);
        // Each null check keeps a listener already stored in its static field, so a default is
        // created only when the slot is empty.
        if (StorageChooser.onSelectListener == null) {
            StorageChooser.onSelectListener = new DefaultOnSelectListener(storageChooser);
        }
        if (StorageChooser.onCancelListener == null) {
            StorageChooser.onCancelListener = new DefaultOnCancelListener(storageChooser);
        }
        if (StorageChooser.onMultipleSelectListener == null) {
            StorageChooser.onMultipleSelectListener = new DefaultOnMultipleSelectListener(storageChooser);
        }
        // These branches read the static config StorageChooser.sConfig rather than the local
        // chooserConfig.
        Config staticConfig = StorageChooser.sConfig;
        // Three outcomes: with resumeSession and a stored last path, that folder reopens; with
        // skipOverview, the external storage root opens directly; otherwise the overview dialog is
        // shown under the tag storagechooser_dialog.
        if (staticConfig.resumeSession && StorageChooser.LAST_SESSION_PATH != null) {
            DiskUtil.showSecondaryChooser(StorageChooser.LAST_SESSION_PATH, staticConfig);
        } else if (staticConfig.skipOverview) {
            DiskUtil.showSecondaryChooser(Environment.getExternalStorageDirectory().getAbsolutePath(), StorageChooser.sConfig);
        } else {
            new ChooserDialogFragment().show(StorageChooser.sConfig.fragmentManager, "storagechooser_dialog");
        }
        // Set after the chooser is shown, and unconditionally, so it replaces whatever the null
        // check above left in onSelectListener.
        StorageChooser.onSelectListener = new FolderSelectedCallback(settingsFragment, preference);
        // True marks the click as handled.
        return true;
    }
}
