package com.brinolix.orhostatussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.media.StatusFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllStatusImagesTest {
    File source, saved;
    ActivityController<AllStatusImages> c;

    @Before
    public void files() throws Exception {
        // StatusFileUtils keeps the external storage path of the first test (fixed on a device): use it, emptied
        FileUtils.deleteDirectory(root());
        ShadowEnvironment.setExternalStorageDirectory(root().toPath());
        // MainActivity sets the source folder before the grid is opened (WhatsApp here).
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        source = new File(StatusFileUtils.currentPath);
        saved = new File(StatusFileUtils.getStatusDirectory());
        source.mkdirs();
        saved.mkdirs();
        for (int i = 1; i <= 3; i++) jpeg(new File(source, "s" + i + ".jpg"), i);
        jpeg(new File(saved, "s2.jpg"), 2);
    }

    static File root() {
        return new File(StatusFileUtils.whatsAppStatusPath).getParentFile().getParentFile().getParentFile();
    }

    @After
    public void clean() throws Exception {
        FileUtils.deleteDirectory(root());
    }

    static void jpeg(File f, int age) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(1_000_000L * age);
    }

    static void finish(android.os.AsyncTask task) throws Exception {
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    AllStatusImages start(String type) throws Exception {
        Intent intent = new Intent().putExtra("com.brinolix.orhostatussaver.messagekey", type);
        c = Robolectric.buildActivity(AllStatusImages.class, intent).setup();
        finish(c.get().loadTask);
        return c.get();
    }

    @Test
    public void gridDownloadSelectDeleteBack() throws Exception {
        AllStatusImages a = start("com.brinolix.orhostatussaver.fragtype.status");
        RecyclerView grid = a.recyclerView;
        assertEquals(3, grid.getChildCount());
        assertEquals("s3.jpg", AllStatusImages.images.get(0).title);
        assertEquals("s1.jpg", AllStatusImages.images.get(2).title);

        // download icon on the newest: a copy lands in the WhatsApp save folder
        grid.getChildAt(0).findViewById(R.id.imgSaved).performClick();
        finish(a.downloadTask);
        assertTrue(new File(saved, "s3.jpg").length() > 0);
        assertEquals(new File(source, "s3.jpg").length(), new File(saved, "s3.jpg").length());
        assertTrue(AllStatusImages.images.get(0).visible);

        // long press enters selection mode; delete asks, then deletes the selected file
        grid.getChildAt(2).performLongClick();
        assertTrue(AllStatusImages.selectionMode);
        assertEquals("1", a.toolbar.getTitle().toString());
        a.toolbar.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        finish(a.loadTask);
        assertFalse(new File(source, "s1.jpg").exists());
        assertEquals(2, grid.getChildCount());
        assertFalse(AllStatusImages.selectionMode);

        // back: selection mode first, then the screen
        grid.getChildAt(0).performLongClick();
        a.onBackPressed();
        assertFalse(AllStatusImages.selectionMode);
        assertEquals(a.getString(R.string.allImages), a.toolbar.getTitle().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectionCountAndDownloadItem() throws Exception {
        AllStatusImages a = start("com.brinolix.orhostatussaver.fragtype.status");
        RecyclerView grid = a.recyclerView;
        // s3 (not saved) selected: download offered
        grid.getChildAt(0).performLongClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        // s2 is already saved: adding it hides download
        CheckBox box = grid.getChildAt(1).findViewById(R.id.checkbox);
        box.performClick();
        assertEquals("2", a.toolbar.getTitle().toString());
        assertFalse(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        box.performClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        // deselecting the last one leaves selection mode
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        assertFalse(AllStatusImages.selectionMode);
        assertNull(a.toolbar.getMenu().findItem(R.id.menu_download));
        c.pause().stop().destroy();

        // saved files: every item counts as saved, so download is hidden
        a = start("com.brinolix.orhostatussaver.fragtype.saved");
        assertEquals(1, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performLongClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertFalse(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
    }
}
