/*
 * Confirm handler of the viewer's delete dialog: it deletes the current file and, only if that
 * succeeds, removes the item from viewer.mediaItems and its page and thumbnail from the gallery,
 * all at viewer.currentIndex. It then closes the dialog and either leaves the viewer when no items
 * remain or shows the delete dialog again.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.ImageViewer;
import com.veinhorn.scrollgalleryview.ScreenSlidePagerAdapter;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.io.File;

public final class ImageDeleteListener implements View.OnClickListener {
    public final ImageViewer viewer;

    public ImageDeleteListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        // viewer.currentIndex must be a valid index into mediaItems here, or get throws; a failed
        // delete leaves every list untouched.
        if (new File(viewer.mediaItems.get(viewer.currentIndex).path).delete()) {
            viewer.mediaItems.remove(viewer.currentIndex);
            ScrollGalleryView galleryView = viewer.galleryView;
            int index = viewer.currentIndex;
            // drop the page and its thumbnail from the gallery
            if (index < galleryView.mListOfMedia.size() && index >= 0) {
                ScreenSlidePagerAdapter pagerAdapter = galleryView.pagerAdapter;
                pagerAdapter.mListOfMedia.remove(index);
                pagerAdapter.notifyDataSetChanged();
                View thumbnail = galleryView.thumbnailsContainer.getChildAt(index);
                if (thumbnail != null) {
                    galleryView.thumbnailsContainer.removeView(thumbnail);
                }
            }
        }
        viewer.deleteDialog.dismiss();
        // A null list skips the back navigation and falls through to showing the dialog.
        if (viewer.mediaItems != null && viewer.mediaItems.isEmpty()) {
            viewer.onBackPressed();
        } else
            viewer.showDeleteDialog();
    }
}
