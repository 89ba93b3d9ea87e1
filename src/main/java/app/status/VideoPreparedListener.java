/*
 * Once the MediaPlayer is prepared, hides the videoProgress bar, attaches the given
 * MediaController to the viewer's VideoView, starts playback and shows the controller.
 */
package app.status;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.VideoViewer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewer owner;
    public final MediaController controller;

    public VideoPreparedListener(VideoViewer videoViewer, MediaController mediaController) {
        this.owner = videoViewer;
        this.controller = mediaController;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaController mediaController = this.controller;
        ((ProgressBar) this.owner.findViewById(R.id.videoProgress)).setVisibility(View.GONE);
        // The controller is attached only after preparation, so it appears once the video can
        // actually play.
        this.owner.videoView.setMediaController(mediaController);
        this.owner.videoView.start();
        // show(0) keeps the controller visible until hide() is called, instead of using the
        // default timeout.
        mediaController.show(0);
    }
}
