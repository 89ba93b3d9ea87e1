/*
 * Dismisses the VideoViewer's deleteDialog, then calls createDeleteDialog, the same two steps as
 * the list screens' cancel handlers.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

public final class ViewerHideClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public ViewerHideClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.deleteDialog.dismiss();
        this.owner.createDeleteDialog();
    }
}
