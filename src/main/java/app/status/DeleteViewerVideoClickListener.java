/*
 * Deletes the video currently shown in a VideoViewer. With one video left, it deletes the file,
 * dismisses the dialog and leaves through onBackPressed. Otherwise it removes the entry from
 * videoList, plays whatever entry now sits at currentPosition, and rebuilds the delete dialog.
 */
package app.status;

import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

import java.io.File;

public final class DeleteViewerVideoClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public DeleteViewerVideoClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.videoView.stopPlayback();
        // Made visible again only after the next video's URI is set.
        this.owner.videoView.setVisibility(View.INVISIBLE);
        // Checked before removal, because removing the only entry would leave nothing to play.
        if (this.owner.videoList.size() == 1) {
            new File(this.owner.videoList.get(this.owner.currentPosition).path).delete();
            this.owner.deleteDialog.dismiss();
            this.owner.onBackPressed();
            return;
        }
        new File(this.owner.videoList.get(this.owner.currentPosition).path).delete();
        // Example: in a list of 3, deleting index 1 leaves index 1 on the former third video;
        // deleting index 2 leaves size 2, which forces the wrap below.
        this.owner.videoList.remove(this.owner.currentPosition);
        // Wrap to the first video when the deleted one was the last
        if (this.owner.currentPosition == this.owner.videoList.size()) {
            this.owner.currentPosition = 0;
        }
        this.owner.videoView.setVideoURI(Uri.parse(this.owner.videoList.get(this.owner.currentPosition).path));
        this.owner.videoView.setVisibility(View.VISIBLE);
        this.owner.deleteDialog.dismiss();
        this.owner.createDeleteDialog();
        this.owner.videoView.start();
    }
}
