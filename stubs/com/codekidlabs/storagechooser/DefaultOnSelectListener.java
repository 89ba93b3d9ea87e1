// Stand-in for the storage chooser's default select listener (StorageChooser's
// getDefaultOnSelectListener()): logs the path.
package com.codekidlabs.storagechooser;

import android.util.Log;

public class DefaultOnSelectListener implements StorageChooser.OnSelectListener {
    public DefaultOnSelectListener(StorageChooser chooser) { }

    @Override
    public void onSelect(String path) { Log.i("StorageChooser", "selected path: " + path); }
}
