// Stand-in for the storage chooser's dialog
// (com.codekidlabs.storagechooser.fragments.ChooserDialogFragment): lists the folders under the
// "path" argument, or under external storage without one; picking one passes its absolute path to
// StorageChooser.onSelectListener.
package com.codekidlabs.storagechooser.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;

import com.codekidlabs.storagechooser.StorageChooser;

import java.io.File;
import java.util.Arrays;

/**
 * A folder is picked with one tap and is never browsed into, unlike the library's chooser, which
 * lets the user move through folders before choosing one.
 */
public class ChooserDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String path = getArguments() != null ? getArguments().getString("path")
                : Environment.getExternalStorageDirectory().getAbsolutePath();
        File[] found = new File(path).listFiles(File::isDirectory);
        File[] folders = found != null ? found : new File[0];
        Arrays.sort(folders);
        String[] names = new String[folders.length];
        for (int n = 0; n < folders.length; n++) names[n] = folders[n].getName();
        return new AlertDialog.Builder(getActivity())
                .setTitle(path)
                .setItems(names, (dialog, which) -> {
                    StorageChooser.LAST_SESSION_PATH = path;
                    if (StorageChooser.onSelectListener != null) StorageChooser.onSelectListener.onSelect(folders[which].getAbsolutePath());
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (StorageChooser.onCancelListener != null) StorageChooser.onCancelListener.onCancel();
    }
}
