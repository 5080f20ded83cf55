/*
 * Fills a grid with one preview cell per font path in ResourceConfig.fontPaths. Each cell is a
 * white "ABCDEF" label drawn in that asset font, and TypefaceClickListener later takes the
 * typeface straight from the clicked label.
 */
package com.telmebex.fontmagic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontPreviewAdapter extends BaseAdapter {

    private Context context;
    public FontPreviewAdapter(Context context)
    {
        this.context=context;
    }
    @Override
    public int getCount() {
        return ResourceConfig.fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView=null;

        if(convertView==null)
        {
            textView=new TextView(context);
            // Fixed 160 by 60 pixel cells with 8 pixels of padding, matching the colour grid's
            // cell size.
            textView.setLayoutParams(new AbsListView.LayoutParams(160,60));
            textView.setPadding(8, 8, 8, 8);
        }
        else
        {
            textView=(TextView)convertView;
        }
        // The typeface is built from the asset on every getView call, recycled view or not, so a
        // reused cell always switches to its own position's font.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), ResourceConfig.fontPaths[position]);
        textView.setText("ABCDEF");
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(tf);
        return textView;
    }
}
