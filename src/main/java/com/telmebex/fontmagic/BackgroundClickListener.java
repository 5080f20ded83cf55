/*
 * Sets EditActivity's canvas background when a background button is clicked: the clicked view's id
 * is looked up in ResourceConfig.backgroundButtonIds and the drawable at the same index in
 * backgroundDrawableIds is applied; an id with no match changes nothing.
 */
package com.telmebex.fontmagic;

import android.view.View;

class BackgroundClickListener implements android.view.View.OnClickListener
{
    final EditActivity activity;
    BackgroundClickListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        for(int i=0;i<ResourceConfig.backgroundButtonIds.length;i++)
        {
            if(v.getId()== ResourceConfig.backgroundButtonIds[i])
            {
                activity.canvasLayout.setBackground(activity.getDrawableCompat(ResourceConfig.backgroundDrawableIds[i]));
                break;
            }
        }
    }



}
