/*
 * Robolectric test of the status tab of MainActivity over a status folder that holds one image and
 * one video. It checks the viewers opened by taps, saving through a cell's download icon, the
 * Save/Share/Delete long-press dialog and the view-all buttons. It also checks the empty state
 * once the last status is deleted. Every action that changes files is followed by await on
 * statusTask or pendingTask before the views are read.
 */
package app.status.saved;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusImages;
import com.brinolix.orhostatussaver.AllStatusVideo;
import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.MainActivity;
import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.VideoViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    @Test
    public void statusTabOpensSavesDeletesAndViewsAll() throws Exception {
        // src is the status folder that the tab lists, and saveDir is where saved copies go.
        File src = statusDir();
        make(src, "a.jpg", 100000L);
        File video = make(src, "b.mp4", 200000L);
        File saveDir = savedDir();
        MainActivity activity = whatsAppScreen();
        // Fragment 0 is the status tab, which is shown first without a tab click.
        StatusFragment fragment = (StatusFragment) activity.pagerAdapter.fragments.get(0);
        await(fragment.statusTask);

        // Tap opens the viewers with the list and position
        fragment.imageRecycler.getChildAt(0).performClick();
        Intent it = started(activity);
        assertEquals(ImageViewer.class.getName(), it.getComponent().getClassName());
        ArrayList<DownloadItem> sent = it.getParcelableArrayListExtra(KEY);
        assertEquals(List.of("a.jpg"), titles(sent));
        // key_position is the index of the tapped cell in the list sent under KEY.
        assertEquals(0, it.getIntExtra("key_position", -1));
        fragment.videoRecycler.getChildAt(0).performClick();
        it = started(activity);
        assertEquals(VideoViewer.class.getName(), it.getComponent().getClassName());
        assertEquals(List.of("b.mp4"), titles(it.getParcelableArrayListExtra(KEY)));

        // Download icon saves a copy, then the check icon shows
        fragment.imageRecycler.getChildAt(0).findViewById(R.id.imgSaved).performClick();
        // Saving runs as pendingTask, so the file and the icon are checked only after it ends.
        await(fragment.pendingTask);
        assertTrue(new File(saveDir, "a.jpg").exists());
        ImageView icon = fragment.imageRecycler.getChildAt(0).findViewById(R.id.imgSaved);
        // The icon is compared by the drawable resource it was created from.
        assertEquals(R.drawable.ic_check_circle, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Long press: Save/Share/Delete/Cancel; Share offers the provider's Uri
        fragment.videoRecycler.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // There are four items here, so Share is index 1 and Delete is index 2.
        assertArrayEquals(new Object[]{"Save", "Share", "Delete", "Cancel"},
                new Object[]{items.getItem(0), items.getItem(1), items.getItem(2), items.getItem(3)});
        shadowOf(dialog).clickOnItem(1);
        assertEquals(List.of(shared(video.getPath())), chosen(activity).getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Delete of a file already gone still closes the wait dialog and reloads
        fragment.videoRecycler.getChildAt(0).performLongClick();
        // The video is removed behind the fragment's back before Delete is chosen.
        video.delete();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ProgressDialog wait = fragment.progressDialog;
        idle(300);
        await(fragment.statusTask);
        assertFalse(wait.isShowing());
        // The reload finds no video left in the status folder.
        assertEquals(0, fragment.videoAdapter.items.size());

        // View all
        fragment.viewAllImagesButton.performClick();
        it = started(activity);
        assertEquals(AllStatusImages.class.getName(), it.getComponent().getClassName());
        // The status type tells the view-all screen to list the status folder.
        assertEquals("com.brinolix.orhostatussaver.fragtype.status", it.getStringExtra(KEY));
        fragment.viewAllVideosButton.performClick();
        assertEquals(AllStatusVideo.class.getName(), started(activity).getComponent().getClassName());

        // Deleting the only status left: no cell, "No status found" and no dialog
        fragment.imageRecycler.getChildAt(0).performLongClick();
        // Delete removes the original from the status folder, not a saved copy.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The dialog is taken before idle, so the assertion below checks the one shown for this
        // delete.
        ProgressDialog progress = fragment.progressDialog;
        idle(300);
        await(fragment.statusTask);
        assertFalse(new File(src, "a.jpg").exists());
        assertEquals(0, fragment.imageRecycler.getChildCount());
        // With no items left, the label is shown in place of the grids.
        assertEquals(View.VISIBLE, fragment.noStatusLabel.getVisibility());
        assertFalse(progress.isShowing());
    }
}
