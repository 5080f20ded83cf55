package com.telmebex.fontmagic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class GalleryAdapter extends android.widget.BaseAdapter{
    /**
     * Static, so all adapter instances share one inflater, and each constructor call overwrites it
     * with one obtained from the newest activity.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    private String[] names;
    private String[] paths;

    public GalleryAdapter(Activity a,String[] names,String[] paths) {
        this.activity=a;
        this.names=names;
        this.paths=paths;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setNames(String[] names)
    {
        this.names=names;
    }
    public void setPaths(String[] paths)
    {
        this.paths=paths;
    }
    @Override
    public int getCount() {
        // The count comes from paths alone, so names must be at least as long or getView throws
        // ArrayIndexOutOfBoundsException at names[position].
        return paths.length;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        GalleryViewHolder holder=null;
        if(convertView==null)
        {
            // Inflated with attachToRoot false so the grid_item root keeps its layout params while
            // the GridView adds the view itself.
            vi = inflater.inflate(R.layout.grid_item, parent,false);
            holder=new GalleryViewHolder();
            holder.imageView=(ImageView)vi.findViewById(R.id.imageView);
            holder.textView=(TextView)vi.findViewById(R.id.textView);

            vi.setTag(holder);
        }
        else
            holder=(GalleryViewHolder)vi.getTag();

        // Bind on every call so recycled views show the item at this position
        Picasso.with(activity).load("file://"+paths[position]).placeholder(R.drawable.loading).error(R.drawable.loading).into(holder.imageView);

        // The label is also set on every call, so a recycled cell never keeps the previous item's
        // name.
        holder.textView.setText(names[position]);
        return vi;
    }


}
