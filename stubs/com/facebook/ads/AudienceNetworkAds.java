// Stand-in for the Audience Network ad SDK (not the real SDK): initialization does nothing here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the real SDK initializes.
     */
    public static void initialize(Context context) {
    }
}
