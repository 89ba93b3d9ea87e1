package com.brinolix.orhostatussaver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;


import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;
import app.status.saved.SavedStatusFragment;
import app.status.saved.StatusFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Makes a .jpg (a tiny real JPEG) or .mp4 file with the given modification time. */
    public static File make(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".jpg")) Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        f.setLastModified(time);
        return f;
    }

    /** The WhatsApp status folder, emptied (it is fixed when StatusFileUtils loads). */
    public static File statusDir() {
        File dir = new File(StatusFileUtils.whatsAppStatusPath);
        File[] old = dir.listFiles();
        if (old != null) for (File f : old) f.delete();
        return dir;
    }

    public static List<String> titles(ArrayList<DownloadItem> items) {
        List<String> t = new ArrayList<>();
        for (DownloadItem i : items) t.add(i.title);
        return t;
    }

    @Test
    public void statusScreenListsNewestSixAndSavedTabAndMenu() throws Exception {
        File src = statusDir();
        for (int i = 1; i <= 7; i++) {
            make(src, "img" + i + ".jpg", i * 100000L);
            make(src, "vid" + i + ".mp4", i * 100000L + 50000);
        }
        File saveDir = new File(Environment.getExternalStorageDirectory(), "Pictures/MediaKeep/WA_Status");
        make(saveDir, "old.jpg", 1000000L);
        make(saveDir, "new.jpg", 2000000L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("key_title", "WhatsApp")).setup().get();
        assertEquals("WhatsApp", activity.getActionBar().getTitle());
        StatusFragment status = (StatusFragment) activity.pagerAdapter.fragments.get(0);
        status.statusTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("img7.jpg", "img6.jpg", "img5.jpg", "img4.jpg", "img3.jpg", "img2.jpg"), titles(status.imageAdapter.items));
        assertEquals(List.of("vid7.mp4", "vid6.mp4", "vid5.mp4", "vid4.mp4", "vid3.mp4", "vid2.mp4"), titles(status.videoAdapter.items));
        assertEquals(6, status.imageRecycler.getChildCount());

        // Saved tab: selecting it reloads the save folder's list
        SavedStatusFragment saved = (SavedStatusFragment) activity.pagerAdapter.fragments.get(1);
        make(saveDir, "later.mp4", 3000000L);
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        saved.loadTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("new.jpg", "old.jpg"), titles(saved.imageAdapter.items));
        assertEquals(List.of("later.mp4"), titles(saved.videoAdapter.items));

        // Menu: share app, rate, settings
        Menu menu = shadowOf(activity).getOptionsMenu();
        menu.performIdentifierAction(R.id.menu_shareapp, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(true, sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver"));
        menu.performIdentifierAction(R.id.menu_rateus, 0);
        assertEquals("market://details?id=com.brinolix.orhostatussaver", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.menu_setting, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
