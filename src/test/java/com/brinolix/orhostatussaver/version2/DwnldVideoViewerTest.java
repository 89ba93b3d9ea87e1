/*
 * Tests the viewer for finished downloads. It is opened with a list of DownloadItem holding each
 * file's name, canonical path and modification time. The viewer plays, shares and deletes the path
 * stored in thumbnailUrl, so tests compare that field with what the VideoView plays. The cases
 * match the status viewer: share and app links, the menu with no list, wrap-around next and
 * previous, and delete with cancel, a move to the first entry, and closing on the last one.
 */
package com.brinolix.orhostatussaver.version2;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.view.Menu;
import android.widget.Toolbar;

import app.model.media.DownloadItem;

import com.brinolix.orhostatussaver.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DwnldVideoViewerTest {

    // Finished Facebook downloads as Downloader lists them, opened as DownloadClickListener opens the viewer.
    private static DwnldVideoViewer open(int count, int position) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/OrhoSaver/Fb");
        ArrayList<DownloadItem> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            // The third argument grows with n (100000 for fb0, 200000 for fb1), so no two files
            // are made alike.
            File file = make(dir, "fb" + n + ".mp4", 100000L * (n + 1));
            // The canonical path is stored, so playback, share and delete act on the resolved file
            // location.
            items.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified()));
        }
        return viewer(DwnldVideoViewer.class, items, position);
    }

    @Test
    public void playsDownloadShareAndMenuLinks() throws Exception {
        DwnldVideoViewer viewer = open(2, 1);
        // Position 1 of two means fb1.mp4 plays.
        assertEquals(viewer.videoList.get(1).thumbnailUrl, playing(viewer.videoView));
        assertTrue(viewer.videoView.isPlaying());

        menu(viewer, R.id.menu_share);
        // Share goes through the app's content provider, which maps the external-storage path of
        // fb1.mp4 to a content URI instead of handing out the file path.
        assertEquals("content://com.brinolix.orhostatussaver.provider/external/Pictures/OrhoSaver/Fb/fb1.mp4",
                chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertAppLinks(viewer, id -> menu(viewer, id));
    }

    /** Opened without a list: the menu has no share or delete, and pause and back work. */
    @Test
    public void withoutAListOnlyAppLinks() {
        ActivityController<DwnldVideoViewer> c = Robolectric.buildActivity(DwnldVideoViewer.class).setup();
        // The toolbar is looked up by id because this viewer has no field for it; with no list it
        // holds only the app-link items.
        Menu menu = ((Toolbar) c.get().findViewById(R.id.toolbar)).getMenu();
        assertNull(menu.findItem(R.id.menu_share));
        assertNull(menu.findItem(R.id.menu_delete));
        assertAppLinks(c.get(), id -> menu(c.get(), id));
        // Pausing with no video loaded must not fail before back finishes the viewer.
        c.pause();
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void nextAndPreviousWrapAround() throws Exception {
        // Three items opened at index 2: next wraps to 0 and previous wraps back to 2.
        DwnldVideoViewer viewer = open(3, 2);
        // What VideoView does once its player exists: anchor the controller, which makes its buttons.
        viewer.mediaController.setAnchorView(viewer.videoView);
        viewer.mediaController.findViewById(Resources.getSystem().getIdentifier("next", "id", "android")).performClick();
        assertEquals(viewer.videoList.get(0).thumbnailUrl, playing(viewer.videoView));
        viewer.mediaController.findViewById(Resources.getSystem().getIdentifier("prev", "id", "android")).performClick();
        assertEquals(viewer.videoList.get(2).thumbnailUrl, playing(viewer.videoView));
    }

    @Test
    public void deleteLastMovesToFirstCancelKeepsAndOnlyOneCloses() throws Exception {
        DwnldVideoViewer viewer = open(2, 1);
        File first = new File(viewer.videoList.get(0).thumbnailUrl);
        File second = new File(viewer.videoList.get(1).thumbnailUrl);

        menu(viewer, R.id.menu_delete);
        // The dialog is taken as the most recently shown one, since this viewer keeps no field for
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the file in place.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(second.exists());

        menu(viewer, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Deleting the last entry moves playback to the first file and keeps the viewer open.
        assertFalse(second.exists());
        assertEquals(first.getPath(), playing(viewer.videoView));
        assertFalse(viewer.isFinishing());

        // With one file left, deleting it closes the viewer.
        menu(viewer, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
