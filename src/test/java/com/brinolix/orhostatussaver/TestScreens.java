package com.brinolix.orhostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.adapter.model.DownloadItem;
import app.media.InterstitialAdHelper;
import app.media.StatusFileUtils;

import com.brinolix.orhostatussaver.version2.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Helpers the tests share: test files, opening screens as the app opens them, menus, waiting. */
public class TestScreens {
    public static final String KEY = "com.brinolix.orhostatussaver.messagekey";

    /** Makes a .jpg (a tiny real JPEG) or .mp4 file with the given modification time. */
    public static File make(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".jpg")) Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write(("\0\0\0\30ftypmp42 " + name).getBytes());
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

    /** The WhatsApp save folder, made (the splash screen makes it). */
    public static File savedDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/MediaKeep/WA_Status");
        dir.mkdirs();
        return dir;
    }

    /** As MainActivity picks the WhatsApp source: returns its save folder. */
    public static File pickWhatsApp() {
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        return savedDir();
    }

    /** External storage where StatusFileUtils first found it (fixed on a device), emptied; delete it after the test. */
    public static File fixedStorage() throws Exception {
        File root = new File(StatusFileUtils.whatsAppStatusPath).getParentFile().getParentFile().getParentFile();
        FileUtils.deleteDirectory(root);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        return root;
    }

    /** Status files prefix0.ext, prefix1.ext, ... as StatusFragment lists them, WhatsApp picked. */
    public static ArrayList<DownloadItem> statuses(String prefix, String ext, int count) throws Exception {
        pickWhatsApp();
        File dir = statusDir();
        ArrayList<DownloadItem> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File f = make(dir, prefix + n + ext, 100000L * (n + 1));
            items.add(new DownloadItem(f.getName(), f.getCanonicalPath(), f.lastModified(), false,
                    "com.brinolix.orhostatussaver.statustype." + (ext.equals(".jpg") ? "Image" : "Video"), false));
        }
        return items;
    }

    public static List<String> titles(ArrayList<DownloadItem> items) {
        List<String> t = new ArrayList<>();
        for (DownloadItem i : items) t.add(i.title);
        return t;
    }

    /** A viewer opened on a list at a position, as the lists' click listeners open it. */
    public static <T extends Activity> T viewer(Class<T> screen, ArrayList<? extends Parcelable> items, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putParcelableArrayListExtra(KEY, items).putExtra("key_position", position);
        T viewer = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return viewer;
    }

    /** The status screen as the dashboard's WhatsApp tile opens it. */
    public static MainActivity whatsAppScreen() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("key_title", "WhatsApp")).setup().get();
    }

    /** The Downloader as Dashboard's tile opens it (the splash screen has loaded the interstitial), after its first folder scan. */
    public static Downloader downloader(String platform) throws Exception {
        InterstitialAdHelper.loadInterstitial(RuntimeEnvironment.getApplication());
        Downloader downloader = Robolectric.buildActivity(Downloader.class,
                new Intent(RuntimeEnvironment.getApplication(), Downloader.class).putExtra("key_title", platform)).setup().get();
        await(downloader.scanTask);
        return downloader;
    }

    /** Taps a toolbar menu item and runs what it posted. */
    public static void menu(Activity screen, int id) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The toolbar's navigation (up) button. */
    public static ImageButton up(Activity screen) {
        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; ; i++) if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
    }

    /** The video the view was last set to play. */
    public static String playing(VideoView view) {
        return shadowOf(view).getVideoURIString();
    }

    /** A finger dragged from near the bottom of the view to the top of the screen, the given times, sent as touch events. */
    public static void swipeUp(Activity screen, View view, int times) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, from = at[1] + view.getHeight() - 5, to = 5;
        for (int n = 0; n < times; n++) {
            long t = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
            idle();
        }
    }

    /** True when the whole view shows on the screen. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The Uri other apps can read a file by: the app's FileProvider's. */
    public static Uri shared(String path) {
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.brinolix.orhostatussaver.provider", new File(path));
    }

    public static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The intent offered by the chooser the screen started. */
    public static Intent chosen(Activity screen) {
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Share app, rate us and settings, each tapped by click: returns the shared intent. */
    public static Intent assertAppLinks(Activity screen, IntConsumer click) {
        click.accept(R.id.menu_shareapp);
        Intent share = chosen(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver"));
        click.accept(R.id.menu_rateus);
        assertEquals("market://details?id=com.brinolix.orhostatussaver", started(screen).getDataString());
        click.accept(R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(), started(screen).getComponent().getClassName());
        return share;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the task's background work, then runs its result on the main looper. */
    public static void await(AsyncTask task) throws Exception {
        task.get(5, TimeUnit.SECONDS);
        idle();
    }

    /** Runs the main looper until done holds, for at most 10 s (worker threads post to it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 1000 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            idle();
        }
    }
}
