/*
 * Exercises the status video viewer under Robolectric: each test opens it on a generated list of
 * .mp4 statuses at a chosen position. It then drives the viewer through its toolbar menu, its
 * media controller buttons, its completion listener, and its save and delete dialogs. Assertions
 * read the viewer's own fields (videoList, currentPosition, videoView, saveTask, savedDialog,
 * deleteDialog), so these must stay reachable from the package. Saving is awaited on the viewer's
 * background task before files are checked. Delete is asserted right after the dialog button is
 * clicked, so the removal must finish within that click.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.widget.MediaController;

import app.media.StatusFileUtils;
import app.status.VideoPreparedListener;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoViewerTest {

    /**
     * Opening at position 1 of three videos must play the second entry. Share, download and the
     * saved-state menu refresh are then all checked against index 1.
     */
    @Test
    public void playsFromPositionDownloadShareAndMenuLinks() throws Exception {
        VideoViewer viewer = viewer(VideoViewer.class, statuses("vid", ".mp4", 3), 1);
        assertEquals(viewer.videoList.get(1).path, playing(viewer.videoView));
        assertTrue(viewer.videoView.isPlaying());

        menu(viewer, R.id.menu_share);
        // The chooser's stream extra must equal the shared form of the playing entry's path, which
        // shows that share uses the current video and not the first one.
        assertEquals(shared(viewer.videoList.get(1).path), chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM));

        assertTrue(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());
        menu(viewer, R.id.menu_download);
        // The save runs as a background task, so the test waits for it before looking for the
        // copied file.
        await(viewer.saveTask);
        // Index 1 of statuses("vid", ".mp4", 3) is expected under the name vid1.mp4, so the file
        // name shows which entry was copied.
        assertTrue(new File(StatusFileUtils.getStatusDirectory(), "vid1.mp4").exists());
        assertTrue(viewer.savedDialog.isShowing());
        // The saved dialog's OK rebuilds the menu from the video's saved state (issue 5 item 12).
        viewer.savedDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(viewer.toolbar.getMenu().findItem(R.id.menu_download).isVisible());

        // assertAppLinks gets the menu click as its action and returns the app-share intent, whose
        // subject must be the app name.
        Intent shareApp = assertAppLinks(viewer, id -> menu(viewer, id));
        assertEquals(viewer.getString(R.string.app_name), shareApp.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A save marks the video it was started for, though the viewer moved on; a viewer already collected saves nothing. */
    @Test
    public void saveMarksItsOwnVideo() throws Exception {
        VideoViewer viewer = viewer(VideoViewer.class, statuses("vid", ".mp4", 3), 1);
        // The task is bound to entry 1 before the position moves to 2, so the saved mark must
        // follow the entry given to the constructor, not currentPosition.
        VideoViewer.SaveVideoTask save = new VideoViewer.SaveVideoTask(viewer, viewer.videoList.get(1));
        viewer.currentPosition = 2;
        // doInBackground is called directly on the test thread so its result can be checked with
        // no executor involved.
        save.doInBackground();
        assertTrue(viewer.videoList.get(1).saved);
        assertFalse(viewer.videoList.get(2).saved);

        save = new VideoViewer.SaveVideoTask(viewer, viewer.videoList.get(0));
        // Clearing viewerRef leaves the task with no viewer, as after the viewer is collected. The
        // save must then copy nothing, so vid0.mp4 never appears.
        save.viewerRef.clear();
        save.doInBackground();
        assertFalse(new File(StatusFileUtils.getStatusDirectory(), "vid0.mp4").exists());
    }

    /** Opened without a list: the menu has no video actions, and pause and back work. */
    @Test
    public void withoutAListOnlyAppLinks() {
        // Built with no intent extras, so the viewer has no list and its menu keeps only the app
        // links.
        ActivityController<VideoViewer> c = Robolectric.buildActivity(VideoViewer.class).setup();
        Menu menu = c.get().toolbar.getMenu();
        assertNull(menu.findItem(R.id.menu_download));
        assertNull(menu.findItem(R.id.menu_share));
        assertNull(menu.findItem(R.id.menu_delete));
        assertAppLinks(c.get(), id -> menu(c.get(), id));
        // Pausing first shows that onPause copes with no loaded video before back finishes the
        // activity.
        c.pause();
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void nextPreviousAndCompletionWrapAround() throws Exception {
        // Starting at the last index (2) of three makes next wrap to 0 and previous wrap back to
        // 2.
        VideoViewer viewer = viewer(VideoViewer.class, statuses("vid", ".mp4", 3), 2);
        // The controller is the one the viewer handed to the VideoPreparedListener it installed on
        // the VideoView.
        MediaController controller = ((VideoPreparedListener) shadowOf(viewer.videoView).getOnPreparedListener()).controller;
        // What VideoView does once its player exists: anchor the controller, which makes its buttons.
        controller.setAnchorView(viewer.videoView);
        // The next and prev buttons carry platform view ids inside MediaController, so they are
        // looked up by name in the system resources.
        int next = Resources.getSystem().getIdentifier("next", "id", "android");
        int prev = Resources.getSystem().getIdentifier("prev", "id", "android");

        controller.findViewById(next).performClick();
        assertEquals(viewer.videoList.get(0).path, playing(viewer.videoView));
        controller.findViewById(prev).performClick();
        assertEquals(viewer.videoList.get(2).path, playing(viewer.videoView));
        // Completion advances like next: from index 2 it wraps to 0, and a second completion moves
        // on to 1.
        shadowOf(viewer.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(viewer.videoList.get(0).path, playing(viewer.videoView));
        shadowOf(viewer.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(viewer.videoList.get(1).path, playing(viewer.videoView));
    }

    @Test
    public void deleteLastMovesToFirstAndOnlyOneCloses() throws Exception {
        // Two videos are opened at index 1, which is the last one.
        VideoViewer viewer = viewer(VideoViewer.class, statuses("vid", ".mp4", 2), 1);
        File first = new File(viewer.videoList.get(0).path);
        File second = new File(viewer.videoList.get(1).path);

        menu(viewer, R.id.menu_delete);
        assertTrue(viewer.deleteDialog.isShowing());
        // Deleting the last entry removes its file and moves to index 0 instead of past the end,
        // and the viewer stays open.
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertEquals(0, viewer.currentPosition);
        assertEquals(first.getPath(), playing(viewer.videoView));
        assertFalse(viewer.isFinishing());

        // With one entry left, deleting it leaves nothing to play, so the viewer finishes.
        menu(viewer, R.id.menu_delete);
        viewer.deleteDialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
