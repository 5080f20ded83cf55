/*
 * Lists every file in the save folder in a grid, using two parallel arrays of names and absolute
 * paths where index i describes the same file. loadImages reads the folder and attaches a new
 * GalleryAdapter and item click listener. It runs in onCreate and again in each onResume, which
 * then pushes the arrays into the adapter, so files saved while away appear on return.
 */
package com.telmebex.fontmagic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class GalleryActivity extends AppCompatActivity {

	private GridView gridView;

	private GalleryAdapter imageAdapter;

	/**
	 * Start empty, so the adapter gets no entries if the folder cannot be listed.
	 */
	String imagePaths[] = new String[0];
	private String imageNames[] = new String[0];

	private File imageDir, imageFiles[];

	private AdView adView;

	private void loadImages() {
		imageDir = new File(Environment.getExternalStorageDirectory()
				+ ResourceConfig.saveFolder);
		if (!imageDir.exists()) {
			// mkdirs also creates any missing parent folders.
			imageDir.mkdirs();
		}
		// If the path is not a directory, the arrays keep their previous values, which are empty on
		// the first load. An unreadable folder lists as empty.
		if (imageDir.isDirectory()) {
			imageFiles = imageDir.listFiles();
			if (imageFiles == null) {
				imageFiles = new File[0];
			}
			imagePaths = new String[imageFiles.length];
			imageNames = new String[imageFiles.length];
			for (int i = 0; i < imageFiles.length; i++) {
				imagePaths[i] = imageFiles[i].getAbsolutePath();
				imageNames[i] = imageFiles[i].getName();
			}
		}
		gridView = (GridView) findViewById(R.id.gridView);

		imageAdapter = new GalleryAdapter(this, imageNames, imagePaths);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView for the no-title feature to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		loadImages();

		// AdView
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = false;
		if (item.getItemId() == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(this);
			isHandled = true;
		} else {
			isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the folder is read twice on first display.
		loadImages();
		imageAdapter.setNames(imageNames);
		imageAdapter.setPaths(imagePaths);
		imageAdapter.notifyDataSetChanged();
		gridView.invalidate();

	}
}
