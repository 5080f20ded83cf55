// Stand-in for the ad service's AdListener (ads are not rebuilt here): the events the app hears.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
