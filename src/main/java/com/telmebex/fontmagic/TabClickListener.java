/*
 * Routes taps on TextActivity's three tab labels to the matching show method: the sample list, the
 * font grid or the colour grid. Any other id matches no case and does nothing.
 */
package com.telmebex.fontmagic;

import android.view.View;

class TabClickListener implements android.view.View.OnClickListener
{
    final TextActivity activity;
    TabClickListener(TextActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.sample_textview:
                activity.showSampleTab();
                break;
            case R.id.style_textview:
                activity.showFontTab();
                break;
            case R.id.color_textview:
                activity.showColorTab();
                break;
        }
    }

}
