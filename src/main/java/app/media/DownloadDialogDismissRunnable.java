/*
 * Runs after the wait dialog from StatusFileUtils.checkDownloadLimit: it dismisses the dialog,
 * then shows the shared interstitial if one is present, loaded and still valid. When no ad can be
 * shown it sets the stored download count to 6, so the limit check fires again on the third
 * following call instead of the eighth (6+1=7, 7+1=8, 8+1=9).
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.ads.InterstitialAd;

public final class DownloadDialogDismissRunnable implements Runnable {
    public final ProgressDialog dialog;
    public final Context context;

    public DownloadDialogDismissRunnable(ProgressDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        final InterstitialAd interstitialAd1 = InterstitialAdHelper.interstitialAd;
        // All three tests must pass: an ad exists, it has finished loading, and the SDK has not
        // invalidated it.
        if (interstitialAd1 != null && interstitialAd1.isAdLoaded() && !InterstitialAdHelper.interstitialAd.isAdInvalidated()) {
            InterstitialAdHelper.interstitialAd.show();
        } else {
            // Overwrites the 1 that checkDownloadLimit stored 1.5 seconds earlier, under the same
            // preference key.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("com.brinolix.orhostatussaver.keydownloadcount", 6).apply();
        }
    }
}
