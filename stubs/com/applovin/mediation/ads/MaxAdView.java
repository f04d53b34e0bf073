// Stand-in for the AppLovin ad SDK (not the real SDK): a blank banner view; with no ad network here, every load fails.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails synchronously here, unlike AppLovin's asynchronous load.
     */
    public void loadAd() {
        if (listener != null)
            listener.onAdLoadFailed(adUnitId, new MaxError("no ad network"));
    }

    public void destroy() {
        listener = null;
    }
}
