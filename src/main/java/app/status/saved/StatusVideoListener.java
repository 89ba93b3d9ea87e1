/*
 * Callbacks from StatusFragment's videos grid. A tap opens VideoViewer on
 * StatusFragment.statusLists index 1 at the tapped position. A long press vibrates for 50 ms and
 * calls showOptionsDialog with isImage false. The download action runs the limit check and starts
 * CheckSavedTask for this video.
 */
package app.status.saved;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.media.StatusFileUtils;
import app.status.ui.list.VideoAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.VideoViewer;

/**
 * Click listener; triggered when an Item in Video recyclerview is selected/ clicked
 */

public class StatusVideoListener implements VideoAdapter.VideoActionCallback {

    public final StatusFragment fragment;

    public StatusVideoListener(StatusFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void open(DownloadItem file, int position) {
        Intent it = new Intent(fragment.context, VideoViewer.class);
        it.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", StatusFragment.statusLists.get(1));
        it.putExtra("key_position", position);
        // Unlike StatusImageListener, the viewer is started through the context, not the fragment.
        fragment.context.startActivity(it);
    }

    @Override
    public void select(DownloadItem file, int position, boolean selected) {
        ((Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        StatusFragment.showOptionsDialog(fragment, file, position, false);
    }

    @Override
    public void download(DownloadItem file, int position) {
        // The order matches the dialog's Download path: a limit check with a count of 1 first,
        // then the task with isImage false, stored in pendingTask.
        StatusFileUtils.checkDownloadLimit(fragment.context, 1);
        fragment.pendingTask = new StatusFragment.CheckSavedTask(fragment, false, file, position).execute();
    }
}
