/*
 * Starts a download from the corner icon of a video cell. This happens only outside the saved
 * screen, for items whose visible flag is false, and while selection mode is off. The icon is
 * replaced by the progress bar before the callback runs, and stays that way until the cell is
 * bound again.
 */
package app.status.ui.list;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;

import app.status.ui.list.VideoAdapter.VideoActionCallback;
import app.status.ui.list.VideoAdapter.VideoViewHolder;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final DownloadItem item;
    public final VideoActionCallback callback;
    public final int position;
    public VideoDownloadClickListener(VideoViewHolder holder, DownloadItem item, VideoActionCallback callback, int position) {
        this.holder = holder;
        this.item = item;
        this.callback = callback;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        if (!holder.getAdapter().fragType.equals("com.brinolix.orhostatussaver.fragtype.saved") && !item.visible && !AllStatusVideo.selectionMode) {
            // Hiding the icon at once also blocks a second tap from starting the same download
            // twice.
            holder.savedIcon.setVisibility(GONE);
            holder.progressBar.setVisibility(VISIBLE);
            callback.download(item, position);
        }
    }
}
