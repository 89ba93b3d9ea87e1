/*
 * Drives the AllStatusVideo grid under Robolectric over real files in the storage that start()
 * builds: three source videos, plus one copy already in the save folder. The tests tap tiles,
 * long-press to enter selection mode and use toolbar menu items, then await the screen's AsyncTask
 * before checking files, list order and the toolbar. AllStatusVideo.videos and selectionMode are
 * static, so each test relies on start() rebuilding the screen and clean() deleting the whole
 * root.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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
public class AllStatusVideoTest {
    /**
     * root is deleted after every test; source is the listed status folder and saved the save
     * folder that pickWhatsApp returns.
     */
    File root, source, saved;
    AllStatusVideo a;
    ActivityController<AllStatusVideo> c;

    @Before
    public void start() throws Exception {
        // fixedStorage empties the root above whatsAppStatusPath and points Robolectric's external
        // storage at it, so the paths StatusFileUtils fixed when it loaded match where the files
        // are made.
        root = fixedStorage();
        // MainActivity sets the source folder, then the status tab's "view all" opens the grid
        saved = pickWhatsApp();
        // currentPath was just set by pickWhatsApp, so this is the folder the screen lists.
        source = new File(StatusFileUtils.currentPath);
        // Modification times of 1, 2 and 3 million ms make v3 the newest, which gives the grid a
        // known order.
        for (int i = 1; i <= 3; i++) make(source, "v" + i + ".mp4", 1_000_000L * i);
        // The grid starts with one of its three videos already present in the save folder.
        make(saved, "v2.mp4", 2_000_000L);
        // The KEY extra carries the status tab's fragtype value, as the tab's view-all button
        // sends it.
        Intent intent = new Intent().putExtra(KEY, "com.brinolix.orhostatussaver.fragtype.status");
        c = Robolectric.buildActivity(AllStatusVideo.class, intent).setup();
        a = c.get();
        // setup() starts the load; waiting on loadTask fills the grid before any test reads it.
        await(a.loadTask);
    }

    @After
    public void clean() throws Exception {
        FileUtils.deleteDirectory(root);
    }

    @Test
    public void gridDownloadShareDeleteBack() throws Exception {
        RecyclerView grid = a.recyclerView;
        // Sorted newest first: v3 (3,000,000 ms) is at index 0 and v1 (1,000,000 ms) at index 2.
        assertEquals(3, grid.getChildCount());
        assertEquals("v3.mp4", AllStatusVideo.videos.get(0).title);
        assertEquals("v1.mp4", AllStatusVideo.videos.get(2).title);

        // download icon on the newest
        grid.getChildAt(0).findViewById(R.id.imgSaved).performClick();
        await(a.downloadTask);
        // Byte equality shows that the whole file was copied, not just that it was created.
        assertArrayEquals(Files.readAllBytes(new File(source, "v3.mp4").toPath()), Files.readAllBytes(new File(saved, "v3.mp4").toPath()));

        // select v1, menu download
        grid.getChildAt(2).performLongClick();
        menu(a, R.id.menu_download);
        await(a.downloadTask);
        assertTrue(new File(saved, "v1.mp4").exists());
        // A menu download also ends selection mode.
        assertFalse(AllStatusVideo.selectionMode);

        // select v2, share
        grid.getChildAt(1).performLongClick();
        // The toolbar title shows how many items are selected.
        assertEquals("1", a.toolbar.getTitle().toString());
        menu(a, R.id.menu_share);
        // chosen checks that a chooser was started and unwraps the inner intent, which is a
        // multiple send even for a single item.
        Intent send = chosen(a);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).toString().endsWith("/v2.mp4"));

        // delete with confirm
        menu(a, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Runs main-looper work queued up to 300 ms ahead, then waits for the reload that the
        // delete starts.
        idle(300);
        await(a.loadTask);
        assertFalse(new File(source, "v2.mp4").exists());
        assertEquals(2, grid.getChildCount());

        // toolbar navigation: leaves selection mode, then the screen
        grid.getChildAt(0).performLongClick();
        // The first up press only leaves selection mode and restores the allVideos title; the
        // second press closes the screen.
        up(a).performClick();
        assertFalse(AllStatusVideo.selectionMode);
        assertEquals(a.getString(R.string.allVideos), a.toolbar.getTitle().toString());
        up(a).performClick();
        assertTrue(a.isFinishing());
    }

    /** A download running when the screen goes saves its items; once the screen is collected it stops. */
    @Test
    public void downloadAfterTheScreenIsGone() {
        // Read before destroy; indexes 0 and 2 are v3 and v1 because of the newest-first order.
        DownloadItem v3 = AllStatusVideo.videos.get(0), v1 = AllStatusVideo.videos.get(2);
        // doInBackground is then called directly on the test thread, without execute, so the
        // result can be checked at once.
        AllStatusVideo.DownloadVideosTask task = new AllStatusVideo.DownloadVideosTask(a);
        c.pause().stop().destroy();
        task.doInBackground(v3);
        assertTrue(new File(saved, "v3.mp4").exists());
        assertTrue(v3.visible);
        // With activityRef cleared, the same call writes nothing for v1.
        task.activityRef.clear();
        task.doInBackground(v1);
        assertFalse(new File(saved, "v1.mp4").exists());
    }

    @Test
    public void selectionCountAndDownloadItem() {
        RecyclerView grid = a.recyclerView;
        // A long-press selects one item, and download is offered while only one item is selected.
        grid.getChildAt(0).performLongClick();
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        CheckBox box = grid.getChildAt(1).findViewById(R.id.checkbox);
        // Checking a second box raises the count to 2 and hides download; unchecking it brings the
        // count back to 1 and shows download again.
        box.performClick();
        assertEquals("2", a.toolbar.getTitle().toString());
        assertFalse(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        box.performClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        assertFalse(AllStatusVideo.selectionMode);
        assertNull(a.toolbar.getMenu().findItem(R.id.menu_download));
    }
}
