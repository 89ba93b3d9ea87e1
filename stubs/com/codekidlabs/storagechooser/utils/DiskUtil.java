// Stand-in for the storage chooser's folder opener (com.codekidlabs.storagechooser.utils.DiskUtil).
package com.codekidlabs.storagechooser.utils;

import android.os.Bundle;

import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment;
import com.codekidlabs.storagechooser.models.Config;

public class DiskUtil {
    /** Shows the chooser listing the folders under path. */
    public static void showSecondaryChooser(String path, Config config) {
        ChooserDialogFragment dialog = new ChooserDialogFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        dialog.setArguments(args);
        dialog.show(config.fragmentManager, "storagechooser_dialog");
    }
}
