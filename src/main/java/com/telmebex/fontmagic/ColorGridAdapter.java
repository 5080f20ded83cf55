/*
 * Supplies a grid with one plain colour swatch per entry in ResourceConfig.colorCodes. Each cell
 * is an ImageView whose background is that colour, and TextColorClickListener later reads the
 * colour back from that background.
 */
package com.telmebex.fontmagic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ColorGridAdapter extends BaseAdapter {


    private Context context;
    public ColorGridAdapter(Context context)
    {
        this.context=context;
    }
    @Override
    public int getCount() {
        return ResourceConfig.colorCodes.length;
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
        ImageView imageView=null;

        if(convertView==null)
        {
            imageView=new ImageView(context);
            // Cells are a fixed 160 by 60 pixels, not scaled for screen density, with 8 pixels of
            // padding on each side.
            imageView.setLayoutParams(new AbsListView.LayoutParams(160,60));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        }
        else
        {
            imageView=(ImageView)convertView;
        }
        // The colour is reset on every call, so a recycled swatch always shows its new position's
        // colour; Color.parseColor throws IllegalArgumentException on a code it cannot parse.
        imageView.setBackgroundColor(Color.parseColor(ResourceConfig.colorCodes[position]));
        return imageView;
    }
}
