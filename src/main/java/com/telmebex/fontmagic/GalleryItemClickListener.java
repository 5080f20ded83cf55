/*
 * Opens PhotoView for the tapped gallery cell. The file path is taken from activity.imagePaths at
 * the clicked position and passed under the extra key "imagepath", the same key SaveImageTask
 * uses.
 */
package com.telmebex.fontmagic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final GalleryActivity activity;
    GalleryItemClickListener(GalleryActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent photoIntent=new Intent(activity,PhotoView.class);
        photoIntent.putExtra("imagepath",activity.imagePaths[position]);
        activity.startActivity(photoIntent);
    }


}
