/*
 * Dismisses the ImageViewer's deleteDialog, then calls showDeleteDialog; the dismiss comes first,
 * so it acts on the dialog held before that call.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.ImageViewer;

public final class ImageViewerDismissClickListener implements View.OnClickListener {
    public final ImageViewer owner;

    public ImageViewerDismissClickListener(ImageViewer imageViewer) {
        this.owner = imageViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.deleteDialog.dismiss();
        this.owner.showDeleteDialog();
    }
}
