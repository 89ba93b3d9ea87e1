/*
 * Navigation click handler tied to a StatusVideoActionListener; a click calls exitSelectionMode on
 * that listener's adapterActivity, the AllStatusVideo screen, just as ImageActionClickListener
 * does for images.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class VideoActionClickListener implements View.OnClickListener {
    public final StatusVideoActionListener listener;

    public VideoActionClickListener(StatusVideoActionListener statusVideoActionListener) {
        this.listener = statusVideoActionListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllStatusVideo owner = this.listener.adapterActivity;
        boolean selecting = AllStatusVideo.selectionMode;
        owner.exitSelectionMode();
    }
}
