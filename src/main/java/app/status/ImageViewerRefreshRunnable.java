/*
 * Runs after an ImageViewer action. It shows savedDialog unless downloadRequested is set, resets
 * that flag to false on every run, and tells the gallery ViewPager's adapter that its data
 * changed.
 */
package app.status;

import android.app.Dialog;

import androidx.viewpager.widget.PagerAdapter;

import com.brinolix.orhostatussaver.ImageViewer;

import java.util.Objects;

public final class ImageViewerRefreshRunnable implements Runnable {
    public final ImageViewer owner;

    public ImageViewerRefreshRunnable(ImageViewer imageViewer) {
        this.owner = imageViewer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.owner.savedDialog;
        if (dialog != null && !this.owner.downloadRequested) {
            dialog.show();
        }
        this.owner.downloadRequested = false;
        PagerAdapter galleryAdapter = this.owner.galleryView.getViewPager().getAdapter();
        // Throws if the pager has no adapter.
        Objects.requireNonNull(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
    }
}
