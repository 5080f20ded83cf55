package com.telmebex.fontmagic;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for EditActivity. Its only override, onAdLoaded(), just calls the superclass.
 */
class EditAdListener extends AdListener
{
    final EditActivity activity;
    EditAdListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

}
