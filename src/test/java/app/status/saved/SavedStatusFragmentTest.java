package app.status.saved;

import static com.brinolix.orhostatussaver.MainActivityTest.make;
import static com.brinolix.orhostatussaver.MainActivityTest.statusDir;
import static com.brinolix.orhostatussaver.MainActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brinolix.orhostatussaver.AllStatusImages;
import com.brinolix.orhostatussaver.AllStatusVideo;
import com.brinolix.orhostatussaver.ImageViewer;
import com.brinolix.orhostatussaver.MainActivity;
import com.brinolix.orhostatussaver.R;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusFragmentTest {

    @Test
    public void savedTabOpensDeletesAndViewsAll() throws Exception {
        statusDir();
        File saveDir = new File(Environment.getExternalStorageDirectory(), "Pictures/MediaKeep/WA_Status");
        make(saveDir, "s.jpg", 100000L);
        File video = make(saveDir, "s.mp4", 200000L);
        make(saveDir, "t.mp4", 300000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("key_title", "WhatsApp")).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        SavedStatusFragment fragment = (SavedStatusFragment) activity.pagerAdapter.fragments.get(1);
        fragment.loadTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // Tap opens the viewer with the saved list and position
        fragment.imageRecycler.getChildAt(0).performClick();
        Intent it = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), it.getComponent().getClassName());
        assertEquals(List.of("s.jpg"), titles(it.getParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey")));
        assertEquals(0, it.getIntExtra("key_position", -1));

        // Long press: Share/Delete/Cancel; Delete removes the file and reloads the list
        fragment.videoRecycler.getChildAt(1).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        assertEquals(List.of("Share", "Delete", "Cancel"), List.of(items.getItem(0), items.getItem(1), items.getItem(2)));
        shadowOf(dialog).clickOnItem(1);
        assertFalse(video.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        fragment.loadTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("t.mp4"), titles(fragment.videoAdapter.items));

        // View all
        fragment.viewAllVideosButton.performClick();
        it = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllStatusVideo.class.getName(), it.getComponent().getClassName());
        assertEquals("com.brinolix.orhostatussaver.fragtype.saved", it.getStringExtra("com.brinolix.orhostatussaver.messagekey"));
        fragment.viewAllImagesButton.performClick();
        assertEquals(AllStatusImages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
