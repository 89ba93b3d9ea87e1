package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.SettingsActivity;

/**
 * Opens a folder chooser for the save location; the picked path reaches FolderSelectedCallback.
 */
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
        c.d.a.l.a_2 chooserBuilder = new c.d.a.l.a_2();
        FragmentActivity activity = settingsFragment.getActivity();
        chooserBuilder.a = settingsFragment.requireActivity().getFragmentManager();
        SharedPreferences sharedPreferences;
        // When it.mPreferenceManager is null the builder gets no SharedPreferences.
        if (it.mPreferenceManager != null) {
            it.getSharedPreferences();
            sharedPreferences = it.mPreferenceManager.getSharedPreferences();
        } else {
            sharedPreferences = null;
        }
        chooserBuilder.f = sharedPreferences;
        chooserBuilder.e = true;
        chooserBuilder.b = true;
        chooserBuilder.c = false;
        chooserBuilder.g = true;
        chooserBuilder.h = false;
        chooserBuilder.i = false;
        chooserBuilder.j = false;
        chooserBuilder.k = false;
        chooserBuilder.l = false;
        chooserBuilder.p = null;
        chooserBuilder.r = null;
        chooserBuilder.d = 2.0f;
        chooserBuilder.m = false;
        chooserBuilder.n = false;
        chooserBuilder.o = "dir";
        // getResources() is called on the value from getActivity(), so the fragment must be attached to
        // an activity here.
        int[] intArray = activity.getResources().getIntArray(R.array.default_light);
        chooserBuilder.q = intArray;
        c.d.a.f_2 storageChooser = new c.d.a.f_2(activity, chooserBuilder);
        Activity activity2 = storageChooser.b;
        // A new Dialog is built on every click and replaces the one held statically.
        c.d.a.f_2.c = new Dialog(activity2, R.style.DialogTheme);
        // Each static callback is set only when still null, so ones from an earlier click stay in
        // place.
        if (c.d.a.f_2.e == null) {
            c.d.a.f_2.e = new c.d.a.c_2(storageChooser);
        }
        if (c.d.a.f_2.f == null) {
            c.d.a.f_2.f = new c.d.a.d_2(storageChooser);
        }
        if (c.d.a.f_2.g == null) {
            c.d.a.f_2.g = new c.d.a.e_2(storageChooser);
        }
        // These branches read the static builder c.d.a.f_2.d rather than the local chooserBuilder.
        c.d.a.l.a_2 chooserBuilder2 = c.d.a.f_2.d;
        if (chooserBuilder2.l && c.d.a.f_2.h != null) {
            c.d.a.m.a_2.b(c.d.a.f_2.h, chooserBuilder2);
        } else if (chooserBuilder2.j) {
            c.d.a.m.a_2.b(Environment.getExternalStorageDirectory().getAbsolutePath(), c.d.a.f_2.d);
        } else {
            // "storagechooser_dialog" is the fragment tag for the shown dialog.
            new c.d.a.k.b_2().show(c.d.a.f_2.d.a, "storagechooser_dialog");
        }
        // Set after the chooser is shown, and unconditionally, so it replaces whatever the null
        // check above left in e.
        c.d.a.f_2.e = new FolderSelectedCallback(settingsFragment, preference);
        return true;
    }
}
