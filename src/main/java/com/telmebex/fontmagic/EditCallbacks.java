/*
 * Permission listener for EditActivity whose onGranted and onDenied are both empty, so neither
 * outcome triggers anything.
 */
package com.telmebex.fontmagic;

class EditCallbacks implements com.telmebex.permission.PermissionListener
{
    final EditActivity activity;
    EditCallbacks(EditActivity activity)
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
