/*
 * Callbacks from the video list for AllStatusVideo: download starts a background save, open hands
 * the whole static video list to VideoViewer at the tapped position, and select drives
 * multi-select mode. Selection state lives in the static AllStatusVideo.videos list through each
 * item's saved flag, and AllStatusVideo.selectionMode records whether the toolbar already shows
 * the selection menu.
 */
package app.status;

import android.content.Intent;

import androidx.appcompat.content.res.AppCompatResources;

import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;
import app.status.ui.list.VideoAdapter;

import com.brinolix.orhostatussaver.AllStatusVideo;
import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.VideoViewer;

public class StatusVideoActionListener implements VideoAdapter.VideoActionCallback {

    public final AllStatusVideo adapterActivity;

    public StatusVideoActionListener(AllStatusVideo adapterActivity) {
        this.adapterActivity = adapterActivity;
    }

    @Override
    public void download(DownloadItem downloadItem, int position) {
        // The result is ignored, but the call still bumps the stored download count and may show
        // the wait dialog and an ad before the task starts.
        StatusFileUtils.checkDownloadLimit(adapterActivity, 1);
        // The running task is stored on the activity.
        adapterActivity.downloadTask = new AllStatusVideo.DownloadVideosTask(adapterActivity).execute(downloadItem);
    }

    @Override
    public void open(DownloadItem downloadItem, int position) {
        Intent i = new Intent(adapterActivity, VideoViewer.class);
        // The static list is passed whole, so position must index into it as it stands now.
        i.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", AllStatusVideo.videos);
        i.putExtra("key_position", position);
        adapterActivity.startActivity(i);
    }

    @Override
    public void select(DownloadItem downloadItem, int position, boolean isSelected) {
        // position indexes AllStatusVideo.videos, so the adapter must show that list in the same
        // order.
        AllStatusVideo.videos.get(position).saved = isSelected;
        // The first selection switches the toolbar to the selection menu, swaps the up icon for a
        // close icon wired to VideoActionClickListener, vibrates for 50 ms and refreshes every
        // row.
        if (!AllStatusVideo.selectionMode) {
            AllStatusVideo.selectionMode = true;
            adapterActivity.toolbar.getMenu().clear();
            adapterActivity.toolbar.inflateMenu(R.menu.menu_select_items);
            adapterActivity.vibrator.vibrate(50);
            if (adapterActivity.getSupportActionBar() != null) {
                adapterActivity.getSupportActionBar().setHomeAsUpIndicator(AppCompatResources.getDrawable(adapterActivity, R.drawable.ic_close));
                adapterActivity.toolbar.setNavigationOnClickListener(new VideoActionClickListener(this));
            }
            adapterActivity.adapter.mObservable.notifyChanged();
        }
        // count the selected items and how many of them are flagged visible
        int selectedCount = 0;
        int downloadedCount = 0;
        for (DownloadItem item : AllStatusVideo.videos) {
            if (item.saved) {
                selectedCount++;
                if (item.visible) {
                    downloadedCount++;
                }
            }
        }
        if (adapterActivity.getSupportActionBar() != null) {
            adapterActivity.getSupportActionBar().setTitle("" + selectedCount);
        }
        // Download shows only when none of the selected items is flagged visible; for example,
        // three selected with one visible gives the title 3 and no download action.
        adapterActivity.toolbar.getMenu().findItem(R.id.menu_download).setVisible(downloadedCount == 0);
        // Deselecting the last item leaves selection mode and refreshes all rows.
        if (selectedCount == 0) {
            adapterActivity.exitSelectionMode();
            adapterActivity.adapter.mObservable.notifyChanged();
        }
        // Refreshes the tapped row alone, on every call, after any full refresh above.
        adapterActivity.adapter.mObservable.notifyItemRangeChanged(position, 1, null);
    }
}
