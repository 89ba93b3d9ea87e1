// Stand-in for Facebook Audience Network's InterstitialAd, with no network: a load succeeds at once
// (posted on the main looper); show() reports displayed, then (posted) dismissed, to the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) { }

    /** Load settings: the listener. */
    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener l) {
            listener = l;
            return this;
        }

        public LoadConfig build() { return this; }
    }

    public LoadConfig buildLoadAdConfig() { return new LoadConfig(); }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean isAdInvalidated() { return destroyed; }

    /** Shows the loaded ad once; false when there is none. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
