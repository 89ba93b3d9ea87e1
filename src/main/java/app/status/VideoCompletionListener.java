/*
 * When a video ends, moves the VideoViewer to the next videoList entry and plays it, wrapping past
 * the end to index 0 so the list loops; refreshMenu runs after each switch.
 */
package app.status;

import android.media.MediaPlayer;
import android.net.Uri;

import com.brinolix.orhostatussaver.VideoViewer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewer owner;

    public VideoCompletionListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.currentPosition++;
        // Example: with size 3, index 2 becomes 3, so the index resets to 0 and the first video
        // loads.
        if (this.owner.currentPosition == this.owner.videoList.size()) {
            this.owner.currentPosition = 0;
            this.owner.videoView.setVideoURI(Uri.parse(this.owner.videoList.get(0).path));
        } else {
            this.owner.videoView.setVideoURI(Uri.parse(this.owner.videoList.get(this.owner.currentPosition).path));
        }
        this.owner.videoView.start();
        this.owner.refreshMenu();
    }
}
