/*
 * Robolectric test that drives the saved tab of MainActivity over files made in the save folder.
 * It taps a cell, uses the Share and Delete choices of the long-press dialog and the view-all
 * buttons, then deletes until nothing is left. Each change is followed by await on the fragment's
 * loadTask, because the lists are rebuilt by that task, and a check made earlier would see the old
 * items.
 */
package app.status.saved;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brinolix.orhostatussaver.AllStatusImages;
import com.brinolix.orhostatussaver.AllStatusVideo;
import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.MainActivity;
import com.brinolix.orhostatussaver.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusFragmentTest {

    @Test
    public void savedTabOpensDeletesAndViewsAll() throws Exception {
        statusDir();
        File saveDir = savedDir();
        // The third argument orders the lists, larger first, so t.mp4 is video cell 0 and s.mp4 is
        // cell 1.
        make(saveDir, "s.jpg", 100000L);
        File video = make(saveDir, "s.mp4", 200000L);
        make(saveDir, "t.mp4", 300000L);
        MainActivity activity = whatsAppScreen();
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Index 1 of the pager's fragments is the saved tab that was clicked above.
        SavedStatusFragment fragment = (SavedStatusFragment) activity.pagerAdapter.fragments.get(1);
        await(fragment.loadTask);

        // Tap opens the viewer with the saved list and position
        fragment.imageRecycler.getChildAt(0).performClick();
        // started returns the next activity the screen launched, and KEY carries the list that the
        // viewer gets.
        Intent it = started(activity);
        assertEquals(ImageViewer.class.getName(), it.getComponent().getClassName());
        assertEquals(List.of("s.jpg"), titles(it.getParcelableArrayListExtra(KEY)));
        assertEquals(0, it.getIntExtra("key_position", -1));

        // Long press: Share/Delete/Cancel; Share offers the provider's Uri
        fragment.videoRecycler.getChildAt(1).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // The saved tab offers no Save, so Share is item 0 and Delete is item 1, unlike on the
        // status tab.
        assertEquals(List.of("Share", "Delete", "Cancel"), List.of(items.getItem(0), items.getItem(1), items.getItem(2)));
        shadowOf(dialog).clickOnItem(0);
        assertEquals(List.of(shared(video.getPath())), chosen(activity).getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Delete of a file already gone still closes the wait dialog and reloads the list
        fragment.videoRecycler.getChildAt(1).performLongClick();
        // Removing the file before choosing Delete checks that a failed delete ends like a
        // successful one.
        video.delete();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The dialog is taken before the reload, so the assert checks this one even if the
        // fragment makes another.
        ProgressDialog wait = fragment.progressDialog;
        // idle(300) lets the delayed work after the delete run before the reload is awaited.
        idle(300);
        await(fragment.loadTask);
        assertFalse(wait.isShowing());
        assertEquals(List.of("t.mp4"), titles(fragment.videoAdapter.items));

        // View all
        fragment.viewAllVideosButton.performClick();
        it = started(activity);
        assertEquals(AllStatusVideo.class.getName(), it.getComponent().getClassName());
        // The extra tells the view-all screen to list saved files rather than statuses.
        assertEquals("com.brinolix.orhostatussaver.fragtype.saved", it.getStringExtra(KEY));
        fragment.viewAllImagesButton.performClick();
        assertEquals(AllStatusImages.class.getName(), started(activity).getComponent().getClassName());

        // Deleting the last saved files leaves no cell
        fragment.videoRecycler.getChildAt(0).performLongClick();
        // After the reload, t.mp4 is the only video, at cell 0, and s.jpg is the only image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        fragment.imageRecycler.getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle(300);
        await(fragment.loadTask);
        assertEquals(0, fragment.videoRecycler.getChildCount() + fragment.imageRecycler.getChildCount());
        // The fragment's static savedFiles lists are emptied as well, not only the views.
        assertEquals(0, SavedStatusFragment.savedFiles.get(0).size() + SavedStatusFragment.savedFiles.get(1).size());
    }
}
