/*
 * Permission listener for MainActivity with empty onGranted and onDenied, so neither outcome
 * triggers anything.
 */
package com.telmebex.fontmagic;

class MainCallbacks implements com.telmebex.permission.PermissionListener{
    final MainActivity activity;
    MainCallbacks(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }

}
