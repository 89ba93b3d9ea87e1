/*
 * Forwards a tap on an image cell to the callback's open method with the item and the position it
 * was bound at.
 */
package app.status.ui.list;

import android.view.View;

import app.status.ui.list.ImageAdapter.ImageActionCallback;
import app.adapter.model.DownloadItem;

public final class ImageOpenClickListener implements View.OnClickListener {
    public final ImageActionCallback callback;
    public final DownloadItem item;
    public final int position;
    public ImageOpenClickListener(ImageActionCallback callback, DownloadItem item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        callback.open(item, position);
    }
}
