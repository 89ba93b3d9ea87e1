/*
 * Runs 300 ms after a successful delete posted by DownloadOptionsListener. It dismisses the
 * progress dialog, drops the adapter entry at the captured position and tells the adapter about
 * the removal.
 */
package app.ui.listeners;

import app.ui.downloads.VideoAdapter;

import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Executed after successful file deletion to update the UI list.
 */
public final class RemoveDownloadTask implements Runnable {
    public final Downloader downloader;
    public final int position;
    public RemoveDownloadTask(Downloader downloader, int position) {
        this.downloader = downloader;
        this.position = position;
    }

    @Override
    public final void run() {
        downloader.progressDialog.dismiss();
        VideoAdapter adapter = downloader.downloadedVideosAdapter;
        adapter.items.remove(position);
        adapter.mObservable.notifyItemRangeRemoved(position, 1);
        // Rows from position onward are rebound so that each picks up its shifted index.
        adapter.mObservable.notifyItemRangeChanged(position, adapter.items.size(), null);
    }
}
