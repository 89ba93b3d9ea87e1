/*
 * Robolectric tests of StatusFileUtils: the download counter kept in the default SharedPreferences
 * and the wait dialog it shows, the save folder chosen from the static currentPath, and saveStatus
 * on a source file that does not exist. The static currentPath and
 * InterstitialAdHelper.interstitialAd outlive each test, so each test sets them before use.
 */
package app.media;

import static com.brinolix.orhostatussaver.TestScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.adapter.model.DownloadItem;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatusFileUtilsTest {
    /**
     * The preference key under which checkDownloadLimit keeps its count; the test seeds it and
     * reads it directly.
     */
    static final String KEY = "com.brinolix.orhostatussaver.keydownloadcount";

    @Test
    public void downloadCounterShowsInterstitialWaitAtNine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdHelper.interstitialAd = null; // an ad loaded by an earlier test's splash screen
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Seeded with 7, the first call stores 8 and returns false with no dialog. The second call
        // returns true, stores 1 and shows the wait dialog.
        prefs.edit().putInt(KEY, 7).apply();
        assertFalse(StatusFileUtils.checkDownloadLimit(activity, 1));
        assertEquals(8, prefs.getInt(KEY, 0));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(StatusFileUtils.checkDownloadLimit(activity, 1));
        assertEquals(1, prefs.getInt(KEY, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // no interstitial ready: the wait dialog closes and the counter becomes 6
        idle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, prefs.getInt(KEY, 0));
    }

    @Test
    public void saveFolderPerSourcePath() {
        String root = Environment.getExternalStorageDirectory() + "/Pictures/MediaKeep";
        // getStatusDirectory reads the static currentPath, so each assignment picks the folder
        // that the next assert checks.
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        assertEquals(root + "/WA_Status", StatusFileUtils.getStatusDirectory());
        StatusFileUtils.currentPath = StatusFileUtils.businessStatusPath;
        assertEquals(root + "/BWA_Status", StatusFileUtils.getStatusDirectory());
        // A statuses path under another user number maps to DWA_Status. A path that matches none
        // of these gets the root itself.
        StatusFileUtils.currentPath = "/storage/emulated/999/WhatsApp/Media/.Statuses";
        assertEquals(root + "/DWA_Status", StatusFileUtils.getStatusDirectory());
        StatusFileUtils.currentPath = "/elsewhere";
        assertEquals(root, StatusFileUtils.getStatusDirectory());
    }

    @Test
    public void failedCopyReturnsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        // The save folder is created first, so the missing source is the only failing input.
        new File(StatusFileUtils.getStatusDirectory()).mkdirs();
        DownloadItem missing = new DownloadItem("gone.jpg", "/no/such/gone.jpg", 0L, false,
                "com.brinolix.orhostatussaver.statustype.Image", false);
        assertFalse(StatusFileUtils.saveStatus(missing, activity));
        // No empty or partial copy is left behind under the source's name.
        assertFalse(new File(StatusFileUtils.getStatusDirectory(), "gone.jpg").exists());
    }
}
