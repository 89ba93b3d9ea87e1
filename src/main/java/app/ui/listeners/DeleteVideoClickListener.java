/*
 * Deletes the video shown in the viewer after the user confirms in the given dialog. Playback
 * stops and the view is hidden first. With one video left, the file is deleted and the viewer
 * closes. Otherwise the entry is dropped from videoList and playback resumes on the video now at
 * the same index.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

import java.io.File;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final DwnldVideoViewer viewer;
    public final AlertDialog dialog;

    public DeleteVideoClickListener(DwnldVideoViewer viewer, AlertDialog dialog) {
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        viewer.videoView.stopPlayback();
        viewer.videoView.setVisibility(View.INVISIBLE);
        if (viewer.videoList.size() == 1) {
            new File(viewer.videoList.get(viewer.currentPosition).thumbnailUrl).delete();
            dialog.dismiss();
            viewer.onBackPressed();
        } else {
            new File(viewer.videoList.get(viewer.currentPosition).thumbnailUrl).delete();
            // Example: with three videos and currentPosition 2, removal leaves a size of 2, which
            // equals the index, so the check below resets it to 0.
            viewer.videoList.remove(viewer.currentPosition);
            // Wrap to the first video when the deleted one was the last
            if (viewer.currentPosition == viewer.videoList.size()) {
                viewer.currentPosition = 0;
            }
            viewer.videoView.setVideoURI(Uri.parse(viewer.videoList.get(viewer.currentPosition).thumbnailUrl));
            viewer.videoView.setVisibility(View.VISIBLE);
            dialog.dismiss();
            viewer.videoView.start();
        }
    }
}
