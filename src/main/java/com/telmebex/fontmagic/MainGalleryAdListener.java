package com.telmebex.fontmagic;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class MainGalleryAdListener extends a_2 {
    final MainActivity activity;

    MainGalleryAdListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * GalleryActivity is started from inside c(), so the gallery opens only when this callback
     * runs.
     */
    @Override
    public void c() {
        activity.interstitialAd.a(new com.google.android.gms.ads.f().a());
        Intent galleryIntent=new Intent(activity, GalleryActivity.class);
        activity.startActivity(galleryIntent);
    }
}
