/*
 * Posted with a 300 ms delay by DownloadClickListener. It shows the spinner dialog created there,
 * starts the download task for the Downloader's platform with the URL field's current text, and
 * stores the running task in pendingTask. downloader.progressDialog must already be set when run
 * is called.
 */
package app.ui.listeners;

import android.os.AsyncTask;

import app.task.download.FacebookDownloadTask;
import app.task.download.InstagramDownloadTask;
import app.task.download.TikTokDownloadTask;
import app.task.download.TwitterDownloadTask;
import app.task.download.VimeoDownloadTask;

import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Starts the platform-specific download task.
 */
public final class StartDownloadRunnable implements Runnable {
    public final Downloader downloader;
    public StartDownloadRunnable(Downloader downloader) { this.downloader = downloader; }

    @Override
    public final void run() {
        // The dialog is shown before the switch, so the default branch has to dismiss it again.
        downloader.progressDialog.show();
        AsyncTask task;
        // Platform names are matched exactly, and Tiktok is handled here. Any other value starts
        // no task, closes the dialog again and leaves pendingTask unchanged.
        switch (downloader.platform) {
            case "Twitter":
                // The URL is read when run executes, not at click time, so edits made during the
                // 300 ms delay are used.
                task = new TwitterDownloadTask(downloader)
                        .execute(new String[]{downloader.urlEditText.getText().toString()});
                break;
            case "Instagram":
                task = new InstagramDownloadTask(downloader)
                        .execute(new String[]{downloader.urlEditText.getText().toString()});
                break;
            case "Facebook":
                task = new FacebookDownloadTask(downloader)
                        .execute(new String[]{downloader.urlEditText.getText().toString()});
                break;
            case "Vimeo":
                task = new VimeoDownloadTask(downloader)
                        .execute(new String[]{downloader.urlEditText.getText().toString()});
                break;
            case "Tiktok":
                task = new TikTokDownloadTask(downloader)
                        .execute(new String[]{downloader.urlEditText.getText().toString()});
                break;
            default:
                downloader.progressDialog.dismiss();
                return;
        }
        // AsyncTask.execute returns the task itself, so pendingTask refers to the task just
        // started.
        downloader.pendingTask = task;
    }
}
