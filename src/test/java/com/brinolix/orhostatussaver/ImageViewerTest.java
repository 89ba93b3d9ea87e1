package com.brinolix.orhostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    // Status images as StatusFragment lists them, opened as StatusImageListener opens the viewer.
    private static ImageViewer open(int count, int position) throws Exception {
        // As MainActivity picks the source and the splash screen makes the save folders.
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        new File(StatusFileUtils.getStatusDirectory()).mkdirs();
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        ArrayList<DownloadItem> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File file = new File(dir, "img" + n + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            items.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(), false,
                    "com.brinolix.orhostatussaver.statustype.Image", false));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", items)
                .putExtra("key_position", position);
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static void menu(ImageViewer viewer, int id) {
        viewer.toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chosen(ImageViewer viewer) {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void swipeShareDownloadAndMenuLinks() throws Exception {
        ImageViewer viewer = open(3, 1);
        ViewPager pager = viewer.galleryView.getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        assertEquals(2, viewer.currentIndex);
        ImageView page = null;
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getVisibility() == View.VISIBLE) page = (ImageView) pager.getChildAt(c);
        }
        assertNotNull(page.getDrawable());

        menu(viewer, R.id.menu_share);
        Intent share = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(viewer.mediaItems.get(2).path)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        assertTrue(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        menu(viewer, R.id.menu_download);
        viewer.saveTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(StatusFileUtils.getStatusDirectory(), "img2.jpg").exists());
        assertTrue(viewer.savedDialog.isShowing());
        viewer.savedDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());

        menu(viewer, R.id.menu_shareapp);
        assertTrue(chosen(viewer).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver"));
        menu(viewer, R.id.menu_rateus);
        assertEquals("market://details?id=com.brinolix.orhostatussaver",
                shadowOf(viewer).getNextStartedActivity().getDataString());
        menu(viewer, R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesPageAndClosesAfterLastImage() throws Exception {
        ImageViewer viewer = open(2, 1);
        File first = new File(viewer.mediaItems.get(0).path);
        File second = new File(viewer.mediaItems.get(1).path);

        menu(viewer, R.id.menu_delete);
        assertTrue(viewer.deleteDialog.isShowing());
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertEquals(1, viewer.galleryView.getViewPager().getAdapter().getCount());
        assertEquals(0, viewer.currentIndex);
        assertFalse(viewer.isFinishing());

        menu(viewer, R.id.menu_delete);
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
