package com.brinolix.orhostatussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.media.StatusFileUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllStatusVideoTest {
    File source, saved;
    AllStatusVideo a;

    @Before
    public void start() throws Exception {
        // StatusFileUtils keeps the external storage path of the first test (fixed on a device): use it, emptied
        FileUtils.deleteDirectory(root());
        ShadowEnvironment.setExternalStorageDirectory(root().toPath());
        // MainActivity sets the source folder, then the status tab's "view all" opens the grid
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        source = new File(StatusFileUtils.currentPath);
        saved = new File(StatusFileUtils.getStatusDirectory());
        source.mkdirs();
        saved.mkdirs();
        for (int i = 1; i <= 3; i++) mp4(new File(source, "v" + i + ".mp4"), i);
        mp4(new File(saved, "v2.mp4"), 2);
        Intent intent = new Intent().putExtra("com.brinolix.orhostatussaver.messagekey", "com.brinolix.orhostatussaver.fragtype.status");
        a = Robolectric.buildActivity(AllStatusVideo.class, intent).setup().get();
        finish(a.loadTask);
    }

    static File root() {
        return new File(StatusFileUtils.whatsAppStatusPath).getParentFile().getParentFile().getParentFile();
    }

    @After
    public void clean() throws Exception {
        FileUtils.deleteDirectory(root());
    }

    static void mp4(File f, int age) throws Exception {
        Files.write(f.toPath(), ("ftypmp42 video " + age).getBytes());
        f.setLastModified(1_000_000L * age);
    }

    static void finish(AsyncTask task) throws Exception {
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int id) {
        a.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    ImageButton nav() {
        for (int i = 0; ; i++)
            if (a.toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) a.toolbar.getChildAt(i);
    }

    @Test
    public void gridDownloadShareDeleteBack() throws Exception {
        RecyclerView grid = a.recyclerView;
        assertEquals(3, grid.getChildCount());
        assertEquals("v3.mp4", AllStatusVideo.videos.get(0).title);
        assertEquals("v1.mp4", AllStatusVideo.videos.get(2).title);

        // download icon on the newest
        grid.getChildAt(0).findViewById(R.id.imgSaved).performClick();
        finish(a.downloadTask);
        assertArrayEquals(Files.readAllBytes(new File(source, "v3.mp4").toPath()), Files.readAllBytes(new File(saved, "v3.mp4").toPath()));

        // select v1, menu download
        grid.getChildAt(2).performLongClick();
        menu(R.id.menu_download);
        finish(a.downloadTask);
        assertTrue(new File(saved, "v1.mp4").exists());
        assertFalse(AllStatusVideo.selectionMode);

        // select v2, share
        grid.getChildAt(1).performLongClick();
        assertEquals("1", a.toolbar.getTitle().toString());
        menu(R.id.menu_share);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).toString().endsWith("/v2.mp4"));

        // delete with confirm
        menu(R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        finish(a.loadTask);
        assertFalse(new File(source, "v2.mp4").exists());
        assertEquals(2, grid.getChildCount());

        // toolbar navigation: leaves selection mode, then the screen
        grid.getChildAt(0).performLongClick();
        nav().performClick();
        assertFalse(AllStatusVideo.selectionMode);
        assertEquals(a.getString(R.string.allVideos), a.toolbar.getTitle().toString());
        nav().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectionCountAndDownloadItem() {
        RecyclerView grid = a.recyclerView;
        grid.getChildAt(0).performLongClick();
        assertTrue(a.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        CheckBox box = grid.getChildAt(1).findViewById(R.id.checkbox);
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
