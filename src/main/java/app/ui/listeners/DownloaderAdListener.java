/*
 * Fills the Downloader's native banner container when a Facebook native ad finishes loading.
 * onAdLoaded reacts only to the ad instance stored in the Downloader's nativeBannerAd. It inflates
 * the ad layout into the container, puts the AdChoices view in place, writes the ad's texts into
 * the layout and registers the views for interaction. The remaining callbacks are empty, so
 * errors, impressions, media downloads and clicks change nothing on screen.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.version2.Downloader;

import java.util.ArrayList;

/**
 * Renders the Facebook native banner ad on the Downloader once it is loaded.
 */
public class DownloaderAdListener implements NativeAdListener {
    public final Downloader downloader;

    public DownloaderAdListener(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Downloader activity = downloader;
        // Callbacks for any ad other than the current nativeBannerAd are skipped, and so is
        // everything when nativeBannerAd is null.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            // Unregister any previously registered view
            activity.nativeBannerAd.unregisterView();

            // Add the Ad view into the appropriate container.
            NativeAdLayout adContainer = activity.findViewById(R.id.native_banner_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // attachToRoot is false so the inflated root still receives layout params from the
            // container, and the view is added by hand on the next line.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.nativead_dashview, adContainer, false);
            adContainer.addView(adView);

            // Add adChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, adContainer);
            // Emptying the holder first leaves exactly one AdChoices view, placed at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Updating layout
            TextView title = adView.findViewById(R.id.native_ad_title);
            TextView social = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsored = adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView adIcon = adView.findViewById(R.id.native_icon_view);
            Button button = adView.findViewById(R.id.native_ad_call_to_action);

            button.setText(activity.nativeBannerAd.getAdCallToAction());
            // An ad without a call to action hides the button but, being INVISIBLE and not GONE,
            // it keeps its place in the layout.
            button.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            title.setText(activity.nativeBannerAd.getAdvertiserName());
            social.setText(activity.nativeBannerAd.getAdSocialContext());
            sponsored.setText(activity.nativeBannerAd.getSponsoredTranslation());

            // The title and the call-to-action button are the only clickable views; the icon is
            // handed over separately as the media view.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(title);
            clickableViews.add(button);

            // Registering views
            activity.nativeBannerAd.registerViewForInteraction(adView, adIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
