package com.brinolix.orhostatussaver.version2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toolbar;

import app.model.media.DownloadItem;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DwnldVideoViewerTest {

    // Finished Facebook downloads as Downloader lists them, opened as DownloadClickListener opens the viewer.
    private static DwnldVideoViewer open(int count, int position) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/OrhoSaver/Fb");
        dir.mkdirs();
        ArrayList<DownloadItem> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File file = new File(dir, "fb" + n + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
            items.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DwnldVideoViewer.class)
                .putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", items)
                .putExtra("key_position", position);
        DwnldVideoViewer viewer = Robolectric.buildActivity(DwnldVideoViewer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static String playing(DwnldVideoViewer viewer) {
        return shadowOf(viewer.videoView).getVideoURIString();
    }

    private static void menu(DwnldVideoViewer viewer, int id) {
        ((Toolbar) viewer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chosen(DwnldVideoViewer viewer) {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void playsDownloadShareAndMenuLinks() throws Exception {
        DwnldVideoViewer viewer = open(2, 1);
        assertEquals(viewer.videoList.get(1).thumbnailUrl, playing(viewer));
        assertTrue(viewer.videoView.isPlaying());

        menu(viewer, R.id.menu_share);
        assertEquals("content://com.brinolix.orhostatussaver.provider/external/Pictures/OrhoSaver/Fb/fb1.mp4",
                chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM).toString());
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
    public void nextAndPreviousWrapAround() throws Exception {
        DwnldVideoViewer viewer = open(3, 2);
        // What VideoView does once its player exists: anchor the controller, which makes its buttons.
        viewer.mediaController.setAnchorView(viewer.videoView);
        viewer.mediaController.findViewById(Resources.getSystem().getIdentifier("next", "id", "android")).performClick();
        assertEquals(viewer.videoList.get(0).thumbnailUrl, playing(viewer));
        viewer.mediaController.findViewById(Resources.getSystem().getIdentifier("prev", "id", "android")).performClick();
        assertEquals(viewer.videoList.get(2).thumbnailUrl, playing(viewer));
    }

    @Test
    public void deleteLastMovesToFirstCancelKeepsAndOnlyOneCloses() throws Exception {
        DwnldVideoViewer viewer = open(2, 1);
        File first = new File(viewer.videoList.get(0).thumbnailUrl);
        File second = new File(viewer.videoList.get(1).thumbnailUrl);

        menu(viewer, R.id.menu_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(second.exists());

        menu(viewer, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertEquals(first.getPath(), playing(viewer));
        assertFalse(viewer.isFinishing());

        menu(viewer, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
