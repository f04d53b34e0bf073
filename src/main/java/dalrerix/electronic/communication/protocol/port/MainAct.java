/*
 * Hosts a port-diagram viewer that inflates one of nine layouts into a container. The user picks a
 * port from a popup menu, from a searchable list dialog, or by swiping right to open the menu. The
 * parallel arrays portNames and portLayouts share indexes, and selectedPort records which index is
 * on screen so the menu buttons skip reinflating the current one. On creation it also resets four
 * per-day ad counters in the "prefID" preferences when the day of year changes. Then, if AdPolicy
 * allows both requesting and showing ads, it initializes Audience Network at once and schedules
 * AppLovin initialization after a resource-defined delay.
 */
package dalrerix.electronic.communication.protocol.port;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import support.AdPolicy;
import support.CloseDialogListener;
import support.SearchItemClickListener;
import support.SdkInitListener;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({"ConstantConditions", "StatementWithEmptyBody"})
public class MainAct extends AppCompatActivity implements MaxAdViewAdListener {
    // Popup menu built once in onCreate and reused. btn_menu and the swipe gesture show it;
    // btn_back and every port button dismiss it.
    public Dialog menuDialog;
    public TextView menuLabel;
    public FrameLayout portContainer;
    public LayoutInflater inflater;
    // Replaced with a fresh dialog on every btn_search call, so it refers only to the most
    // recently opened search dialog.
    public Dialog searchDialog;
    // Display names in the same order as portLayouts, so index i here names the layout at
    // portLayouts[i]. The search list shows these strings.
    public String[] portNames =
            new String[]{"USB", "RS232",
                    "RJ45", "RJ11", "Parallel", "GPIB",
                    "PS2", "HDMI", "VGA"};
    // Layout resources indexed by port number 0 to 8. showPort reads this array with the index
    // passed to it, so any index outside that range throws ArrayIndexOutOfBoundsException.
    public Integer[] portLayouts = new Integer[]{R.layout.communication_port_usb, R.layout.communication_port_rs232,
            R.layout.communication_port_rj45, R.layout.communication_port_rj11, R.layout.communication_port_parallel,
            R.layout.communication_port_gpib, R.layout.communication_port_ps2, R.layout.communication_port_hdmi,
            R.layout.communication_port_vga};
    // Index of the port layout currently inflated. It starts at 0 because onCreate inflates the
    // USB layout directly.
    public int selectedPort = 0;

    public MaxAdView adView;
    // Gate consulted before any ad SDK is initialized; both canRequestAds and canShowAds must
    // return true.
    public AdPolicy adGate = new AdPolicy();
    // Used only to post delayedAdInit after the configured delay.
    public Handler handler = new Handler();

    // Swipe thresholds in pixels of the touch X coordinate. A swipe must move right by more than
    // MIN_DISTANCE and end left of MAX_DISTANCE.
    private static final int MIN_DISTANCE = 50;
    private static final int MAX_DISTANCE = 400;
    // X positions of the last ACTION_UP and ACTION_DOWN. Each is cast to int before being stored,
    // so fractions are dropped, and lastX keeps its value across gestures.
    public float lastX;
    public float downX;
    // True between ACTION_DOWN and ACTION_UP, which keeps the swipe check from firing while a
    // finger is still down.
    public boolean touchActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_act);

        menuDialog = new Dialog(this);
        menuDialog.setContentView(R.layout.popup);
        // The transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame, and the gravity pins the popup to the top-left corner.
        menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);

        menuLabel = findViewById(R.id.tv_menu);
        portContainer = findViewById(R.id.lv_Atmel_Function_view);

        inflater = getLayoutInflater();
        // Clears the container before inflating the USB layout so it holds exactly one port view.
        // This matches selectedPort's initial 0, but menuLabel is not set here, unlike in
        // showPort.
        portContainer.removeAllViews();
        inflater.inflate(R.layout.communication_port_usb, portContainer);

        // Reset the daily ad counters when a new day starts
        Date now = new Date();
        SharedPreferences pref = getSharedPreferences("prefID", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // On first run there is no stored day, so the current day is saved and the counters are
        // left as they are.
        if (!pref.contains("currentDay")) {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
            int today = Integer.parseInt(simpleDateformat.format(now));
            editor.putInt("currentDay", today);
            editor.apply();
        } else {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("D"); // 'D' is for "day in the year"
            int today = Integer.parseInt(simpleDateformat.format(now));
            int value = pref.getInt("currentDay", 0);
            // Any difference triggers a reset, for example stored 45 and today 46, or stored 365
            // and today 1 after a year change. The new day is written first, and the four counters
            // are zeroed in a second edit.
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
        // Both checks must pass. Audience Network starts immediately, while AppLovin waits for
        // delayedAdInit; postDelayed reads Ad_pre_delay as milliseconds.
        if (adGate.canRequestAds(this)) {
            if (adGate.canShowAds(this)) {
                AudienceNetworkAds.initialize(this);
                handler.postDelayed(delayedAdInit, getResources().getInteger(R.integer.Ad_pre_delay));
            }
        }
    }

    // Runs on the handler after the delay and repeats the day check, so a day boundary crossed
    // during the wait still resets the counters before AdPolicy is asked again.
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
            if (adGate.canRequestAds(MainAct.this)) {
                if (adGate.canShowAds(MainAct.this)) {
                    // The mediation provider is set on the SDK instance before initializeSdk, and
                    // an SdkInitListener holding this activity is passed as the initialization
                    // listener.
                    AppLovinSdk.getInstance(MainAct.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(MainAct.this, new SdkInitListener(MainAct.this));
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.e("OnDestroy", "OnDestroy");
        // adView is destroyed only when set, so the activity can be torn down before any banner
        // exists.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    // Swaps the container's content for the layout at inIndex and shows that port's name in
    // menuLabel. Callers keep selectedPort in step themselves, as each port button does after
    // calling it.
    public final void showPort(int inIndex) {
        Log.e("child count", " before add: " + portContainer.getChildCount());
        inflater = getLayoutInflater();
        // Removing all views first means each call leaves exactly one port layout in the container
        // instead of stacking them.
        portContainer.removeAllViews();
        Log.e("child remove", " before add: " + portContainer.getChildCount());
        // Inflates from the parser returned by getLayout and attaches the result to portContainer
        // as its root.
        inflater.inflate(getResources().getLayout(portLayouts[inIndex]), portContainer);
        menuLabel.setText(portNames[inIndex]);
    }

    public void btn_back(View v) {
        menuDialog.dismiss();
    }

    public void btn_search(View v) {
        // A new dialog is built on each tap, with a fixed window of 600 by 700 pixels.
        searchDialog = new Dialog(this);
        searchDialog.setContentView(R.layout.dialog_searchable_spinner);
        searchDialog.getWindow().setLayout(600, 700);
        searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        searchDialog.show();

        EditText editText = searchDialog.findViewById(R.id.edit_text);
        ListView listView = searchDialog.findViewById(R.id.list_view);
        Button btn_close = searchDialog.findViewById(R.id.btn_close);
        btn_close.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter is built over portNames in menu order. Filtering changes which names are
        // visible and at which positions.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.dialog_listview_layout, R.id.text_view, portNames);
        listView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change refilters against the whole current text. ArrayAdapter's
                // default filter matches by case-insensitive prefix, so "r" keeps RS232, RJ45 and
                // RJ11.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Item taps and the close button are handled by listener classes that receive this
        // activity, and for item taps also the adapter.
        listView.setOnItemClickListener(new SearchItemClickListener(this, adapter));

        btn_close.setOnClickListener(new CloseDialogListener(this));
    }

    public void btn_menu(View v) {
        menuDialog.show();
    }

    public void btn_exit(View v) {
        // finish ends the activity, then System.exit(0) stops the whole process right away.
        this.finish();
        System.exit(0);
    }

    public void btn_usb(View v) {
        // Each port button reinflates only when another port is showing, then closes the menu
        // either way. The index passed must match the port's position in portLayouts, from 0 for
        // USB through 8 for VGA.
        if (selectedPort != 0) {
            showPort(0);
            selectedPort = 0;
        }
        menuDialog.dismiss();
    }

    public void btn_rs232(View v) {
        if (selectedPort != 1) {
            showPort(1);
            selectedPort = 1;
        }
        menuDialog.dismiss();
    }

    public void btn_RJ45(View v) {
        if (selectedPort != 2) {
            showPort(2);
            selectedPort = 2;
        }
        menuDialog.dismiss();
    }

    public void btn_RJ11(View v) {
        if (selectedPort != 3) {
            showPort(3);
            selectedPort = 3;
        }
        menuDialog.dismiss();
    }

    public void btn_Parallel(View v) {
        if (selectedPort != 4) {
            showPort(4);
            selectedPort = 4;
        }
        menuDialog.dismiss();
    }

    public void btn_GPIB(View v) {
        if (selectedPort != 5) {
            showPort(5);
            selectedPort = 5;
        }
        menuDialog.dismiss();
    }

    public void btn_PS2(View v) {
        if (selectedPort != 6) {
            showPort(6);
            selectedPort = 6;
        }
        menuDialog.dismiss();
    }

    public void btn_HDMI(View v) {
        if (selectedPort != 7) {
            showPort(7);
            selectedPort = 7;
        }
        menuDialog.dismiss();
    }

    public void btn_VGA(View v) {
        if (selectedPort != 8) {
            showPort(8);
            selectedPort = 8;
        }
        menuDialog.dismiss();
    }

    // Banner callbacks only log; none of them changes state or reloads an ad.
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

    // Opens the menu on a rightward swipe that ends near the left edge
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // ACTION_DOWN falls through into the empty ACTION_MOVE case, so both break after DOWN
        // records its position.
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                downX = (int) touchEvent.getX();
            case MotionEvent.ACTION_MOVE:
                // Do nothing here for now ....
                break;

            case MotionEvent.ACTION_UP:
                touchActive = false;
                lastX = (int) touchEvent.getX();
                break;
        }
        // Checked after every event, but it can pass only once touchActive is false, that is,
        // after ACTION_UP. For example, down at 20 and up at 200 gives 180 > 50 with 200 < 400, so
        // the menu opens; down at 300 and up at 450 fails because 450 is not below 400.
        if (!touchActive && lastX < MAX_DISTANCE && (lastX - downX > MIN_DISTANCE)) {
            menuDialog.show();
        }
        // Reports every event as consumed, whether or not the menu opened.
        return true;
    }

}
