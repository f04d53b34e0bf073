// Stand-in for the AppLovin ad SDK (not the real SDK): why an ad failed.
package com.applovin.mediation;

public class MaxError {
    public final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
