package com.brinolix.orhostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.MediaController;

import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;
import app.status.VideoPreparedListener;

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
public class VideoViewerTest {

    // Status videos as StatusFragment lists them, opened as StatusVideoListener opens the viewer.
    private static VideoViewer open(int count, int position) throws Exception {
        // As MainActivity picks the source and the splash screen makes the save folders.
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        new File(StatusFileUtils.getStatusDirectory()).mkdirs();
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        ArrayList<DownloadItem> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File file = new File(dir, "vid" + n + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
            items.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(), false,
                    "com.brinolix.orhostatussaver.statustype.Video", false));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewer.class)
                .putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", items)
                .putExtra("key_position", position);
        VideoViewer viewer = Robolectric.buildActivity(VideoViewer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static String playing(VideoViewer viewer) {
        return shadowOf(viewer.videoView).getVideoURIString();
    }

    private static void menu(VideoViewer viewer, int id) {
        viewer.toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chosen(VideoViewer viewer) {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void playsFromPositionDownloadShareAndMenuLinks() throws Exception {
        VideoViewer viewer = open(3, 1);
        assertEquals(viewer.videoList.get(1).path, playing(viewer));
        assertTrue(viewer.videoView.isPlaying());

        menu(viewer, R.id.menu_share);
        assertEquals(Uri.fromFile(new File(viewer.videoList.get(1).path)), chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM));

        assertTrue(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        menu(viewer, R.id.menu_download);
        viewer.saveTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(StatusFileUtils.getStatusDirectory(), "vid1.mp4").exists());
        assertTrue(viewer.savedDialog.isShowing());
        // The saved dialog's OK rebuilds the menu from the video's saved state (issue 5 item 12).
        viewer.savedDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());

        menu(viewer, R.id.menu_shareapp);
        Intent shareApp = chosen(viewer);
        assertEquals(viewer.getString(R.string.app_name), shareApp.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shareApp.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.brinolix.orhostatussaver"));
        menu(viewer, R.id.menu_rateus);
        assertEquals("market://details?id=com.brinolix.orhostatussaver",
                shadowOf(viewer).getNextStartedActivity().getDataString());
        menu(viewer, R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextPreviousAndCompletionWrapAround() throws Exception {
        VideoViewer viewer = open(3, 2);
        MediaController controller = ((VideoPreparedListener) shadowOf(viewer.videoView).getOnPreparedListener()).controller;
        // What VideoView does once its player exists: anchor the controller, which makes its buttons.
        controller.setAnchorView(viewer.videoView);
        int next = Resources.getSystem().getIdentifier("next", "id", "android");
        int prev = Resources.getSystem().getIdentifier("prev", "id", "android");

        controller.findViewById(next).performClick();
        assertEquals(viewer.videoList.get(0).path, playing(viewer));
        controller.findViewById(prev).performClick();
        assertEquals(viewer.videoList.get(2).path, playing(viewer));
        shadowOf(viewer.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(viewer.videoList.get(0).path, playing(viewer));
        shadowOf(viewer.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(viewer.videoList.get(1).path, playing(viewer));
    }

    @Test
    public void deleteLastMovesToFirstAndOnlyOneCloses() throws Exception {
        VideoViewer viewer = open(2, 1);
        File first = new File(viewer.videoList.get(0).path);
        File second = new File(viewer.videoList.get(1).path);

        menu(viewer, R.id.menu_delete);
        assertTrue(viewer.deleteDialog.isShowing());
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertEquals(0, viewer.currentPosition);
        assertEquals(first.getPath(), playing(viewer));
        assertFalse(viewer.isFinishing());

        menu(viewer, R.id.menu_delete);
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
