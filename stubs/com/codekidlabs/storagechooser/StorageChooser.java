// Stand-in for the storage chooser (com.codekidlabs.storagechooser.StorageChooser): holds the
// activity (chooserActivity) and, in statics, the dialog, the config (sConfig), the listeners told
// of a picked folder (onSelectListener), of a cancel (onCancelListener) and of a multiple selection
// (onMultipleSelectListener), and the last folder listed (LAST_SESSION_PATH).
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.Dialog;

import com.codekidlabs.storagechooser.models.Config;

import java.util.ArrayList;

public class StorageChooser {
    public static Dialog dialog;
    public static Config sConfig;
    public static OnSelectListener onSelectListener;
    public static OnCancelListener onCancelListener;
    public static OnMultipleSelectListener onMultipleSelectListener;
    public static String LAST_SESSION_PATH;

    public final Activity chooserActivity;

    public StorageChooser(Activity activity, Config config) {
        chooserActivity = activity;
        sConfig = config;
    }

    /** Told the absolute path of the picked folder. */
    public interface OnSelectListener {
        void onSelect(String path);
    }

    /** Told the chooser was cancelled. */
    public interface OnCancelListener {
        void onCancel();
    }

    /** Told the paths picked in a multiple selection (this plain chooser has none). */
    public interface OnMultipleSelectListener {
        void onDone(ArrayList<String> selectedFilePaths);
    }
}
