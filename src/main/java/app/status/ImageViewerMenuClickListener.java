/*
 * Rebuilds an ImageViewer's toolbar menu, then dismisses savedDialog and calls showSavedDialog.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.R;

public final class ImageViewerMenuClickListener implements View.OnClickListener {
    public final ImageViewer owner;

    public ImageViewerMenuClickListener(ImageViewer imageViewer) {
        this.owner = imageViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing first stops inflateMenu from adding a second copy of each item.
        this.owner.toolbar.getMenu().clear();
        this.owner.toolbar.inflateMenu(R.menu.menu_viewer);
        // Download is shown only while the current media item's visible flag is false.
        this.owner.toolbar.getMenu().findItem(R.id.menu_download).setVisible(!this.owner.mediaItems.get(this.owner.currentIndex).visible);
        this.owner.savedDialog.dismiss();
        this.owner.showSavedDialog();
    }
}
