/*
 * Builds its whole screen in code from one ImageView, with no layout, filled with the bitmap
 * decoded from the path extra.
 */
package com.telmebex.fontmagic;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the picture at the file path given in the extra "imagepath".
 */
public class PhotoView extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		// A file that cannot be decoded gives null, leaving the view empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imagepath")));
		setContentView(imageView);
	}
}
