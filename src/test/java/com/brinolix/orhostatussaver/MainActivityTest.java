/*
 * Checks the status screen, MainActivity, under Robolectric: the status tab's two lists, the saved
 * tab's reload when it is selected, scrolling by touch and the options menu. Every file gets a set
 * modification time, so the newest-first order and the cap of six items can be checked by name.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import app.media.StatusFileUtils;
import app.status.saved.SavedStatusFragment;
import app.status.saved.StatusFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void statusScreenListsNewestSixAndSavedTabAndMenu() throws Exception {
        File src = statusDir();
        // img i gets i×100000 ms and vid i 50000 ms more, so img7 and vid7 are the newest; with
        // seven of each, the lists stop at six and drop img1 and vid1.
        for (int i = 1; i <= 7; i++) {
            make(src, "img" + i + ".jpg", i * 100000L);
            make(src, "vid" + i + ".mp4", i * 100000L + 50000);
        }
        File saveDir = savedDir();
        make(saveDir, "old.jpg", 1000000L);
        make(saveDir, "new.jpg", 2000000L);

        MainActivity activity = whatsAppScreen();
        assertEquals("WhatsApp", activity.getActionBar().getTitle());
        StatusFragment status = (StatusFragment) activity.pagerAdapter.fragments.get(0);
        // Waits on statusTask so both adapters hold their items before they are read.
        await(status.statusTask);
        assertEquals(List.of("img7.jpg", "img6.jpg", "img5.jpg", "img4.jpg", "img3.jpg", "img2.jpg"), titles(status.imageAdapter.items));
        assertEquals(List.of("vid7.mp4", "vid6.mp4", "vid5.mp4", "vid4.mp4", "vid3.mp4", "vid2.mp4"), titles(status.videoAdapter.items));
        assertEquals(6, status.imageRecycler.getChildCount());
        // The sixth video starts below the visible area; two swipes on the pager bring it fully
        // into view.
        View lastVideo = status.videoRecycler.getChildAt(5);
        assertFalse(onScreen(lastVideo));
        swipeUp(activity, activity.findViewById(R.id.view_pager), 2);
        assertTrue(onScreen(lastVideo));

        // Saved tab: selecting it reloads the save folder's list
        SavedStatusFragment saved = (SavedStatusFragment) activity.pagerAdapter.fragments.get(1);
        // Made after the first load, so it shows up only if selecting the tab reloads the folder.
        make(saveDir, "later.mp4", 3000000L);
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        await(saved.loadTask);
        // new.jpg (2,000,000 ms) comes before old.jpg (1,000,000 ms).
        assertEquals(List.of("new.jpg", "old.jpg"), titles(saved.imageAdapter.items));
        assertEquals(List.of("later.mp4"), titles(saved.videoAdapter.items));
        View savedVideo = saved.videoRecycler.getChildAt(0);
        assertFalse(onScreen(savedVideo));
        swipeUp(activity, activity.findViewById(R.id.view_pager), 1);
        assertTrue(onScreen(savedVideo));

        // Menu: share app, rate, settings
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The links are driven through the activity's options menu, not through a toolbar found by
        // id.
        assertAppLinks(activity, id -> menu.performIdentifierAction(id, 0));
    }

    /** Opened without a title: the status folder stays the one chosen before. */
    @Test
    public void withoutTitleKeepsTheFolder() {
        pickWhatsApp();
        // Built with no key_title extra.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(StatusFileUtils.whatsAppStatusPath, StatusFileUtils.currentPath);
        // Without a title the action bar shows a single space.
        assertEquals(" ", activity.getActionBar().getTitle());
    }
}
