/*
 * Callbacks from the saved-images grid. A tap opens ImageViewer on the shared image list at the
 * tapped index, a long press vibrates for 50 ms and shows the Share, Delete and Cancel dialog, and
 * download does nothing here.
 */
package app.status.saved;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.status.ui.list.ImageAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.ImageViewer;

public class SavedImageListener implements ImageAdapter.ImageActionCallback {

    public final SavedStatusFragment fragment;

    public SavedImageListener(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void open(DownloadItem file, int position) {
        Intent it = new Intent(fragment.context, ImageViewer.class);
        // Index 0 of savedFiles is the image list from the last load, the same contents the grid
        // was filled with, so position points at the tapped file.
        it.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", SavedStatusFragment.savedFiles.get(0));
        it.putExtra("key_position", position);
        fragment.startActivity(it);
    }

    @Override
    public void select(DownloadItem file, int position, boolean selected) {
        ((Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        SavedStatusFragment.showActionDialog(fragment, file, position, true);
    }

    @Override
    public void download(DownloadItem file, int position) {
        //Dummy method
    }
}
