/*
 * Redraws the long-pressed cell when the dialog it is attached to is cancelled instead of
 * answered, using StatusFragment's imageAdapter or videoAdapter as isImage selects.
 */
package app.status.saved;

import android.content.DialogInterface;

public final class StatusCancelListener implements DialogInterface.OnCancelListener {
    public final int position;
    public final boolean isImage;
    public final StatusFragment fragment;

    public StatusCancelListener(StatusFragment fragment, boolean isImage, int position) {
        this.fragment = fragment;
        this.isImage = isImage;
        this.position = position;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // refresh the item at position
        (isImage ? fragment.imageAdapter : fragment.videoAdapter).mObservable.notifyItemRangeChanged(position, 1, null);
    }
}
