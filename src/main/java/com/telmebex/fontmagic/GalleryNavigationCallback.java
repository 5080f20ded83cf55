/*
 * Permission listener that opens GalleryActivity once the permission is granted; onDenied is
 * empty, so a denial starts nothing.
 */
package com.telmebex.fontmagic;

import android.content.Intent;

class GalleryNavigationCallback implements com.telmebex.permission.PermissionListener
{
    final MainActivity activity;
    GalleryNavigationCallback(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onGranted() {
        Intent galleryIntent=new Intent(activity, GalleryActivity.class);
        activity.startActivity(galleryIntent);
    }

    @Override
    public void onDenied() {

    }

}
