/*
 * Holds a sample row's text view and is kept as the row's tag for reuse.
 */
package com.telmebex.fontmagic;

import android.widget.TextView;

public class SampleTextViewHolder {
    TextView textView=null;
}
