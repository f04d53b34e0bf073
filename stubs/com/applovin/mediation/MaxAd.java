// Stand-in for the AppLovin ad SDK (not the real SDK): an ad handed to the listener's callbacks.
package com.applovin.mediation;

public interface MaxAd {
}
