package com.telmebex.fontmagic;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for MainActivity. Its only override, onAdLoaded(), just calls the superclass.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;
    MainAdListener(MainActivity activity){this.activity=activity;}
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
