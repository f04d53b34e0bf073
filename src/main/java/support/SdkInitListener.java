/*
 * Builds and attaches the banner for the MainAct screen once the ad SDK has initialized. The
 * static helper is shared with MainActivitySdkInitListener, and each build adds one to the
 * NoRequest counter that AdPolicy.canRequestAds checks.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dalrerix.electronic.communication.protocol.port.MainAct;
import dalrerix.electronic.communication.protocol.port.R;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public MainAct activity;

    public SdkInitListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        activity.adView = showBanner(activity, activity, activity.findViewById(R.id.Lo_click));
    }

    // Makes the banner at the bottom of the screen's layout, counts the request and loads it
    public static MaxAdView showBanner(Activity activity, MaxAdViewAdListener listener, LinearLayout layout) {
        MaxAdView adView = new MaxAdView(activity.getString(R.string.banner_ad_unit_id), activity);
        // The listener is set before loadAd; otherwise the callbacks for this load would have no
        // listener to reach.
        adView.setListener(listener);
        layout.addView(adView);
        SharedPreferences pref = activity.getSharedPreferences("prefID", Context.MODE_PRIVATE);
        // The request is counted before loading, so it counts even when the load fails. For
        // example, 19 stored becomes 20, and canRequestAds then returns false.
        pref.edit().putInt("NoRequest", pref.getInt("NoRequest", 0) + 1).apply();
        adView.loadAd();
        return adView;
    }
}
