/*
 * Handles a long press on a video cell by starting a selection with that item added.
 */
package app.status.ui.list;

import android.view.View;

import app.status.ui.list.VideoAdapter.VideoActionCallback;
import app.adapter.model.DownloadItem;

public final class VideoLongClickListener implements View.OnLongClickListener {
    public final VideoActionCallback callback;
    public final DownloadItem item;
    public final int position;
    public VideoLongClickListener(VideoActionCallback callback, DownloadItem item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
    @Override
    public final boolean onLongClick(View v) {
        // The cell's tap listener is removed so that releasing the press does not also open the
        // video.
        v.setOnClickListener(null);
        callback.select(item, position, true);
        // Returning false leaves the long press unconsumed, so the framework can still deliver a
        // click on release. The removed listener above keeps that click from opening the item.
        return false;
    }
}
