/*
 * Close handler of the saved dialog that calls rateApp, dismisses savedDialog and then opens the
 * delete dialog, in that order.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.ImageViewer;

public final class ImageViewerCloseListener implements View.OnClickListener {
    public final ImageViewer viewer;

    public ImageViewerCloseListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        viewer.rateApp();
        viewer.savedDialog.dismiss();
        viewer.showDeleteDialog();
    }
}
