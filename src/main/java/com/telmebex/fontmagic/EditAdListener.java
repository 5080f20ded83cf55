package com.telmebex.fontmagic;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener for EditActivity. Its only override, a(), just calls the superclass.
 */
class EditAdListener extends a_2
{
    final EditActivity activity;
    EditAdListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void a() {
        super.a();
    }

}
