/*
 * Forwards a tap on a video cell to the callback's open method with the item and the position it
 * was bound at.
 */
package app.status.ui.list;

import android.view.View;

import app.status.ui.list.VideoAdapter.VideoActionCallback;
import app.adapter.model.DownloadItem;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final VideoActionCallback callback;
    public final DownloadItem item;
    public final int position;
    public VideoOpenClickListener(VideoActionCallback callback, DownloadItem item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        callback.open(item, position);
    }
}
