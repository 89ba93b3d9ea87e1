/*
 * Callbacks from StatusFragment's images grid. A tap opens ImageViewer on
 * StatusFragment.statusLists index 0 at the tapped position. A long press vibrates for 50 ms and
 * calls showOptionsDialog with isImage true. The download action starts a check-and-save task for
 * this image.
 */
package app.status.saved;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.media.StatusFileUtils;
import app.status.ui.list.ImageAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.ImageViewer;

/**
 * Click listener; triggered when an Item in Image recyclerview is clicked/ status is selected
 */

public class StatusImageListener implements ImageAdapter.ImageActionCallback {

    public final StatusFragment fragment;

    public StatusImageListener(StatusFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void open(DownloadItem file, int position) {
        Intent it = new Intent(fragment.context, ImageViewer.class);
        it.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", StatusFragment.statusLists.get(0));
        it.putExtra("key_position", position);
        fragment.startActivity(it);
    }

    @Override
    public void select(DownloadItem file, int position, boolean selected) {
        ((Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        StatusFragment.showOptionsDialog(fragment, file, position, true);
    }

    @Override
    public void download(DownloadItem file, int position) {
        // Follows the same steps as the dialog's Download choice: a limit check with a count of 1,
        // then CheckSavedTask with isImage true, kept in pendingTask.
        StatusFileUtils.checkDownloadLimit(fragment.context, 1);
        fragment.pendingTask = new StatusFragment.CheckSavedTask(fragment, true, file, position).execute();
    }
}
