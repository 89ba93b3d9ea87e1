/*
 * Rebuilds a VideoViewer's toolbar menu from menu_viewer and sets the download item from the
 * current video, then dismisses savedDialog and calls createSavedDialog.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.VideoViewer;

public final class ViewerMenuClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public ViewerMenuClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing first stops inflateMenu from adding a second copy of each item.
        this.owner.toolbar.getMenu().clear();
        this.owner.toolbar.inflateMenu(R.menu.menu_viewer);
        // The download item is hidden when the current video's saved flag is set.
        this.owner.toolbar.getMenu().findItem(R.id.menu_download).setVisible(!this.owner.videoList.get(this.owner.currentPosition).saved);
        this.owner.savedDialog.dismiss();
        this.owner.createSavedDialog();
    }
}
