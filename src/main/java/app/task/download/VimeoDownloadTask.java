/*
 * Fetches a web page on a worker thread, then on the main thread reads the page's og:video meta
 * tag and queues a DownloadManager download of that video into Pictures/OrhoSaver/Vimeo. The file
 * name and page title are then recorded on the Downloader screen. The screen is held only weakly.
 * Any failure ends in a toast whose text depends on whether the network is available.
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
 * Same flow as the Facebook task, but saves into Pictures/OrhoSaver/Vimeo.
 */
public class VimeoDownloadTask extends AsyncTask {

    /**
     * Weak, so a pending task does not keep the screen from being collected.
     */
    public WeakReference<Downloader> downloaderRef;

    public String url;

    public VimeoDownloadTask(Downloader downloader) {
        downloaderRef = new WeakReference<>(downloader);
    }

    @Override
    public Object doInBackground(Object[] objArr) {

        // Only the first element is read, as the page address.
        String[] input = (String[]) objArr;
        try {
            url = input[0];
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            // A null return tells onPostExecute that the fetch failed.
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
        // With the network up, the failed fetch is reported as a general error instead of a
        // connection problem.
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
            // With no og:video tag, first() returns null and the NullPointerException lands in the
            // catch below, giving the wrong-URL message.
            String videoUrl = doc.select("meta[property=\"og:video\"]").first().attr("content");
            String title = doc.title();
            // Titles over 100 characters keep their first 100; the title names the notification
            // and the saved record.
            if (title.length() > 100) {
                title = title.substring(0, 100);
            }
            File dir = new File(Environment.getExternalStorageDirectory()+"/Pictures/OrhoSaver/Vimeo");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String dirPath = dir.getPath();
            // Millisecond time in the name, e.g. vimeoVideo1700000000000.mp4, keeps files from
            // colliding.
            String fileName = "vimeoVideo" + new Date().getTime() + ".mp4";
            File file = new File(dirPath, fileName);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDescription(activity.getResources().getString(R.string.app_name));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The same fileName goes to saveDownloadRecord, so the record names the file written
            // here.
            request.setDestinationUri(Uri.fromFile(file));
            request.allowScanningByMediaScanner();

            long downloadId = manager.enqueue(request);
            Log.e("MYTAG", "onPostExecute: download started");

            // The id returned by enqueue ties the record to its DownloadManager entry.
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
