/*
 * Click handler that routes the viewer's back control through onBackPressed, so it behaves like
 * the system back key.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.ImageViewer;

public final class ImageViewerBackListener implements View.OnClickListener {
    public final ImageViewer viewer;

    public ImageViewerBackListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        viewer.onBackPressed();
    }
}
