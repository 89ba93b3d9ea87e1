/*
 * Moves the viewer to the previous video in videoList, wrapping from the first to the last, and
 * starts playing it.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

public final class PreviousVideoClickListener implements View.OnClickListener {
    public final DwnldVideoViewer viewer;

    public PreviousVideoClickListener(DwnldVideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {
        viewer.videoView.pause();
        viewer.currentPosition--;
        // Example: with three videos, index 0 becomes -1 and wraps to 2.
        if (viewer.currentPosition == -1) {
            viewer.currentPosition = viewer.videoList.size() - 1;
        }
        viewer.videoView.setVideoURI(Uri.parse(viewer.videoList.get(viewer.currentPosition).thumbnailUrl));
        viewer.videoView.start();
    }
}
