/*
 * Lists the strings in the given ArrayList, one sample_text_item row each. A SampleTextViewHolder
 * kept as the row's tag lets recycled rows skip findViewById. The list is held by reference, so
 * TextActivity's sampleTexts and this adapter see the same elements in the same order.
 */
package com.telmebex.fontmagic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SampleTextAdapter extends BaseAdapter {

    /**
     * This empty default is always replaced by the constructor's argument.
     */
    ArrayList items=new ArrayList();
    LayoutInflater inflater=null;
    Context context=null;
    public SampleTextAdapter(Context context, ArrayList items)
    {
        this.items=items;
        this.context=context;
        inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return items.size();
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

        SampleTextViewHolder holder=null;
        if(convertView==null)
        {
            holder=new SampleTextViewHolder();
            // Inflated with a null parent, so the layout params declared on the row's root element
            // are not applied.
            convertView=inflater.inflate(R.layout.sample_text_item,null);
            holder.textView=(TextView)convertView.findViewById(R.id.sampletext);
            convertView.setTag(holder);

        }
        else
        {
            holder=(SampleTextViewHolder)convertView.getTag();
        }
        // Each element is cast to CharSequence, so the list must hold only CharSequence values
        // such as the Strings that TextActivity builds.
        holder.textView.setText((CharSequence)items.get(position));
        return convertView;
    }
}
