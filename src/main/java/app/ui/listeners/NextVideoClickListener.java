/*
 * Advances the viewer to the next video in videoList, wrapping from the last to the first, and
 * starts playing it.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

public final class NextVideoClickListener implements View.OnClickListener {
    public final DwnldVideoViewer viewer;

    public NextVideoClickListener(DwnldVideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {
        viewer.videoView.pause();
        viewer.currentPosition++;
        // Example: with three videos, index 2 becomes 3 and wraps to 0.
        if (viewer.currentPosition == viewer.videoList.size()) {
            viewer.currentPosition = 0;
        }
        viewer.videoView.setVideoURI(Uri.parse(viewer.videoList.get(viewer.currentPosition).thumbnailUrl));
        viewer.videoView.start();
    }
}
