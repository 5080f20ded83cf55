package com.telmebex.fontmagic;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainEditAdListener extends AdListener {
    final MainActivity activity;

    MainEditAdListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * EditActivity is started from inside onAdClosed(), so the editor opens only when this callback runs.
     */
    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        Intent editIntent=new Intent(activity, EditActivity.class);
        activity.startActivity(editIntent);
    }
}
