// Stand-in for Facebook Audience Network's Ad: what every ad kind offers.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
