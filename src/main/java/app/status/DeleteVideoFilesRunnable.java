/*
 * Deletes the file of each entry in the static AllStatusVideo.videos list whose saved flag is set,
 * then calls setupToolbar and starts a new LoadVideosTask, keeping its handle in the owner's
 * loadTask.
 */
package app.status;

import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusVideo;

import java.io.File;
import java.util.Objects;

public final class DeleteVideoFilesRunnable implements Runnable {
    public final AllStatusVideo owner;

    public DeleteVideoFilesRunnable(AllStatusVideo allStatusVideo) {
        this.owner = allStatusVideo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AllStatusVideo allStatusVideo = this.owner;
        Objects.requireNonNull(allStatusVideo);
        for (DownloadItem downloadItem : AllStatusVideo.videos) {
            if (downloadItem.saved) {
                // The boolean result of delete is not checked.
                new File(downloadItem.path).delete();
            }
        }
        this.owner.setupToolbar();
        this.owner.loadTask = new AllStatusVideo.LoadVideosTask(this.owner).execute();
    }
}
