/*
 * Drives a photo-editing screen whose square canvas layout holds a background picture, with frame,
 * sticker and text layers on top. A bottom menu switches which thumbnail strip is visible, and
 * thumbnail taps go to listener objects built in the constructor. A new background goes from the
 * camera or gallery through a square crop into the canvas by chained startActivityForResult calls,
 * each step keyed by a request code in onActivityResult. Text stickers are read from public static
 * fields once the text screen returns. Saving uses the canvas drawing cache, and most results and
 * menu picks first try to show an interstitial ad.
 */
package com.telmebex.fontmagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sticker.stickerview.BitmapSticker;
import com.sticker.stickerview.StickerView;
import com.sticker.stickerview.TextSticker;
import com.telmebex.colorpicker.ColorPickerDialog;
import com.telmebex.permission.PermissionManager;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EditActivity extends PermissionManager implements
		android.view.View.OnClickListener {
	// Request Codes for Interface Actions
	final private int CAMERA_REQUEST_CODE = 200;
	final private int PICK_REQUEST_CODE = 300;
	final private int CROP_REQUEST_CODE = 400;
	final private int TEXT_REQUEST_CODE = 1000;

	// Image Handlers
	private Bitmap photoBitmap;
	private ImageView selectedImage;

	/**
	 * Thumbnail strips; onClick leaves at most one of them visible at a time.
	 */
	private HorizontalScrollView imageScroll, frameScroll, stickerScroll;
	private LinearLayout imageThumbs, frameThumbs, stickerThumbs;
	private View menuButtonView, imageDialogView;
	private View.OnClickListener pickerClickListener, imageThumbClickListener,
			frameThumbClickListener, stickerThumbClickListener;
	/**
	 * Extra panels: frameLayout shows with the frame strip and imageLayout with the background
	 * strip.
	 */
	private RelativeLayout frameLayout, imageLayout;
	// Menu Buttons Image Handlers
	private ImageView galleryButtonImage, stickerButtonImage, frameButtonImage,
			textButtonImage;

	// Saved Image Path
	String savedImagePath;

	// Interstitial AD
	private InterstitialAd interstitialAd;
	// Drawable id of the chosen frame, 0 until one is chosen
	int selectedFrameId = 0;

	// Sticker Handler
	private StickerView stickerView;

	/**
	 * Text sticker settings read by addTextSticker; being public and static, they can be written
	 * outside this activity instance before the text result is handled.
	 */
	public static String stickerText;
	public static Typeface textTypeface;
	public static float textSize;
	public static int textColor;

	ImageView frameImage;
	/**
	 * The square view that carries the photo as its background and whose drawing cache
	 * getCanvasBitmap returns.
	 */
	RelativeLayout canvasLayout;

	/**
	 * Built once by setupImageDialog and shown again on each onImageSelect.
	 */
	AlertDialog imageDialog;

	/**
	 * Each listener is given this activity and built once per instance, so the same four objects
	 * are attached to every thumbnail and picker button later in onCreate.
	 */
	public EditActivity()
	{
		pickerClickListener = new PickSourceClickListener(this);
		imageThumbClickListener = new BackgroundClickListener(this);
		frameThumbClickListener = new FrameClickListener(this);
		stickerThumbClickListener = new StickerClickListener(this);
	}

	/**
	 * Tints by drawing the bitmap onto itself through a LightingColorFilter: each channel is
	 * scaled by the matching channel of color over 255, so white leaves pixels unchanged and
	 * 0xFF0000 keeps only red, while the add value 1 raises blue by one step. The result is one
	 * pixel narrower and shorter than bm.
	 */
	Bitmap tintBitmap(Bitmap bm, int color)
	{
		// Create a copy of the original bitmap, one pixel smaller in each dimension.
		Bitmap dest = Bitmap.createBitmap(bm, 0, 0, bm.getWidth() - 1,
				bm.getHeight() - 1);

		// Create new paint with the color.
		Paint p = new Paint();
		ColorFilter filter = new LightingColorFilter(color, 1);
		p.setColorFilter(filter);
		// new Canvas with the bitmap.
		Canvas canvas = new Canvas(dest);
		// Now we draw the bitmap with the paint. that tints it.
		canvas.drawBitmap(dest, 0, 0, p);

		return dest;
	}

	// Gets Temporary Image Storage File
	private File getTempImageFile(Context context)
	{
		// The folder sits directly under external storage, and mkdir creates only that one level.
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "PhotoBlender");
		if (!file.exists())
		{
			file.mkdir();
		}
		// The same fixed name serves as the camera output in launchCamera and as the crop input
		// for the camera result, so each capture overwrites the last one.
		return new File(file, "tmpimage.tmp");
	}

	// Gets Path From URI
	private String getPathFromUri(Uri contentUri)
	{
		// Reads the MediaStore DATA column of the first row; a null cursor or any throwable while
		// reading falls back to the URI's own path. The result can still be null, which the pick
		// handler checks.
		String res = null;
		Cursor cursor = getContentResolver().query(contentUri, null, null, null,
				null);
		if (cursor == null)
		{
			res = contentUri.getPath();
		}
		else
		{
			try
			{
				cursor.moveToFirst();
				int column_index = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				res = cursor.getString(column_index);
			}
			catch (Throwable e)
			{
				res = contentUri.getPath();
			}
			finally
			{
				// Closing in finally releases the cursor on both the success and the fallback
				// path.
				cursor.close();
			}
		}
		return res;
	}

	// Saves Bitmap To Gallery
	void saveBitmapToGallery(Bitmap bitmap)
	{
		// Names are timestamps down to the second, so two saves in the same second get the same
		// file name.
		String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
				.format(new Date());
		String fileName = date + "_IMG.png";
		File sdCardDirectory = Environment.getExternalStorageDirectory();
		// The folder suffix is appended to the root path as plain text, and mkdir creates only its
		// last level.
		File dir = new File(sdCardDirectory.getAbsolutePath()
				+ ResourceConfig.saveFolder);
		if (!dir.exists())
		{
			dir.mkdir();
		}
		File image = new File(dir, fileName);
		FileOutputStream fos = null;
		// savedImagePath stays null unless the whole picture was written and the file closed.
		savedImagePath = null;
		try
		{
			fos = new FileOutputStream(image);
			// PNG is lossless, so the quality value has no effect; written records whether
			// compress succeeded.
			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			if (written)
			{
				savedImagePath = image.getAbsolutePath();
			}
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
			try
			{
				// fos cannot be null here: a failure to open throws FileNotFoundException, caught
				// above, so only write, flush or close errors arrive here.
				fos.close();
			}
			catch (IOException closeError)
			{
			}
		}
	}

	/**
	 * Binds Menu Button Click to Listen.
	 * @param view
	 */
	private void bindMenuButtons(View view)
	{
		// Click targets are found in the passed view, but the highlight images below are looked up
		// on the whole activity layout. onClick uses all four image fields, so this must run
		// before any menu click.
		view.findViewById(R.id.btn_gallery).setOnClickListener(this);
		view.findViewById(R.id.btn_text).setOnClickListener(this);
		view.findViewById(R.id.btn_frame).setOnClickListener(this);
		view.findViewById(R.id.btn_sticker).setOnClickListener(this);

		// Holds the Views to set color for Highlighting.
		galleryButtonImage = (ImageView) findViewById(R.id.btn_gallery_img);
		frameButtonImage = (ImageView) findViewById(R.id.btn_frame_img);
		stickerButtonImage = (ImageView) findViewById(R.id.btn_sticker_img);
		textButtonImage = (ImageView) findViewById(R.id.btn_text_img);
	}

	/**
	 * Add stickers to the view from resources
	 * @param resourceId
	 */
	final void addStickerFromResource(int resourceId)
	{
		// Decodes the resource bitmap and hands it to the sticker view as a new sticker.
		stickerView.addSticker(new BitmapSticker(
				BitmapFactory.decodeResource(getResources(), resourceId)));
	}

	/**
	 * Gets Drawable, api-lv independent-way
	 * @param resId
	 * @return
	 */
	final Drawable getDrawableCompat(int resId)
	{
		// From API 23 the drawable comes from ContextCompat; older versions call
		// Resources.getDrawable(int) directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			return ContextCompat.getDrawable(this, resId);
		}
		else
		{
			return getResources().getDrawable(resId);
		}
	}

	// Gets pixels from a dp count
	private int dpToPixels(int dp)
	{
		Resources r = getResources();
		// Multiplies by screen density and truncates: 60 dp at density 2.0 gives 120 px, and 5 dp
		// at 1.5 gives 7.5, cut to 7.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, r.getDisplayMetrics());
		return px;
	}

	/**
	 * Same choice as getDrawableCompat, but the switch happens at API 22 instead of 23.
	 */
	private Drawable getDrawableCompatLegacy(int resid)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			return ContextCompat.getDrawable(EditActivity.this, resid);
		}
		else
		{
			return getResources().getDrawable(resid);
		}
	}

	private void showInterstitialAd()
	{
		// If no ad has loaded, nothing happens and no new load is requested here. After a show,
		// the next ad is requested at once so a later call can show again.
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	// Saves Canvas Image
	private void saveImage()
	{
		new SaveImageTask(this).execute();
	}

	// Prepares Drawing Cache of Canvas Layout
	final Bitmap getCanvasBitmap()
	{
		// The cache stays enabled after this call, and the returned bitmap is the view's own cache
		// rather than a separate copy.
		canvasLayout.setDrawingCacheEnabled(true);
		return canvasLayout.getDrawingCache();
	}

	// Setups The Image Picker Dialog Box
	private void setupImageDialog()
	{
		// Built once in onCreate. The window background is made transparent so only the inflated
		// layout shows, and its size comes from two dimension resources.
		imageDialogView = LayoutInflater.from(this).inflate(
				R.layout.layout_image_dialog, null, false);
		imageDialog = new AlertDialog.Builder(this, R.style.CustomDialog)
				.setView(imageDialogView).setCancelable(true).create();
		// Transparent Background
		imageDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// Dialog Size
		imageDialog.getWindow().setLayout(
				(int) getResources().getDimension(R.dimen.image_picker_width),
				(int) getResources()
				.getDimension(R.dimen.image_picker_height));
		// Gallery Photo Pick Button
		imageDialogView.findViewById(R.id.gallery).setOnClickListener(
				pickerClickListener);
		// Camera Photo Pick Button
		imageDialogView.findViewById(R.id.camera).setOnClickListener(
				pickerClickListener);
	}

	/**
	 * Opens Camera On request
	 */
	final void launchCamera()
	{
		// The camera writes the full photo to the temp file rather than into the result, so the
		// camera result reads that file and ignores the data intent.
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		i.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(getTempImageFile(this)));
		startActivityForResult(i, CAMERA_REQUEST_CODE);
	}

	// Opens Gallery On request
	final void pickImageFromGallery()
	{
		// The chosen image comes back as a URI in the result's data.
		Intent pickImageIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pickImageIntent, PICK_REQUEST_CODE);
	}

	final void refreshStickerView()
	{
		// Turns the sticker option controls on and forces a redraw.
		stickerView.setShowOptions(true);

		stickerView.invalidate();
	}

	/**
	 * Add text to StickerView
	 */
	private void addTextSticker()
	{
		// Takes all four values from the static text fields, and the sticker view's own color and
		// typeface are set to match before the sticker is added.
		TextSticker sticker = new TextSticker(stickerText, textSize,
				textTypeface, textColor);

		stickerView.setTextColor(textColor);
		stickerView.setTypeface(textTypeface);

		stickerView.addSticker(sticker);
	}

	// Populates the Image Thumbnails
	private void populateImageThumbs()
	{
		// Each thumbnail is a 60 dp square with a 5 dp gap on its right, and its view id comes
		// from the parallel id array, so imageIds needs at least as many entries as imageThumbs.
		for (int i = 0; i < ResourceConfig.imageThumbs.length; i++)
		{
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					dpToPixels(60), dpToPixels(60));
			params.rightMargin = dpToPixels(5);
			iv.setLayoutParams(params);
			iv.setImageResource(ResourceConfig.imageThumbs[i]);
			iv.setId(ResourceConfig.imageIds[i]);
			imageThumbs.addView(iv);
			iv.setOnClickListener(imageThumbClickListener);
		}
	}

	// Populates the Frame Thumbnails
	private void populateFrameThumbs()
	{
		for (int i = 0; i < ResourceConfig.frameThumbs.length; i++)
		{
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					dpToPixels(60), dpToPixels(60));
			params.rightMargin = dpToPixels(5);
			iv.setLayoutParams(params);
			iv.setImageResource(ResourceConfig.frameThumbs[i]);
			iv.setId(ResourceConfig.frameIds[i]);
			frameThumbs.addView(iv);
			iv.setOnClickListener(frameThumbClickListener);
		}
	}

	// Populates the Sticker Thumbnails
	private void populateStickerThumbs()
	{
		// The loop is bounded by stickerIds but also indexes stickerThumbs, so stickerThumbs must
		// be at least as long.
		for (int i = 0; i < ResourceConfig.stickerIds.length; i++)
		{
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					dpToPixels(60), dpToPixels(60));
			params.rightMargin = dpToPixels(5);
			iv.setLayoutParams(params);
			iv.setImageResource(ResourceConfig.stickerThumbs[i]);
			iv.setId(ResourceConfig.stickerIds[i]);
			stickerThumbs.addView(iv);
			iv.setOnClickListener(stickerThumbClickListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving the canvas as it was.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			// First step of the camera path: crop the temp file the camera just wrote. aspectX and
			// aspectY of 3 ask for a square, matching the square canvas.
			case CAMERA_REQUEST_CODE:
				showInterstitialAd();
				// if Result is for normal cropping
				Intent camera_cropIntent = new Intent(EditActivity.this,
						CropImage.class);

				camera_cropIntent.putExtra("image-path",
						getTempImageFile(EditActivity.this).toString());
				camera_cropIntent.putExtra("aspectX", 3);
				camera_cropIntent.putExtra("aspectY", 3);

				startActivityForResult(camera_cropIntent, CROP_REQUEST_CODE);
				break;
			case PICK_REQUEST_CODE:
				showInterstitialAd();
				Uri selectedImageUri = data.getData();
				String path = getPathFromUri(selectedImageUri);
				// Without a file path there is nothing to crop, so the background stays as it was.
				if (path == null)
				{
					break;
				}
				// if Result is for normal cropping
				Intent pick_cropIntent = new Intent(EditActivity.this,
						CropImage.class);
				pick_cropIntent.putExtra("image-path", path);
				pick_cropIntent.putExtra("aspectX", 3);
				pick_cropIntent.putExtra("aspectY", 3);

				startActivityForResult(pick_cropIntent, CROP_REQUEST_CODE);
				break;
			// Last step of both paths: the crop screen returns the path of the cropped file.
			case CROP_REQUEST_CODE:
				showInterstitialAd();
				String resultImagePath = data
				.getStringExtra("image-path");
				// A crop result without a path is ignored. Otherwise the file is decoded and
				// copied to RGB_565, which uses 2 bytes per pixel and drops alpha: a 1080 by 1080
				// picture takes 2,332,800 bytes instead of 4,665,600 in ARGB_8888.
				if (resultImagePath != null)
				{
					// Load the cropped bitmap as the canvas background.
					photoBitmap = BitmapFactory.decodeFile(resultImagePath)
							.copy(Bitmap.Config.RGB_565, false);
					canvasLayout.setBackground(new BitmapDrawable(getResources(), photoBitmap));
				}
				break;
			// After Text is chosen, add it to the Canvas
			case TEXT_REQUEST_CODE:
				showInterstitialAd();
				// The sticker text comes from the static fields, not from the result intent.
				addTextSticker();
				break;
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		// Each menu button highlights itself and resets the other three, then shows its own strip:
		// background with imageLayout, frame with frameLayout, and sticker alone. Text hides every
		// strip and opens the text screen.
		switch (view.getId())
		{
		case R.id.btn_gallery:
			galleryButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg_active));
			frameButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			stickerButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			textButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			imageScroll.setVisibility(View.VISIBLE);
			imageLayout.setVisibility(View.VISIBLE);
			frameScroll.setVisibility(View.GONE);
			stickerScroll.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_text:
			galleryButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			frameButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			stickerButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			textButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg_active));
			imageScroll.setVisibility(View.GONE);
			frameScroll.setVisibility(View.GONE);
			stickerScroll.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
			imageLayout.setVisibility(View.GONE);
			// A text sticker is added only when this screen returns RESULT_OK.
			startActivityForResult(new Intent(this, TextActivity.class),
					TEXT_REQUEST_CODE);
			break;
		case R.id.btn_frame:
			galleryButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			frameButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg_active));
			stickerButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			textButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			imageScroll.setVisibility(View.GONE);
			imageLayout.setVisibility(View.GONE);
			frameScroll.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.VISIBLE);
			stickerScroll.setVisibility(View.GONE);
			break;
		case R.id.btn_sticker:
			galleryButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			frameButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			stickerButtonImage
			.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg_active));
			textButtonImage.setBackground(getDrawableCompat(R.drawable.menu_btn_img_bg));
			imageScroll.setVisibility(View.GONE);
			imageLayout.setVisibility(View.GONE);
			frameScroll.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
			stickerScroll.setVisibility(View.VISIBLE);
			break;
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		// Make this Activity Full Screen
		getWindow()
		.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// bind views for setup
		canvasLayout = (RelativeLayout) findViewById(R.id.canvas_layout);
		// Height is also taken from the screen width, making the canvas a square as wide as the
		// display.
		canvasLayout.getLayoutParams().width = getResources()
				.getDisplayMetrics().widthPixels;
		canvasLayout.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels;
		menuButtonView = findViewById(R.id.menu_btn_view);
		imageThumbs = (LinearLayout) findViewById(R.id.image_ll);
		frameThumbs = (LinearLayout) findViewById(R.id.frame_ll);
		stickerThumbs = (LinearLayout) findViewById(R.id.sticker_ll);

		imageScroll = (HorizontalScrollView) findViewById(R.id.image_hs);
		frameScroll = (HorizontalScrollView) findViewById(R.id.frame_hs);
		stickerScroll = (HorizontalScrollView) findViewById(R.id.sticker_hs);

		frameLayout = (RelativeLayout) findViewById(R.id.frame_rl);
		frameImage = (ImageView) findViewById(R.id.frame_imageView);

		imageLayout = (RelativeLayout) findViewById(R.id.image_rl);
		selectedImage = (ImageView) findViewById(R.id.image_select);

		// stickerView
		stickerView = (StickerView) findViewById(R.id.stickerView);

		// Managing Permissions
		setPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
		.setListener(new EditCallbacks(this))
		.setRequestCode(MainActivity.DEFAULT_REQUEST_CODE);
		// Admob Setup

		// Interstitial Ad
		interstitialAd = new InterstitialAd(this);
		// The permission chain above acts at once: setRequestCode either requests the missing
		// permission or calls the listener's onGranted right away, before the ad, default view and
		// thumbnails below are set up.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad));
		// The first ad is requested here; later ones are requested only after showInterstitialAd
		// shows one.
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new EditAdListener(this));

		// Setup The Default View
		canvasLayout.setBackground(getDrawableCompatLegacy(ResourceConfig.backgroundImages[0]));
		// No strip or panel shows until a menu button is pressed.
		imageScroll.setVisibility(View.GONE);
		imageLayout.setVisibility(View.GONE);
		frameScroll.setVisibility(View.GONE);
		stickerScroll.setVisibility(View.GONE);
		frameLayout.setVisibility(View.GONE);
		// bindMenuButtons needs the menuButtonView found above; the dialog and thumbnail strips
		// are built once every view is bound.
		bindMenuButtons(menuButtonView);
		setupImageDialog();
		// Thumb Nail Bar
		populateImageThumbs();
		populateFrameThumbs();
		populateStickerThumbs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_edit, menu);
		// Returning true shows the inflated menu.
		return true;
	}

	/**
	 * Frame Color Click Handler
	 * @param view
	 */
	public void onFrameColor(View view)
	{
		// The picker starts on white and reports the chosen color to FrameFilterCallback.
		new ColorPickerDialog(EditActivity.this, R.style.ColorPickerTheme, Color.WHITE,
				new FrameFilterCallback(this)).show();
	}

	/**
	 * Image Change Click Handler.
	 * @param view
	 */
	public void onImageSelect(View view)
	{
		// The size is applied before show() and again after it, since showing the dialog can lay
		// its window out again.
		imageDialog.getWindow().setLayout(
				(int) getResources().getDimension(R.dimen.image_picker_width),
				(int) getResources().getDimension(
						R.dimen.image_picker_height));
		imageDialog.show();
		imageDialog.getWindow().setLayout(
				(int) getResources().getDimension(R.dimen.image_picker_width),
				(int) getResources().getDimension(
						R.dimen.image_picker_height));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isHandled = false;
		if (item.getItemId() == R.id.save)
		{
			// showInterstitialAd runs first for every item, including ones passed to the
			// superclass.
			showInterstitialAd();
			saveImage();
			isHandled = true;
		}
		else if (item.getItemId() == R.id.home_activity)
		{
			showInterstitialAd();
			startActivity(new Intent(this, MainActivity.class));
			// finish() removes this editor, so going back from the new home screen does not return
			// here.
			finish();
			isHandled = true;
		}
		else if (item.getItemId() == android.R.id.home)
		{
			showInterstitialAd();
			NavUtils.navigateUpFromSameTask(this);
			isHandled = true;
		}
		else
		{
			showInterstitialAd();
			isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}
}
