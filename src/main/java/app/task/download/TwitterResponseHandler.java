package app.task.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.brinolix.orhostatussaver.R;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brinolix.orhostatussaver.version2.Downloader;

import org.json.JSONObject;

import java.io.File;
import java.util.Date;

/**
 * Keeps a reference to the task that created it. TwitterDownloadTask sets it as the response
 * callback: the first video URL of the JSON response is queued with DownloadManager under
 * Pictures/OrhoSaver/Twit.
 */
public class TwitterResponseHandler implements JSONObjectRequestListener {

        public final TwitterDownloadTask task;

        public TwitterResponseHandler(TwitterDownloadTask task) {
            this.task = task;
        }

        @Override
        public void onResponse(JSONObject response) {
            Downloader downloader = task.downloaderRef.get();
            // A screen already collected has nothing left to queue the download for.
            if (downloader == null) return;
            try {
                // A response without {"videos":[{"url":...}]} throws, and gets the error toast.
                String videoUrl = response.getJSONArray("videos").getJSONObject(0).getString("url");
                File dir = new File(Environment.getExternalStorageDirectory()+"/Pictures/OrhoSaver/Twit");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String fileName = "twitterVideo" + new Date().getTime() + ".mp4";
                DownloadManager manager = (DownloadManager) downloader.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                request.setDescription(downloader.getResources().getString(R.string.app_name));
                request.setTitle(fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationUri(Uri.fromFile(new File(dir, fileName)));
                request.allowScanningByMediaScanner();
                downloader.saveDownloadRecord(manager.enqueue(request), fileName, videoUrl);
            } catch (Exception e) {
                e.printStackTrace();
                onError(null);
            }
        }

        @Override
        public void onError(ANError error) {
            Downloader downloader = task.downloaderRef.get();
            if (downloader != null) downloader.showToast("Wrong Video URL or Private Video Can't be downloaded");
        }

}
