/*
 * Keeps one interstitial ad from the ads SDK in a static field that other classes, such as
 * DownloadDialogDismissRunnable, read to decide whether to show it. loadInterstitial creates an ad
 * and starts loading it; when the user dismisses a shown ad, the listener destroys it and calls
 * loadInterstitial again, so a fresh ad is requested after each showing. The other callbacks only
 * log.
 */
package app.media;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brinolix.orhostatussaver.R;

public class InterstitialAdHelper {
    public static final String TAG = "f";


    /**
     * Null until the first loadInterstitial call, then replaced on each call before loading
     * finishes, so readers check isAdLoaded before showing.
     */
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(final Context context) {
        // The ad unit id comes from the download_interstatial string resource.
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.download_interstatial));
        InterstitialAdHelper.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                if (InterstitialAdHelper.interstitialAd != null)
                    InterstitialAdHelper.interstitialAd.destroy();
                // The reload reuses the context captured by the first call, so that context stays
                // referenced for as long as the ad cycle keeps running.
                loadInterstitial(context);
            }

            // A failed load is only logged and nothing here retries; the field keeps the unloaded
            // ad, which the isAdLoaded checks elsewhere skip.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        }).build());
    }
}
