/*
 * Steps a VideoViewer back one entry in videoList, wrapping from index 0 to the last, then plays
 * it and calls refreshMenu.
 */
package app.status;

import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

public final class PreviousVideoClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public PreviousVideoClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Paused before the source changes so the old video stops.
        this.owner.videoView.pause();
        this.owner.currentPosition--;
        // Example: with size 4, index 0 drops to -1, which wraps to 3.
        if (this.owner.currentPosition == -1) {
            this.owner.currentPosition = this.owner.videoList.size() - 1;
        }
        this.owner.videoView.setVideoURI(Uri.parse(this.owner.videoList.get(this.owner.currentPosition).path));
        this.owner.videoView.start();
        this.owner.refreshMenu();
    }
}
