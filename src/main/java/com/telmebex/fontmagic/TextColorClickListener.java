/*
 * Applies a swatch's colour to TextActivity's editText by reading the clicked cell's background.
 * The cast needs a ColorDrawable, which is what setBackgroundColor in ColorGridAdapter produces.
 */
package com.telmebex.fontmagic;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

class TextColorClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TextActivity activity;
    TextColorClickListener(TextActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ColorDrawable drawable=(ColorDrawable)view.getBackground();
        activity.editText.setTextColor(drawable.getColor());

    }

}
