/*
 * Forwards a tap on an image cell's checkbox to the callback's select method.
 */
package app.status.ui.list;

import android.view.View;

import app.status.ui.list.ImageAdapter.ImageActionCallback;
import app.status.ui.list.ImageAdapter.ImageViewHolder;
import app.adapter.model.DownloadItem;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final ImageViewHolder holder;
    public final ImageActionCallback callback;
    public final DownloadItem item;
    public final int position;
    public ImageSelectClickListener(ImageViewHolder holder, ImageActionCallback callback, DownloadItem item, int position) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
        // True adds the item to the selection and false removes it.
        callback.select(item, position, holder.checkBox.isChecked());
    }
}
