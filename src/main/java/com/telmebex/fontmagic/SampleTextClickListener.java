/*
 * Copies the tapped sample into TextActivity's editText by indexing sampleTexts with the row
 * position; the indexes match because the same list backs the list's adapter.
 */
package com.telmebex.fontmagic;

import android.view.View;
import android.widget.AdapterView;

class SampleTextClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final TextActivity activity;
    SampleTextClickListener(TextActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editText.setText((CharSequence)activity.sampleTexts.get(position));
    }

}
