/*
 * Once the ad SDK reports it is initialized, builds MainActivity's banner inside its main_layout
 * and stores it in activity.adView. The activity serves as both the host and the ad listener.
 */
package support;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dalrerix.electronic.communication.protocol.port.MainActivity;
import dalrerix.electronic.communication.protocol.port.R;

public class MainActivitySdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public MainActivity activity;

    public MainActivitySdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        activity.adView = SdkInitListener.showBanner(activity, activity, activity.findViewById(R.id.main_layout));
    }
}
