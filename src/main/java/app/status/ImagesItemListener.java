/*
 * Handles ImageAdapter row actions for the AllStatusImages screen, and works on the static
 * AllStatusImages.images list. open hands the whole list and the tapped position to ImageViewer.
 * select stores checkbox state in each item's saved flag, enters selection mode on the first
 * check, and updates the title count and the download item. download runs a DownloadImagesTask for
 * a single item.
 */
package app.status;

import android.content.Intent;

import androidx.appcompat.content.res.AppCompatResources;

import app.media.StatusFileUtils;
import app.status.ui.list.ImageAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusImages;
import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.R;

import java.util.Objects;

public class ImagesItemListener implements ImageAdapter.ImageActionCallback {
    public final AllStatusImages owner;

    public ImagesItemListener(AllStatusImages images) {
        this.owner = images;
    }

    @Override // app.status.ui.list.ImageAdapter.ImageActionCallback
    public void open(DownloadItem downloadItem, int position) {
        Intent intent = new Intent(this.owner, ImageViewer.class);
        // The whole list goes in the extra, and key_position picks the starting item.
        intent.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", AllStatusImages.images);
        intent.putExtra("key_position", position);
        this.owner.startActivity(intent);
    }

    @Override // app.status.ui.list.ImageAdapter.ImageActionCallback
    public void select(DownloadItem downloadItem, int position, boolean isChecked) {
        // Indexes the static list by position, so position must match this row's index in that
        // list.
        AllStatusImages.images.get(position).saved = isChecked;
        AllStatusImages allStatusImages = this.owner;
        // The menu swap, vibration and navigation handler run only on the first check; later
        // checks go straight to the count below.
        if (!AllStatusImages.selectionMode) {
            AllStatusImages.selectionMode = true;
            allStatusImages.toolbar.getMenu().clear();
            allStatusImages.toolbar.inflateMenu(R.menu.menu_select_items);
            allStatusImages.vibrator.vibrate(50);
            // The icon and navigation handler are set only when getSupportActionBar() is non-null.
            if (allStatusImages.getSupportActionBar() != null) {
                allStatusImages.getSupportActionBar().setHomeAsUpIndicator(AppCompatResources.getDrawable(allStatusImages, R.drawable.ic_close));
                allStatusImages.toolbar.setNavigationOnClickListener(new ImageActionClickListener(this));
            }
            allStatusImages.adapter.mObservable.notifyChanged();
        }
        AllStatusImages allStatusImages2 = this.owner;
        Objects.requireNonNull(allStatusImages2);
        // total counts checked items and i counts checked items whose visible flag is set.
        // Example: three checked with one visible gives title 3 and a hidden download item.
        int total = 0;
        int i = 0;
        for (DownloadItem downloadItem2 : AllStatusImages.images) {
            if (downloadItem2.saved) {
                total++;
                if (downloadItem2.visible) {
                    i++;
                }
            }
        }
        if (allStatusImages2.getSupportActionBar() != null) {
            allStatusImages2.getSupportActionBar().setTitle(String.valueOf(total));
        }
        // Download is offered only when no checked item has visible set.
        allStatusImages2.toolbar.getMenu().findItem(R.id.menu_download).setVisible(i == 0);
        // Unchecking the last item calls setupToolbar and redraws the whole list.
        if (total == 0) {
            allStatusImages2.setupToolbar();
            allStatusImages2.adapter.mObservable.notifyChanged();
        }
        // Redraws just the tapped row: a range of one item starting at position.
        this.owner.adapter.mObservable.notifyItemRangeChanged(position, 1, null);
    }

    @Override // app.status.ui.list.ImageAdapter.ImageActionCallback
    public void download(DownloadItem downloadItem, int position) {
        StatusFileUtils.checkDownloadLimit(this.owner, 1);
        // The task handle is kept in the owner's downloadTask.
        this.owner.downloadTask = new AllStatusImages.DownloadImagesTask(this.owner).execute(downloadItem);
    }
}
