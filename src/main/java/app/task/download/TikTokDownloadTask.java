/*
 * Downloads a video from a shared link through an external web service rather than from the linked
 * page itself. doInBackground first posts to the service's check endpoint. Only when that reply
 * contains 100 does it post the link to the action endpoint and return the HTML reply; every other
 * path returns null. onPostExecute scans the reply for error codes, then takes the video link,
 * thumbnail and caption from its article elements and enqueues the video with DownloadManager.
 */
package app.task.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import app.media.StatusFileUtils;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.version2.Downloader;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;

import org.jsoup.Connection;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;

import stub.jsoup.HttpConnection;

public class TikTokDownloadTask extends AsyncTask {

    public WeakReference<Downloader> downloaderRef;

    public TikTokDownloadTask(Downloader downloader) {
        downloaderRef = new WeakReference<>(downloader);
    }

    @Override
    public Object doInBackground(Object[] objArr) {

        String[] input = (String[]) objArr;
        try {
            Log.e("MYTAG", "doInBackground: "+input[0] );
            // 1st API
            Connection.Method post = Connection.Method.POST;
            HttpConnection checkUserApi= HttpConnection.connect("https://snaptik.app/check_user.php");
            checkUserApi.request.method(post);
            // The check reply is tested only for the substring 100. Any other reply skips the
            // second request and returns null, which onPostExecute reports as a failure.
            String checkUserResponse=checkUserApi.post().body().html();
            if (checkUserResponse.contains("100")){
                HttpConnection actionApi= HttpConnection.connect("https://snaptik.app/action-v7.php");

                Validate.notNull("Mozilla/5.0", "User agent must not be null");
                actionApi.request.header("User-Agent","Mozilla/5.0");
                Validate.isTrue(true, "Timeout milliseconds must be 0 (infinite) or greater");
                // The action request gives up after 10000 ms, that is 10 seconds.
                actionApi.request.timeout = 10000;
                actionApi.request.method(post);
                // The link is trimmed so that spaces around a pasted link are not sent to the
                // service.
                actionApi.data("url",input[0].trim());
                return actionApi.post();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
            return null;
        }
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        Document document = (Document) obj;
        super.onPostExecute(document);
        Downloader activity = downloaderRef.get();
        // A screen already collected has nothing left to show the result on.
        if (activity == null) return;
        if (null == document) {
            Log.e("TAG", "onPostExecute: show error");
            boolean available = StatusFileUtils.isNetworkAvailable(activity);
            String msg = "Check Internet Connection";
            if (available) {
                msg = "Somthing went wrong try later..!";
            }
            activity.showToast(msg);
            return;
        }
        Log.e("MYTAG", "onPostExecute: "+document.body().html());
        // The service signals rejection with error_ codes in its reply. Finding any of them shows
        // the wrong-URL toast, or the connection toast when offline, instead of parsing the reply
        // for links.
        if (document.body().html().contains("error_url") || document.text().contains("error_url_support") || document.text().contains("error_token")
        ||document.text().contains("error_id") ||document.text().contains("error_video_private") ||document.text().contains("error_country") ||document.text().contains("error_api_web")){
            boolean available = StatusFileUtils.isNetworkAvailable(activity);
            String msg = "Check Internet Connection";
            if (available) {
                msg = " Wrong Video URL or Private Video Can't be downloaded";
            }
            activity.showToast(msg);
        }else {
            try {
                // Within the article elements, the last image gives the thumbnail, the last link
                // gives the video and the first span gives the caption. absUrl resolves relative
                // src and href values against the page's base URI. A missing element makes last()
                // or first() return null, which throws into the catch below.
                String imageUrl=document.body().select("article").select("img").last().absUrl("src");
                String videoUrl=document.body().select("article").select("a").last().absUrl("href");
                String title=document.body().select("article").select("span").first().text();

                Log.d("TAG", "onPostExecute: "+imageUrl+"\n"+videoUrl+"\n"+title);

                if (title.length() > 100) {
                    title = title.substring(0, 100);
                }

                File dir = new File(Environment.getExternalStorageDirectory()+"/Pictures/OrhoSaver/Tiktok");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String dirPath = dir.getPath();
                // Files are named tiktokVideo plus the current time in milliseconds and saved
                // under Pictures/OrhoSaver/Tiktok.
                String fileName = "tiktokVideo" + new Date().getTime() + ".mp4";
                File file = new File(dirPath, fileName);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(videoUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Here the app name is the notification title and the caption is its description,
                // the reverse of the other download tasks.
                request.setTitle(activity.getResources().getString(R.string.app_name));
                request.setDescription(title);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationUri(Uri.fromFile(file));
                request.allowScanningByMediaScanner();
                long downloadId = manager.enqueue(request);
                Log.e("MYTAG", "onPostExecute: download started");
                activity.saveDownloadRecord(downloadId, fileName, title);

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                boolean available = StatusFileUtils.isNetworkAvailable(activity);
                String msg = "Check Internet Connection";
                if (available) {
                    msg = "Download Not Working..!";
                }
                activity.showToast(msg);
            }
        }

    }
}
