/*
 * Shows a VideoViewer's savedDialog unless pausedForDownload is set. When the flag is set, or the
 * dialog is null, it clears the flag instead, so a set flag skips one showing.
 */
package app.status;

import android.app.Dialog;

import com.brinolix.orhostatussaver.VideoViewer;

public final class ShowViewerDialogRunnable implements Runnable {
    public final VideoViewer owner;

    public ShowViewerDialogRunnable(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.owner.savedDialog;
        if (dialog != null && !this.owner.pausedForDownload) {
            dialog.show();
        } else {
            this.owner.pausedForDownload = false;
        }
    }
}
