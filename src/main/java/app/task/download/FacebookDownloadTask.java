/*
 * Turns a shared page link into a queued video download and reports the outcome to a Downloader
 * screen. The background step stores the normalized link in the url field and returns the parsed
 * page, or null on an I/O failure. The UI step reads both, then either records the new download id
 * through saveDownloadRecord or shows a toast. Every failure toast chooses its wording by whether
 * the network is available.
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

import org.jsoup.nodes.Document;

import stub.jsoup.HttpConnection;

/**
 * Fetches the page off the main thread, then queues its og:video target with DownloadManager under
 * Pictures/OrhoSaver/Fb.
 */
public class FacebookDownloadTask  extends AsyncTask {

    public WeakReference<Downloader> downloaderRef;

    public String url;

    public FacebookDownloadTask(Downloader downloader) {
        downloaderRef = new WeakReference<>(downloader);
    }

    @Override
    public Object doInBackground(Object[] objArr) {

        String[] input = (String[]) objArr;
        try {
            url = input[0];
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            return HttpConnection.connect(url).get();
        } catch (IOException e2) {
            e2.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
            return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        Document doc = (Document) obj;
        super.onPostExecute(doc);
        Downloader activity = downloaderRef.get();
        // A screen already collected has nothing left to show the result on.
        if (activity == null) return;
        // A null page means the fetch failed: the toast asks the user to check the connection when
        // offline and suggests retrying otherwise.
        if (null == doc) {
            Log.e("TAG", "onPostExecute: show error");
            boolean available = StatusFileUtils.isNetworkAvailable(activity);
            String msg = "Check Internet Connection";
            if (available) {
                msg = "Somthing went wrong try later..!";
            }
            activity.showToast(msg);
            return;
        }
        try {
            // Links containing instagram.com jump to the catch block and get the wrong-URL toast
            // rather than a download.
            if (url.contains("instagram.com")) {
                throw new Exception();
            }
            // With no og:video meta tag, first() returns null and this line throws into the same
            // catch block.
            String videoUrl = doc.select("meta[property=\"og:video\"]").first().attr("content");
            String title = doc.title();
            // A title longer than 100 characters keeps only its first 100 for the notification
            // title.
            if (title.length() > 100) {
                title = title.substring(0, 100);
            }
            File dir = new File(Environment.getExternalStorageDirectory()+"/Pictures/OrhoSaver/Fb");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String dirPath = dir.getPath();
            // Naming by the current time in milliseconds keeps successive downloads apart unless
            // two start in the same millisecond.
            String fileName = "fbVideo" + new Date().getTime() + ".mp4";
            File file = new File(dirPath, fileName);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDescription(activity.getResources().getString(R.string.app_name));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(file));
            request.allowScanningByMediaScanner();

            // The id DownloadManager assigns is passed to saveDownloadRecord together with the
            // file name and the trimmed title.
            long downloadId = manager.enqueue(request);
            Log.e("MYTAG", "onPostExecute: download started");

            activity.saveDownloadRecord(downloadId, fileName, title);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
            boolean available = StatusFileUtils.isNetworkAvailable(activity);
            String msg = "Check Internet Connection";
            if (available) {
                msg = "Wrong Video URL or Private Video Can't be downloaded";
            }
            activity.showToast(msg);
        }
    }
}
