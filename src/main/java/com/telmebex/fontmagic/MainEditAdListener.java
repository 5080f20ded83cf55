package com.telmebex.fontmagic;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class MainEditAdListener extends a_2 {
    final MainActivity activity;

    MainEditAdListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * EditActivity is started from inside c(), so the editor opens only when this callback runs.
     */
    @Override
    public void c() {
        activity.interstitialAd.a(new com.google.android.gms.ads.f().a());
        Intent editIntent=new Intent(activity, EditActivity.class);
        activity.startActivity(editIntent);
    }
}
