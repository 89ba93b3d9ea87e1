// Stand-in for the storage chooser's default cancel listener (StorageChooser's
// getDefaultOnCancelListener()): logs it.
package com.codekidlabs.storagechooser;

import android.util.Log;

public class DefaultOnCancelListener implements StorageChooser.OnCancelListener {
    public DefaultOnCancelListener(StorageChooser chooser) { }

    @Override
    public void onCancel() { Log.i("StorageChooser", "cancelled"); }
}
