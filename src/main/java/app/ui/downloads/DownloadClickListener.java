/*
 * Opens the video viewer screen when a downloaded-video row is tapped, passing the screen's full
 * videoItems list and the tapped position so the viewer can start at that item.
 */
package app.ui.downloads;

import android.content.Intent;
import android.view.View;

import app.model.media.DownloadItem;
import app.ui.listeners.DownloaderRef;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

public final class DownloadClickListener implements View.OnClickListener {

    public final VideoAdapter.VideoActionListener handler;
    public final DownloadItem item;
    public final int pos;

    public DownloadClickListener(VideoAdapter.VideoActionListener handler, DownloadItem item, int pos) {
        this.handler = handler;
        this.item = item;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        // The handler must be a DownloaderRef; any other VideoActionListener makes this cast throw
        // a ClassCastException.
        DownloaderRef ref = (DownloaderRef) handler;
        Intent intent = new Intent(ref.downloader, DwnldVideoViewer.class);
        intent.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", ref.downloader.videoItems);
        intent.putExtra("key_position", pos);
        ref.downloader.startActivity(intent);
    }
}
