/*
 * Robolectric tests of AllStatusImages, the grid of status or saved images, over files made under
 * fixed storage for WhatsApp: three statuses, s1 to s3, of which s2 is already saved. They cover
 * the download icon, selection mode with its toolbar count and menu, deleting through the confirm
 * dialog, the back key, and DownloadImagesTask run after the screen is gone. selectionMode and
 * images are static, so the asserts read them from the class. Each test opens a screen with start
 * and awaits its loadTask before looking at cells.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllStatusImagesTest {
    /**
     * root is deleted after each test; source is the status folder and saved is the save folder.
     */
    File root, source, saved;
    /**
     * Kept so that tests can drive the screen's lifecycle, for example to destroy it.
     */
    ActivityController<AllStatusImages> c;

    @Before
    public void files() throws Exception {
        root = fixedStorage();
        // pickWhatsApp returns the save folder, and the status folder is then read from
        // StatusFileUtils.currentPath.
        saved = pickWhatsApp();
        source = new File(StatusFileUtils.currentPath);
        // s3 gets the largest value and sorts first, so the grid order is s3, s2, s1.
        for (int i = 1; i <= 3; i++) make(source, "s" + i + ".jpg", 1_000_000L * i);
        // s2 has a saved copy, so it counts as saved from the start.
        make(saved, "s2.jpg", 2_000_000L);
    }

    @After
    public void clean() throws Exception {
        FileUtils.deleteDirectory(root);
    }

    AllStatusImages start(String type) throws Exception {
        // The KEY extra chooses between statuses and saved files.
        c = Robolectric.buildActivity(AllStatusImages.class, new Intent().putExtra(KEY, type)).setup();
        await(c.get().loadTask);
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
        await(a.downloadTask);
        assertTrue(new File(saved, "s3.jpg").length() > 0);
        // Matching the source's length shows a full copy rather than an empty file.
        assertEquals(new File(source, "s3.jpg").length(), new File(saved, "s3.jpg").length());
        assertTrue(AllStatusImages.images.get(0).visible);

        // long press enters selection mode; delete asks, then deletes the selected file
        grid.getChildAt(2).performLongClick();
        // A long press on s1 at cell 2 turns selection mode on with one item, and that count is
        // shown as the title.
        assertTrue(AllStatusImages.selectionMode);
        assertEquals("1", a.toolbar.getTitle().toString());
        menu(a, R.id.menu_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_delete).performClick();
        // After the confirmation, idle lets the delete run, and then the list reloads.
        idle(300);
        await(a.loadTask);
        assertFalse(new File(source, "s1.jpg").exists());
        assertEquals(2, grid.getChildCount());
        // The delete also ends selection mode.
        assertFalse(AllStatusImages.selectionMode);

        // back: selection mode first, then the screen
        grid.getChildAt(0).performLongClick();
        // The first back only leaves selection mode and restores the title; the second one
        // finishes the screen.
        a.onBackPressed();
        assertFalse(AllStatusImages.selectionMode);
        assertEquals(a.getString(R.string.allImages), a.toolbar.getTitle().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A download running when the screen goes saves its items; once the screen is collected it stops. */
    @Test
    public void downloadAfterTheScreenIsGone() throws Exception {
        AllStatusImages a = start("com.brinolix.orhostatussaver.fragtype.status");
        DownloadItem s3 = AllStatusImages.images.get(0), s1 = AllStatusImages.images.get(2);
        AllStatusImages.DownloadImagesTask task = new AllStatusImages.DownloadImagesTask(a);
        // The screen is destroyed but the test's local variable still holds it, so the task's
        // reference still resolves and saving goes on.
        c.pause().stop().destroy();
        // doInBackground is called directly on the test thread.
        task.doInBackground(s3);
        assertTrue(new File(saved, "s3.jpg").exists());
        assertTrue(s3.visible);
        // Clearing the reference acts as collection, so the next item is not saved.
        task.activityRef.clear();
        task.doInBackground(s1);
        assertFalse(new File(saved, "s1.jpg").exists());
    }

    @Test
    public void selectionCountAndDownloadItem() throws Exception {
        AllStatusImages a = start("com.brinolix.orhostatussaver.fragtype.status");
        RecyclerView grid = a.recyclerView;
        // s3 (not saved) selected: download offered
        grid.getChildAt(0).performLongClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        // s3 is not saved, so download is offered.
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        // s2 is already saved: adding it hides download
        CheckBox box = grid.getChildAt(1).findViewById(R.id.checkbox);
        // Checking s2's box adds it to the selection, and because it is saved, download is hidden
        // while it stays selected.
        box.performClick();
        assertEquals("2", a.toolbar.getTitle().toString());
        assertFalse(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        box.performClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        // downloading s3 and s1 leaves a normal grid whose cells open the viewer
        ((CheckBox) grid.getChildAt(2).findViewById(R.id.checkbox)).performClick();
        // s3 and s1 are now selected, and downloading them ends selection mode.
        menu(a, R.id.menu_download);
        await(a.downloadTask);
        assertTrue(new File(saved, "s1.jpg").exists());
        assertEquals(a.getString(R.string.allImages), a.toolbar.getTitle().toString());
        // Every cell is back to normal, with the checkbox gone and the saved icon shown.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.checkbox).getVisibility());
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.imgSaved).getVisibility());
        }
        grid.getChildAt(2).performClick();
        assertEquals(ImageViewer.class.getName(), started(a).getComponent().getClassName());
        // deselecting the last one leaves selection mode
        grid.getChildAt(0).performLongClick();
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        // Unchecking the only selected cell leaves selection mode, and the menu no longer contains
        // the download item at all.
        assertFalse(AllStatusImages.selectionMode);
        assertNull(a.toolbar.getMenu().findItem(R.id.menu_download));
        c.pause().stop().destroy();

        // saved files: every item counts as saved, so download is hidden
        a = start("com.brinolix.orhostatussaver.fragtype.saved");
        // The save folder now holds s2, s3 and s1.
        assertEquals(3, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performLongClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertFalse(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
    }
}
