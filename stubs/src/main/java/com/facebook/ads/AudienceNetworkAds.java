package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (not served by any registry; ads are not rebuilt here):
 * starting the SDK does nothing.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
