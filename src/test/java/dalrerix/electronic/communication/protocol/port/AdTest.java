/*
 * Robolectric tests of the daily ad budget on both launch screens. A launch builds one banner and
 * counts one request, a capped counter stops the banner, and a stored day other than today resets
 * every counter. All tests share the "prefID" preferences, so each writes the keys it relies on
 * before launching.
 */
package dalrerix.electronic.communication.protocol.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import support.AdPolicy;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final SharedPreferences pref =
            RuntimeEnvironment.getApplication().getSharedPreferences("prefID", Context.MODE_PRIVATE);
    /**
     * Day of the year from the "D" pattern, 1 to 366. This is the same number a launch stores in
     * currentDay, as the third test checks.
     */
    private final int today = Integer.parseInt(new SimpleDateFormat("D").format(new Date()));

    // Launches the screen and waits out Ad_pre_delay
    private static Activity launch(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(activity.getResources().getInteger(R.integer.Ad_pre_delay)));
        return activity;
    }

    private static MaxAdView banner(Activity activity) {
        return activity instanceof MainAct ? ((MainAct) activity).adView : ((MainActivity) activity).adView;
    }

    @Test
    public void launchMakesOneBannerOnScreenAndCountsOneRequest() {
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, MainAct.class}) {
            pref.edit().clear().commit();
            Activity activity = launch(screen);
            // The screen itself is the banner's listener, because showBanner is handed the
            // activity both as host and as listener.
            assertSame(activity, banner(activity).listener);
            assertTrue(banner(activity).isAttachedToWindow());
            assertEquals(1, pref.getInt("NoRequest", 0));
        }
    }

    @Test
    public void noBannerWhenTodaysRequestsOrClicksAreAtTheirCap() {
        // currentDay is set to today so that the launch keeps the stored counters instead of
        // resetting them. Without it, the cap would be cleared and a banner built.
        pref.edit().putInt("currentDay", today).putInt("NoRequest", AdPolicy.MAX_REQUESTS_PER_DAY).commit();
        assertNull(banner(launch(MainActivity.class)));
        pref.edit().putInt("NoRequest", 0).putInt("NoClick", AdPolicy.MAX_CLICKS_PER_DAY).commit();
        assertNull(banner(launch(MainAct.class)));
    }

    @Test
    public void anotherDaysCountersAreBackAtZeroAfterLaunch() {
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, MainAct.class}) {
            // today % 365 + 1 is never today. Day 40 gives 41, day 365 gives 1 and day 366 gives
            // 2, so the launch must treat the stored day as a different day.
            pref.edit().putInt("currentDay", today % 365 + 1).putInt("NoRequest", 99).putInt("NoClick", 99)
                    .putInt("NoRequestFacebook", 99).putInt("NoClickFacebook", 99).commit();
            Robolectric.buildActivity(screen).setup();
            assertEquals(today, pref.getInt("currentDay", 0));
            for (String counter : new String[]{"NoRequest", "NoClick", "NoRequestFacebook", "NoClickFacebook"})
                assertEquals(counter, 0, pref.getInt(counter, -1));
        }
    }
}
