/*
 * Applies the tapped font preview's typeface to TextActivity's editText. The clicked view must be
 * a TextView, as FontPreviewAdapter supplies, so the font is taken from the cell itself.
 */
package com.telmebex.fontmagic;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TypefaceClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TextActivity activity;
    TypefaceClickListener(TextActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Typeface typeface=((TextView)view).getTypeface();
        activity.editText.setTypeface(typeface);
    }

}
