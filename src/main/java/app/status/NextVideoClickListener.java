/*
 * Moves a VideoViewer to the next videoList entry, wrapping from the last index to 0, then plays
 * it and calls refreshMenu.
 */
package app.status;

import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

public final class NextVideoClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public NextVideoClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Paused before the source changes so the old video stops.
        this.owner.videoView.pause();
        this.owner.currentPosition++;
        // Example: with size 4, index 3 becomes 4, which equals size, so it wraps to 0.
        if (this.owner.currentPosition == this.owner.videoList.size()) {
            this.owner.currentPosition = 0;
        }
        this.owner.videoView.setVideoURI(Uri.parse(this.owner.videoList.get(this.owner.currentPosition).path));
        this.owner.videoView.start();
        this.owner.refreshMenu();
    }
}
