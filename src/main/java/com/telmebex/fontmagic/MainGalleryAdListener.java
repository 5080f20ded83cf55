package com.telmebex.fontmagic;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainGalleryAdListener extends AdListener {
    final MainActivity activity;

    MainGalleryAdListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * GalleryActivity is started from inside onAdClosed(), so the gallery opens only when this callback
     * runs.
     */
    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        Intent galleryIntent=new Intent(activity, GalleryActivity.class);
        activity.startActivity(galleryIntent);
    }
}
