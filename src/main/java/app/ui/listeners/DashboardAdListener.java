/*
 * Fills the Dashboard's native banner container when a Facebook native ad finishes loading.
 * onAdLoaded acts only for the ad the Dashboard currently holds in nativeBannerAd. It inflates the
 * ad layout, inserts the AdChoices view, copies the ad's texts into the layout and registers the
 * views for clicks. The error, impression, media and click callbacks do nothing, so a failed load
 * leaves the container as it was.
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
import com.brinolix.orhostatussaver.version2.Dashboard;

import java.util.ArrayList;

/**
 * Renders the Facebook native banner ad on the Dashboard once it is loaded.
 */
public class DashboardAdListener implements NativeAdListener {
    public final Dashboard dashboard;

    public DashboardAdListener(Dashboard dashboard) {
        this.dashboard = dashboard;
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
        Dashboard activity = dashboard;
        // The identity check skips callbacks from any other or earlier ad instance, and a null
        // nativeBannerAd skips the whole step.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            // Unregister any previously registered view
            activity.nativeBannerAd.unregisterView();

            // Add the Ad view into the appropriate container in Dashboard.
            NativeAdLayout adContainer = activity.findViewById(R.id.native_banner_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with attachToRoot false so that the container's layout params are applied;
            // the view is then added explicitly on the next line.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.nativead_dashview, adContainer, false);
            adContainer.addView(adView);

            // Add adChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, adContainer);
            // Clearing first keeps a single AdChoices view at index 0 of its container.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Updating layout
            TextView title = adView.findViewById(R.id.native_ad_title);
            TextView social = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsored = adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView adIcon = adView.findViewById(R.id.native_icon_view);
            Button button = adView.findViewById(R.id.native_ad_call_to_action);

            button.setText(activity.nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            button.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            title.setText(activity.nativeBannerAd.getAdvertiserName());
            social.setText(activity.nativeBannerAd.getAdSocialContext());
            sponsored.setText(activity.nativeBannerAd.getSponsoredTranslation());

            // Only the title and the button are passed as clickable; the icon goes in separately
            // as the media view argument.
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
