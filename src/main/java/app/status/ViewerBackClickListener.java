/*
 * Forwards any click on its view to the VideoViewer's onBackPressed, matching the system back
 * action.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

public final class ViewerBackClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public ViewerBackClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
