/*
 * Turns a tap on a sticker thumbnail into a sticker on the editor's canvas by finding the
 * thumbnail's id in the sticker id table.
 */
package com.telmebex.fontmagic;

import android.view.View;

class StickerClickListener implements android.view.View.OnClickListener
{
    final EditActivity activity;
    StickerClickListener(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // stickerButtonIds and stickerDrawableIds are parallel arrays. Button i adds sticker i.
        for(int i=0;i<ResourceConfig.stickerButtonIds.length;i++)
        {
            if(v.getId()== ResourceConfig.stickerButtonIds[i])
            {
                activity.addStickerFromResource(ResourceConfig.stickerDrawableIds[i]);
                // The ids are distinct, so the first match ends the search. An id not in the table
                // adds nothing.
                break;
            }
        }
    }

}
