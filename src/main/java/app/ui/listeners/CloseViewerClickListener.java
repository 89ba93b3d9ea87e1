/*
 * Closes the video viewer by routing a click to its onBackPressed, the same path the system back
 * key takes.
 */
package app.ui.listeners;

import android.view.View;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

public final class CloseViewerClickListener implements View.OnClickListener {
    public final DwnldVideoViewer viewer;

    public CloseViewerClickListener(DwnldVideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {
        viewer.onBackPressed();
    }
}
