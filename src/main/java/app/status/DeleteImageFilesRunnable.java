/*
 * Deletes the file of each entry in the static AllStatusImages.images list whose saved flag is
 * set, then calls setupToolbar and starts a new LoadImagesTask, keeping its handle in the owner's
 * loadTask.
 */
package app.status;

import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusImages;

import java.io.File;
import java.util.Objects;

public final class DeleteImageFilesRunnable implements Runnable {
    public final AllStatusImages owner;

    public DeleteImageFilesRunnable(AllStatusImages allStatusImages) {
        this.owner = allStatusImages;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AllStatusImages allStatusImages = this.owner;
        Objects.requireNonNull(allStatusImages);
        for (DownloadItem downloadItem : AllStatusImages.images) {
            // The saved flag is the checkbox state that ImagesItemListener.select records.
            if (downloadItem.saved) {
                // The boolean result of delete is not checked.
                new File(downloadItem.path).delete();
            }
        }
        this.owner.setupToolbar();
        this.owner.loadTask = new AllStatusImages.LoadImagesTask(this.owner).execute();
    }
}
