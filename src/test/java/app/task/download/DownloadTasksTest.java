/*
 * Robolectric tests of the platform download tasks as driven from the Downloader screen. A link is
 * typed and Download is tapped, and the result must be either one DownloadManager request queued
 * into that platform's folder and recorded, or a toast with nothing queued. A WebApiStub serving a
 * temporary folder is started before each test and stopped after it. A shadow DownloadManager
 * marks each queued request pending, so the completion broadcast can be replayed. Other tests call
 * the tasks directly: results arriving after the screen's WeakReference is cleared, Twitter status
 * id parsing, and TikTok's error markers.
 */
package app.task.download;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.version2.Downloader;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import stub.server.WebApiStub;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadTasksTest.QueuingDownloadManager.class)
public class DownloadTasksTest {

    // A device's DownloadManager reports a just-queued download as pending.
    @Implements(DownloadManager.class)
    public static class QueuingDownloadManager extends ShadowDownloadManager {
        /**
         * Keeps the plain shadow's id and bookkeeping, then sets the request to pending.
         * assertQueued later switches it to successful before it sends the completion broadcast.
         */
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            long id = super.enqueue(request);
            shadowOf(request).setStatus(DownloadManager.STATUS_PENDING);
            return id;
        }
    }

    /**
     * The files in this folder are what the stub server serves, and JUnit deletes the folder after
     * each test.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    WebApiStub server;
    String base;

    @Before
    public void startServer() throws Exception {
        // A three-byte clip.mp4 is the only file served, so every queued URL must end in
        // /videos/clip.mp4.
        Files.write(served.newFile("clip.mp4").toPath(), new byte[]{1, 2, 3});
        server = new WebApiStub(served.getRoot());
        // start returns the base URL that the expected download URIs are built from.
        base = server.start();
        // Sets the property named by WebApiStub.BASE_URL_PROPERTY to the base URL; stopServer
        // clears it before it stops the server.
        System.setProperty(WebApiStub.BASE_URL_PROPERTY, base);
    }

    @After
    public void stopServer() {
        System.clearProperty(WebApiStub.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Shadow of the DownloadManager the screen gets from getSystemService, where queued requests
     * can be counted and read.
     */
    static ShadowDownloadManager manager(Downloader downloader) {
        return shadowOf((DownloadManager) downloader.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    // Pastes the link, taps Download and waits until the task queued a download or showed a toast.
    Downloader download(String platform, String link) throws Exception {
        Downloader downloader = downloader(platform);
        downloader.urlEditText.setText(link);
        // The toast count before the tap lets the wait below tell a new toast apart from old ones.
        int toasts = ShadowToast.shownToastCount();
        downloader.findViewById(R.id.tv_download).performClick();
        idle(300);
        // Right after the tap, the latest dialog is the screen's own progressDialog.
        assertSame(downloader.progressDialog, ShadowDialog.getLatestDialog());
        // The task ends in one of two ways, a queued request or a toast, so either one ends the
        // wait.
        await(() -> manager(downloader).getRequestCount() > 0 || ShadowToast.shownToastCount() > toasts);
        return downloader;
    }

    void assertQueued(String platform, String link, String folder) throws Exception {
        Downloader downloader = download(platform, link);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager(downloader).getRequest(0));
        // Request 0 is the only one queued by this fresh screen.
        assertEquals(base + "/videos/clip.mp4", request.getUri().toString());
        File saved = new File(request.getDestination().getPath());
        // The file goes into Pictures/OrhoSaver/<folder> on external storage, for example Vimeo
        // for VimeoDownloadTask, and that folder is also the screen's download directory.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/OrhoSaver/" + folder), saved.getParentFile());
        assertEquals(downloader.getDownloadDirectory(), saved.getParent());
        // The record with id 0, the id the shadow gave the first request, holds the file name and
        // the platform.
        Cursor row = downloader.database.rawQuery("SELECT name, type FROM downloadfile WHERE id = 0", null);
        row.moveToFirst();
        assertEquals(saved.getName() + " " + platform, row.getString(0) + " " + row.getString(1));
        // Until the download finishes it shows as one pending item, and the wait dialog is already
        // closed.
        assertEquals(1, downloader.downloadListAdapter.getItemCount());
        assertFalse(downloader.progressDialog.isShowing());

        // Done: the row goes and the grid lists the file at once
        Files.write(saved.toPath(), new byte[]{1});
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries id 0, which matches the record saved above.
        downloader.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        await(downloader.scanTask);
        // The finished download leaves the pending list, and the scan lists the file's canonical
        // path as the first video.
        assertEquals(0, downloader.downloadListAdapter.getItemCount());
        assertEquals(saved.getCanonicalPath(), downloader.videoItems.get(0).thumbnailUrl);
    }

    @Test
    public void facebookLinkQueuesPageVideo() throws Exception {
        assertQueued("Facebook", "https://www.facebook.com/watch/clip", "Fb");
    }

    @Test
    public void instagramLinkQueuesPageVideo() throws Exception {
        assertQueued("Instagram", "https://www.instagram.com/reel/clip/", "Insta");
    }

    @Test
    public void tiktokLinkQueuesSnaptikVideo() throws Exception {
        assertQueued("Tiktok", "https://www.tiktok.com/@someone/video/clip", "Tiktok");
    }

    @Test
    public void twitterLinkQueuesApiVideo() throws Exception {
        assertQueued("Twitter", "https://twitter.com/someone/status/clip?s=20", "Twit");
    }

    @Test
    public void vimeoLinkQueuesPageVideo() throws Exception {
        // VimeoDownloadTask queues the content of the page's og:video meta tag, so the queued URI
        // shows that this value passes through unchanged.
        assertQueued("Vimeo", "https://vimeo.com/clip", "Vimeo");
    }

    @Test
    public void unknownOrWrongLinksEndInErrorToast() throws Exception {
        String wrong = "Wrong Video URL or Private Video Can't be downloaded";
        // Each row holds a platform, a link and the exact toast expected. Links ending in gone
        // give the text for a failed fetch while the network is up. A link to another platform, or
        // a Twitter link with no status id, gives the wrong-URL text, which TikTok prefixes with a
        // space.
        String[][] cases = {
                {"Facebook", "https://www.facebook.com/watch/gone", "Somthing went wrong try later..!"},
                {"Facebook", "https://www.instagram.com/reel/clip", wrong},
                {"Instagram", "https://www.instagram.com/reel/gone", "Somthing went wrong try later..!"},
                {"Instagram", "https://www.facebook.com/watch/clip", wrong},
                {"Vimeo", "https://vimeo.com/gone", "Somthing went wrong try later..!"},
                {"Tiktok", "https://www.tiktok.com/@someone/video/gone", " " + wrong},
                {"Twitter", "https://twitter.com/someone/status/gone", wrong},
                {"Twitter", "https://twitter.com/someone/likes", wrong}};
        for (String[] c : cases) {
            // Each case gets a fresh screen, so the request count below covers that case only.
            Downloader downloader = download(c[0], c[1]);
            assertEquals(c[0] + " " + c[1], c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(0, manager(downloader).getRequestCount());
        }
    }

    /** A result that comes back once the screen is collected is dropped, for every platform. */
    @Test
    public void resultsForACollectedScreenAreDropped() throws Exception {
        // One screen built for Vimeo is the target of every task.
        Downloader downloader = downloader("Vimeo");
        int toasts = ShadowToast.shownToastCount();
        // A page with a title and an og:video pointing at the served clip, which would queue a
        // download if the screen were still alive.
        Document page = Jsoup.parse("<title>clip</title><meta property=\"og:video\" content=\"" + base + "/videos/clip.mp4\">");
        FacebookDownloadTask facebook = new FacebookDownloadTask(downloader);
        InstagramDownloadTask instagram = new InstagramDownloadTask(downloader);
        VimeoDownloadTask vimeo = new VimeoDownloadTask(downloader);
        TikTokDownloadTask tiktok = new TikTokDownloadTask(downloader);
        TwitterDownloadTask twitter = new TwitterDownloadTask(downloader);
        // Clearing each WeakReference makes get() return null, as it does after the screen is
        // collected.
        facebook.downloaderRef.clear();
        instagram.downloaderRef.clear();
        vimeo.downloaderRef.clear();
        tiktok.downloaderRef.clear();
        twitter.downloaderRef.clear();
        // url is set on the three page tasks as doInBackground would have set it.
        facebook.url = instagram.url = vimeo.url = "https://host/clip";
        // Each task receives both a failed fetch (null) and a good page.
        for (Object result : new Object[]{null, page}) {
            facebook.onPostExecute(result);
            instagram.onPostExecute(result);
            vimeo.onPostExecute(result);
            tiktok.onPostExecute(result);
        }
        twitter.onPostExecute(null);
        // The handler is bound to the cleared Twitter task, so both its success path and its error
        // path must do nothing.
        TwitterResponseHandler handler = new TwitterResponseHandler(twitter);
        handler.onResponse(new JSONObject().put("videos", new JSONArray().put(new JSONObject().put("url", base + "/videos/clip.mp4"))));
        handler.onError(null);
        assertEquals(0, manager(downloader).getRequestCount());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void twitterStatusIdParsing() {
        // A null screen is enough, because parsing the link does not need one.
        TwitterDownloadTask task = new TwitterDownloadTask(null);
        // The id is the digits after /status/ with the query dropped, and a link without /status/
        // gives null.
        assertEquals("123", task.doInBackground(new String[]{"https://twitter.com/a/status/123?s=20"}));
        assertEquals("123", task.doInBackground(new String[]{"https://twitter.com/a/status/123"}));
        assertNull(task.doInBackground(new String[]{"https://twitter.com/a/123"}));
    }

    @Test
    public void tiktokErrorMarkersRefuseTheLink() throws Exception {
        Downloader downloader = downloader("Tiktok");
        // Any one of these markers in the page text triggers the refusal toast, which starts with
        // a space.
        for (String marker : new String[]{"error_url", "error_token", "error_id", "error_video_private", "error_country", "error_api_web"}) {
            new TikTokDownloadTask(downloader).onPostExecute(Jsoup.parse("<p>" + marker + "</p>"));
            assertEquals(marker, " Wrong Video URL or Private Video Can't be downloaded", ShadowToast.getTextOfLatestToast());
        }
        // A page with no marker and no video gives a different toast.
        new TikTokDownloadTask(downloader).onPostExecute(Jsoup.parse("<p>no video</p>"));
        assertEquals("Download Not Working..!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager(downloader).getRequestCount());
    }
}
