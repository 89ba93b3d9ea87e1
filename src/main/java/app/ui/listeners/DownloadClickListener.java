/*
 * Handles the download button. It requests an interstitial load whenever none is loaded, whatever
 * the URL field holds. An empty field gets a toast. Otherwise it prepares a spinner dialog and
 * posts StartDownloadRunnable 300 ms later, which shows the dialog and starts the task.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.media.InterstitialAdHelper;

import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Loads the interstitial ad if needed and starts the download for the pasted URL.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Downloader downloader;
    public DownloadClickListener(Downloader downloader) { this.downloader = downloader; }

    @Override
    public final void onClick(View v) {
        if (!InterstitialAdHelper.interstitialAd.isAdLoaded())
            InterstitialAdHelper.loadInterstitial(downloader.getApplicationContext());

        // Only a zero-length field is rejected; text made of spaces passes through to the download
        // task.
        if (downloader.urlEditText.getText().toString().isEmpty()) {
            downloader.showToast("Paste Url Please..!");
        } else {
            downloader.progressDialog = new ProgressDialog(downloader);
            downloader.progressDialog.setMessage("Please Wait");
            downloader.progressDialog.setCancelable(false);
            downloader.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            new Handler().postDelayed(new StartDownloadRunnable(downloader), 300L);
        }
    }
}
