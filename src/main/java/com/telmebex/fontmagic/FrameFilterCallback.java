package com.telmebex.fontmagic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

/**
 * Tints the selected frame with the picked color.
 */
class FrameFilterCallback implements com.telmebex.color.ColorSelectedListener
{
    final EditActivity activity;
    FrameFilterCallback(EditActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onColorSelected(int color) {
        // The frame is decoded fresh from selectedFrameId each time, so a tint starts from the
        // resource and not from an earlier tinted bitmap. A null result means no frame has been
        // chosen.
        Bitmap original= BitmapFactory.decodeResource(activity.getResources(),activity.selectedFrameId);
        if(original!=null) {
            original = activity.tintBitmap(original, color);
            activity.frameImage.setImageBitmap(original);
        }
        else
            Toast.makeText(activity, "Please select your frame", Toast.LENGTH_SHORT).show();
    }

}
