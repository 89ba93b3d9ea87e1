/*
 * Keeps ImageViewer in step with its pager: on each page selection it records the index and
 * rebuilds the toolbar menu, hiding the download action for an item whose visible flag is set. The
 * scroll callbacks are left empty.
 */
package app.status;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.R;

public class ImageViewerPageListener implements ViewPager.OnPageChangeListener {

    public final ImageViewer viewer;

    public ImageViewerPageListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        viewer.currentIndex = i;
        viewer.toolbar.getMenu().clear();
        // The menu is cleared and inflated anew on each selection, so findItem below gets the
        // freshly inflated download item.
        viewer.toolbar.inflateMenu(R.menu.menu_viewer);
        MenuItem item = viewer.toolbar.getMenu().findItem(R.id.menu_download);
        // mediaItems must hold index i; an item with visible set to true hides the download
        // action.
        item.setVisible(!viewer.mediaItems.get(viewer.currentIndex).visible);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
