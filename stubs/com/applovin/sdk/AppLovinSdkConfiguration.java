// Stand-in for the AppLovin ad SDK (not the real SDK): the configuration handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
