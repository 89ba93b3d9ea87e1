/*
 * Tests the per-platform Downloader screen. The screen records downloads in a downloadfile table,
 * queues them with the system DownloadManager and lists finished files from a folder under
 * Pictures/OrhoSaver. The static helpers seed that state: folder() creates a platform folder,
 * queue() enqueues a request with a forced status and adds a matching row, row() inserts a bare
 * row, and ids() reads back the remaining row ids in order. Tests then trigger a reload, the
 * completion broadcast, the long-press options or the background scan. They check the table, the
 * two adapters and the toasts.
 */
package com.brinolix.orhostatussaver.version2;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolix.orhostatussaver.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    static File folder(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/OrhoSaver/" + name);
        dir.mkdirs();
        return dir;
    }

    static long queue(Downloader downloader, int status, String name) {
        DownloadManager dm = (DownloadManager) downloader.getSystemService(Context.DOWNLOAD_SERVICE);
        // The URL only gives each request its own identity; the returned id links the row to the
        // forced status.
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse("http://host/" + name)));
        // shadowOf is applied twice: first to the manager to find the request, then to the request
        // to set the status that later queries report.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
        // The row takes the downloader's own platform as its type, so this screen treats it as its
        // own.
        row(downloader, id, name, downloader.platform);
        return id;
    }

    static void row(Downloader downloader, long id, String name, String type) {
        // The title is stored as "src-" plus the name, so tests can tell which row an adapter item
        // came from.
        downloader.database.execSQL("INSERT INTO downloadfile (id,name,title,type) VALUES (?,?,?,?)",
                new Object[]{id, name, "src-" + name, type});
    }

    static String ids(Downloader downloader) {
        StringBuilder ids = new StringBuilder();
        Cursor cursor = downloader.database.rawQuery("SELECT id FROM downloadfile ORDER BY id", null);
        while (cursor.moveToNext()) ids.append(cursor.getLong(0)).append(' ');
        cursor.close();
        return ids.toString().trim();
    }

    @Test
    public void emptyLinkWatchTextAndLongPressDelete() throws Exception {
        File video = new File(folder("Fb"), "fbVideo1.mp4");
        Files.write(video.toPath(), new byte[]{1});
        File gone = new File(folder("Fb"), "fbVideo0.mp4");
        Files.write(gone.toPath(), new byte[]{1});
        // gone is made one minute older than video. With the newest first, video is cell 0 and
        // gone is cell 1.
        gone.setLastModified(video.lastModified() - 60_000);
        Downloader downloader = downloader("Facebook");

        // Download with an empty link field only shows a toast.
        downloader.findViewById(R.id.tv_download).performClick();
        assertEquals("Paste Url Please..!", ShadowToast.getTextOfLatestToast());

        // The watch link opens the fb_download_video string as a view intent.
        downloader.findViewById(R.id.txt_watch).performClick();
        Intent help = started(downloader);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(downloader.getString(R.string.fb_download_video), help.getDataString());

        RecyclerView grid = downloader.findViewById(R.id.recyclerview_downloadedvideos);
        // Deleting a file already gone closes the wait dialog and keeps the cell
        gone.delete();
        grid.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 1, 1);
        idle(300);
        assertFalse(downloader.progressDialog.isShowing());
        // The file was already gone, so its cell is kept and the count stays 2.
        assertEquals(2, downloader.downloadedVideosAdapter.getItemCount());

        grid.getChildAt(0).performLongClick();
        ListView options = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        assertEquals("Share Delete Cancel", options.getAdapter().getItem(0) + " " + options.getAdapter().getItem(1)
                + " " + options.getAdapter().getItem(2));
        options.performItemClick(null, 1, 1);
        idle(300);
        // A delete that succeeds removes both the file and its cell, leaving 1.
        assertFalse(video.exists());
        assertEquals(1, downloader.downloadedVideosAdapter.getItemCount());
    }

    /** Opened without a platform: no folder, link or help page is picked, and a pasted link starts nothing. */
    @Test
    public void withoutPlatformNothingIsPicked() throws Exception {
        Downloader downloader = downloader(null);
        // With no platform, the folder is the base OrhoSaver folder with no subfolder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/OrhoSaver").getPath(), downloader.getDownloadDirectory());
        downloader.urlEditText.setText("https://vimeo.com/clip");
        downloader.findViewById(R.id.tv_download).performClick();
        idle(300);
        // No progress dialog after the click shows that the pasted link started no download.
        assertFalse(downloader.progressDialog.isShowing());
        downloader.findViewById(R.id.txt_watch).performClick();
        // No help page is opened, so started() finds no intent.
        assertNull(started(downloader));
    }

    /** The first scan starts after the in-progress list is loaded, so a file still downloading is not listed as finished. */
    @Test
    public void scanSkipsDownloadsInProgress() throws Exception {
        // Running AsyncTasks inline makes the in-progress load and the scan finish in call order,
        // which is the ordering under test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<Downloader> c = Robolectric.buildActivity(Downloader.class,
                new Intent(RuntimeEnvironment.getApplication(), Downloader.class).putExtra("key_title", "Vimeo")).create();
        // The running download is queued after create and before start, so its row exists when the
        // in-progress list loads.
        queue(c.get(), DownloadManager.STATUS_RUNNING, "part.mp4");
        // A file with the same name is already in the folder, as a partial download would be.
        Files.write(new File(folder("Vimeo"), "part.mp4").toPath(), new byte[]{1});
        c.start().resume().visible();
        await(c.get().scanTask);
        // The file is listed once, as in progress, and not among the finished videos.
        assertEquals(1, c.get().downloadListAdapter.getItemCount());
        assertEquals(0, c.get().downloadedVideosAdapter.getItemCount());
    }

    @Test
    public void reloadKeepsOnlyActiveDownloads() throws Exception {
        Downloader downloader = downloader("Vimeo");
        // One request per status, with ids 0 to 4 in this order, so 3 is the successful request
        // and 4 the failed one.
        for (int status : new int[]{DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING,
                DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED}) {
            queue(downloader, status, "v" + status + ".mp4");
        }
        // Row 40 has no request in DownloadManager, and row 41 belongs to another platform.
        row(downloader, 40, "unknown.mp4", "Vimeo");
        row(downloader, 41, "other.mp4", "Twitter");

        downloader.reloadDownloads();

        // Reload keeps the running, paused and pending rows (0, 1, 2). It drops this platform's
        // successful, failed and unknown rows (3, 4, 40) and leaves the other platform's row 41
        // alone.
        assertEquals("0 1 2 41", ids(downloader));
        assertEquals(3, downloader.downloadListAdapter.getItemCount());
        // The paused request is named v4.mp4 (STATUS_PAUSED is 4) and is the second active row, so
        // item 1 shows src-v4.mp4 as its source.
        assertEquals("src-v4.mp4", downloader.downloadListAdapter.titles.get(1).source);
    }

    @Test
    public void downloadCompleteReceiverOutcomes() throws Exception {
        Downloader downloader = downloader("Vimeo");
        // done and failed get ids 0 and 1. Row 40 has no request, so its broadcast finds no
        // status.
        long done = queue(downloader, DownloadManager.STATUS_SUCCESSFUL, "done.mp4");
        long failed = queue(downloader, DownloadManager.STATUS_FAILED, "failed.mp4");
        row(downloader, 40, "removed.mp4", "Vimeo");
        Files.write(new File(folder("Vimeo"), "done.mp4").toPath(), new byte[]{1});
        // Before any completion, the empty-state text is visible.
        assertEquals(View.VISIBLE, downloader.noVideosText.getVisibility());

        String[] toasts = {"Video Download Complete", "Video Download Failed", "Video Download Cancel"};
        long[] sent = {done, failed, 40};
        for (int n = 0; n < 3; n++) {
            // Each broadcast is handled before the next is sent: done gives the complete toast,
            // failed gives the failed toast, and the id with no request gives the cancel toast.
            downloader.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, sent[n]));
            idle();
            assertEquals(toasts[n], ShadowToast.getTextOfLatestToast());
        }
        // A completion starts a folder scan, and waiting on it lets the finished list settle.
        await(downloader.scanTask);

        // All three rows are removed, whatever their outcome.
        assertEquals("", ids(downloader));
        assertEquals(1, downloader.downloadedVideosAdapter.getItemCount());
        // Only done.mp4 exists on disk, so it is the one finished video, with its path in
        // thumbnailUrl, and the empty-state text is hidden.
        assertTrue(downloader.videoItems.get(0).thumbnailUrl.endsWith("Vimeo/done.mp4"));
        assertEquals(View.GONE, downloader.noVideosText.getVisibility());
    }
}
