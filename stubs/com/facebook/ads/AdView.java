// Stand-in for Facebook Audience Network's AdView: a banner with no network, an empty view of its
// size (full width, the size's height).
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        int height = Math.round(size.height * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Nothing to fetch: the banner stays empty. */
    public void loadAd() {
    }

    public void destroy() { removeAllViews(); }
}
