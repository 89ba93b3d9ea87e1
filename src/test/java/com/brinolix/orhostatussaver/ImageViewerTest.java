/*
 * Opens ImageViewer on status images made by statuses() and checks paging, share, save and delete
 * through the toolbar menu. The images live in the status folder of the picked source, and saves
 * land in StatusFileUtils.getStatusDirectory(). The save runs in saveTask, which is awaited before
 * checking the file and the saved dialog.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.media.StatusFileUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void swipeShareDownloadAndMenuLinks() throws Exception {
        // Three images, img0 to img2, opened at position 1 as a list click would open them.
        ImageViewer viewer = viewer(ImageViewer.class, statuses("img", ".jpg", 3), 1);
        ViewPager pager = viewer.galleryView.getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        assertEquals(2, viewer.currentIndex);
        ImageView page = null;
        // The pager keeps neighbouring pages as children, so this takes the last child marked
        // VISIBLE as the shown page.
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getVisibility() == View.VISIBLE) page = (ImageView) pager.getChildAt(c);
        }
        assertNotNull(page.getDrawable());

        menu(viewer, R.id.menu_share);
        Intent share = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is the FileProvider Uri of the current page's file, img2.
        assertEquals(shared(viewer.mediaItems.get(2).path), share.getParcelableExtra(Intent.EXTRA_STREAM));

        assertTrue(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        menu(viewer, R.id.menu_download);
        await(viewer.saveTask);
        assertTrue(new File(StatusFileUtils.getStatusDirectory(), "img2.jpg").exists());
        assertTrue(viewer.savedDialog.isShowing());
        viewer.savedDialog.findViewById(R.id.btn_ok).performClick();
        // Once img2 is saved and the dialog is dismissed, download is no longer offered for it.
        assertFalse(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        // A save whose viewer is already collected saves nothing
        ImageViewer.SaveImageTask gone = new ImageViewer.SaveImageTask(viewer, viewer.mediaItems.get(0), 0);
        gone.viewerRef.clear();
        // Called directly with an empty array instead of through execute.
        gone.doInBackground(new Void[0]);
        assertFalse(new File(StatusFileUtils.getStatusDirectory(), "img0.jpg").exists());

        assertAppLinks(viewer, id -> menu(viewer, id));
    }

    @Test
    public void deleteRemovesPageAndClosesAfterLastImage() throws Exception {
        // Opened on the second of two images.
        ImageViewer viewer = viewer(ImageViewer.class, statuses("img", ".jpg", 2), 1);
        File first = new File(viewer.mediaItems.get(0).path);
        File second = new File(viewer.mediaItems.get(1).path);

        menu(viewer, R.id.menu_delete);
        assertTrue(viewer.deleteDialog.isShowing());
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertEquals(1, viewer.galleryView.getViewPager().getAdapter().getCount());
        // Deleting index 1 of two leaves one page and moves currentIndex to 0; deleting that last
        // page then finishes the viewer.
        assertEquals(0, viewer.currentIndex);
        assertFalse(viewer.isFinishing());

        menu(viewer, R.id.menu_delete);
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
