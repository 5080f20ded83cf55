/*
 * Caches a gallery cell's image and label views; it is stored as the cell's tag.
 */
package com.telmebex.fontmagic;

import android.widget.ImageView;
import android.widget.TextView;

class GalleryViewHolder {
    ImageView imageView;
    TextView textView;
}
