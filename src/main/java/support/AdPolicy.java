/*
 * Decides whether the app may request or show another banner by comparing stored counters against
 * fixed caps. A missing counter reads as 0. The counters are read fresh on every call, so an
 * increment made by SdkInitListener.showBanner counts at once.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

// Daily ad caps, read from today's counters in the SharedPreferences "prefID"
public class AdPolicy {
    public static final int MAX_REQUESTS_PER_DAY = 20;
    public static final int MAX_CLICKS_PER_DAY = 2;

    public boolean canRequestAds(Context context) {
        return prefs(context).getInt("NoRequest", 0) < MAX_REQUESTS_PER_DAY;
    }

    public boolean canShowAds(Context context) {
        return prefs(context).getInt("NoClick", 0) < MAX_CLICKS_PER_DAY;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefID", Context.MODE_PRIVATE);
    }
}
