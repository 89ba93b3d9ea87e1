// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialising the ad SDK (no network).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up without a network. */
    public static void initialize(Context context) {
    }
}
