package com.telmebex.fontmagic;

import android.view.View;

class FrameClickListener implements android.view.View.OnClickListener
{
    final EditActivity activity;
    FrameClickListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // frameButtonIds and frameDrawableIds are parallel arrays. The chosen id is kept in
        // selectedFrameId so FrameFilterCallback can decode it later.
        for(int i=0;i<ResourceConfig.frameButtonIds.length;i++)
        {
            if(v.getId()== ResourceConfig.frameButtonIds[i])
            {
                activity.selectedFrameId= ResourceConfig.frameDrawableIds[i];
                activity.frameImage.setImageResource(activity.selectedFrameId);
                break;
            }
        }
    }


}
