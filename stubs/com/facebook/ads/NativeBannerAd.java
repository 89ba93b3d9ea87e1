// Stand-in for Facebook Audience Network's NativeBannerAd, with no network: a load succeeds at once
// (posted on the main looper) with empty texts; clicks on the registered views reach onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) { }

    /** Load settings: the listener. */
    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener l) {
            listener = l;
            return this;
        }

        public LoadConfig build() { return this; }
    }

    public LoadConfig buildLoadAdConfig() { return new LoadConfig(); }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
    }

    public String getAdCallToAction() { return ""; }

    public boolean hasCallToAction() { return !getAdCallToAction().isEmpty(); }

    public String getAdvertiserName() { return ""; }

    public String getAdSocialContext() { return ""; }

    public String getSponsoredTranslation() { return ""; }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        for (View v : clickableViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(this));
            registered.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registered) v.setOnClickListener(null);
        registered.clear();
    }

    /** Releases the ad: its views stop taking clicks, and a load not yet reported reports nothing. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
