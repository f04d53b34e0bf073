/*
 * Shows one of nine port layouts in a container, picked from a spinner whose rows pair each port
 * name with a logo looked up by name. portNames, portLogos and portLayouts share indexes, and
 * spinner selections go to a PortSelectedListener that receives this activity. Creation also
 * resets the per-day ad counters in the "prefID" preferences when the day of year changes. When
 * AdPolicy allows, it starts Audience Network at once and AppLovin after a resource-defined delay.
 */
package dalrerix.electronic.communication.protocol.port;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import support.AdPolicy;
import support.PortSelectedListener;
import support.MainActivitySdkInitListener;
import support.PortSpinnerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements MaxAdViewAdListener {
    public Spinner portSpinner;
    public LinearLayout portContainer;

    /**
     * Same order as portLayouts and portLogos, so position i in the spinner, the logo list and the
     * layout array all refer to the same port.
     */
    public String[] portNames =
            new String[]{"USB", "RS232",
                    "RJ45", "RJ11", "Parallel", "GPIB",
                    "PS2", "HDMI", "VGA"};
    /**
     * Filled in onCreate with one mipmap id per name; getIdentifier returns 0 for a name with no
     * matching resource.
     */
    public ArrayList<Integer> portLogos = new ArrayList<>();
    /**
     * Layouts indexed 0 to 8; showPort throws ArrayIndexOutOfBoundsException for any other index.
     */
    public Integer[] portLayouts = new Integer[]{R.layout.communication_port_usb, R.layout.communication_port_rs232,
            R.layout.communication_port_rj45, R.layout.communication_port_rj11, R.layout.communication_port_parallel,
            R.layout.communication_port_gpib, R.layout.communication_port_ps2, R.layout.communication_port_hdmi,
            R.layout.communication_port_vga};

    public MaxAdView adView;
    public AdPolicy adGate = new AdPolicy();
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout bg = findViewById(R.id.main_layout);
        // The root layout and the exit layout both get the same colour resource as their
        // background.
        bg.setBackgroundResource(R.color.decimal_fraction);
        LinearLayout exit = findViewById(R.id.lo_exit_layout);
        exit.setBackgroundResource(R.color.decimal_fraction);

        portSpinner = findViewById(R.id.spn_communication_port);

        for (int i = 0; i < portNames.length; i++) {
            // Builds the resource name from the lowercased port name, so "RS232" gives
            // "commu_logo_rs232", and looks it up in this package's mipmap resources.
            portLogos.add(getResources().getIdentifier("commu_logo_" + portNames[i].toLowerCase(), "mipmap", this.getPackageName()));
        }
        portContainer = findViewById(R.id.lv_view);
        // portContainer must be assigned first, as it is just above. showPort(0) runs before the
        // adapter and listener are set, so the USB layout shows from the start.
        showPort(0);
        // The adapter receives the application context plus the logo ids and names as parallel
        // lists of nine entries each.
        PortSpinnerAdapter portSpinnerAdapter = new PortSpinnerAdapter(getApplicationContext(),
                portLogos, portNames);
        portSpinner.setAdapter(portSpinnerAdapter);
        portSpinner.setOnItemSelectedListener(new PortSelectedListener(this));

        // Reset the daily ad counters when a new day starts
        Date now = new Date();
        SharedPreferences pref = getSharedPreferences("prefID", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (!pref.contains("currentDay")) {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
            int today = Integer.parseInt(simpleDateformat.format(now));
            editor.putInt("currentDay", today);
            editor.apply();
        } else {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
            int today = Integer.parseInt(simpleDateformat.format(now));
            int value = pref.getInt("currentDay", 0);
            // Counters are zeroed only when the stored day differs from today, for example 45
            // stored and 46 now. On first run the day is simply stored.
            if (value != today) {
                editor.putInt("currentDay", today);
                editor.apply();
                editor = pref.edit();
                editor.putInt("NoRequest", 0);
                editor.putInt("NoClick", 0);
                editor.putInt("NoRequestFacebook", 0);
                editor.putInt("NoClickFacebook", 0);
                editor.apply();
            }
        }
        // Both AdPolicy checks must pass. postDelayed reads Ad_pre_delay as milliseconds before
        // AppLovin starts.
        if (adGate.canRequestAds(this)) {
            if (adGate.canShowAds(this)) {
                AudienceNetworkAds.initialize(this);
                handler.postDelayed(delayedAdInit, getResources().getInteger(R.integer.Ad_pre_delay));
            }
        }
    }

    /**
     * Repeats the day check after the delay, so a day change during the wait still resets the
     * counters. It then asks AdPolicy again and sets the "max" mediation provider before
     * initializing AppLovin with a MainActivitySdkInitListener bound to this activity.
     */
    public Runnable delayedAdInit = new Runnable() {
        @Override
        public void run() {
            Log.e("Init ", "Applovin after delay");
            Date now = new Date();
            SharedPreferences pref = getSharedPreferences("prefID", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            if (!pref.contains("currentDay")) {
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
                int today = Integer.parseInt(simpleDateformat.format(now));
                editor.putInt("currentDay", today);
                editor.apply();
            } else {
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
                int today = Integer.parseInt(simpleDateformat.format(now));
                int value = pref.getInt("currentDay", 0);
                if (value != today) {
                    editor.putInt("currentDay", today);
                    editor.apply();
                    editor = pref.edit();
                    editor.putInt("NoRequest", 0);
                    editor.putInt("NoClick", 0);
                    editor.putInt("NoRequestFacebook", 0);
                    editor.putInt("NoClickFacebook", 0);
                    editor.apply();
                }
            }
            if (adGate.canRequestAds(MainActivity.this)) {
                if (adGate.canShowAds(MainActivity.this)) {
                    AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(MainActivity.this, new MainActivitySdkInitListener(MainActivity.this));
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.e("OnDestroy", "OnDestroy");
        // adView is destroyed only when set, so teardown works before any banner exists.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Sends the user to the home screen in a new task without finishing this activity.
     */
    public void Exit(View v) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Replaces the container's content with the layout at inIndex; attachToRoot true adds the
     * inflated view to portContainer directly. Unlike MainAct, no label is updated here.
     */
    public final void showPort(int inIndex) {
        portContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getResources().getLayout(portLayouts[inIndex]), portContainer, true);
    }

    /**
     * Ad callbacks only log and change no state.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("Banner Ads ", "Loaded !!!");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("Banner Ads ", "Failed !!! " + adUnitId + "  " + error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("Banner Ads ", "Displayed !!!");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("Banner Ads ", "Hidden !!!");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("Banner Ads ", "Clicked !!!");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("Banner Ads ", "DisplayFailed !!! " + error);
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
        Log.e("Banner Ads ", "Expanded !!!");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        Log.e("Banner Ads ", "Collapsed !!!");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

}
