// Stand-in for the storage chooser's default multiple-select listener (StorageChooser's
// getDefaultMultipleSelectionListener()): logs it.
package com.codekidlabs.storagechooser;

import android.util.Log;

import java.util.ArrayList;

public class DefaultOnMultipleSelectListener implements StorageChooser.OnMultipleSelectListener {
    public DefaultOnMultipleSelectListener(StorageChooser chooser) { }

    @Override
    public void onDone(ArrayList<String> selectedFilePaths) { Log.i("StorageChooser", "selected paths: " + selectedFilePaths); }
}
