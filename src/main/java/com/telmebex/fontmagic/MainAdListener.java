package com.telmebex.fontmagic;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener for MainActivity. Its only override, a(), just calls the superclass.
 */
class MainAdListener extends a_2 {
    final MainActivity activity;
    MainAdListener(MainActivity activity){this.activity=activity;}
    @Override
    public void a() {
        super.a();
    }
}
