/*
 * Handles the two buttons in EditActivity's image-source dialog. The gallery or camera button
 * closes imageDialog first and then starts the matching pick; any other id is ignored.
 */
package com.telmebex.fontmagic;

import android.view.View;

class PickSourceClickListener implements android.view.View.OnClickListener
{
    final EditActivity activity;
    PickSourceClickListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.gallery)
        {
            activity.imageDialog.dismiss();
            activity.pickImageFromGallery();
        }
        else if(v.getId()==R.id.camera)
        {
            activity.imageDialog.dismiss();
            activity.launchCamera();
        }
    }


}
