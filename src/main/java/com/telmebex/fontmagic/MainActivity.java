package com.telmebex.fontmagic;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telmebex.permission.PermissionManager;

/**
 * Extends PermissionManager so storage requests made here report back to this activity's listener.
 */
public class MainActivity extends PermissionManager {
	/**
	 * Device ScreenWidth and Height references if needed
	 */
	public static int screenWidth = 0, screenHeight = 0;
	/**
	 * Request Code for Normal Permission Request.
	 */
	static final int DEFAULT_REQUEST_CODE = 57;
	/**
	 * Developer Information
	 */
	final String developerUrl = "http://play.google.com/store/apps/developer?id=examplestudio";

	/**
	 * App Information
	 */
	final String playStoreUrl = "http://play.google.com/store/apps/details?id=com.examplestudio.photoblenderfx";
	/**
	 * Photo Request Codes
	 */
	private final int imageRequestCode = 100, cameraRequestCode = 200,
			pickRequestCode = 300;

	/**
	 * Animation and Others.
	 */
	private AdView adView;
	private Animation giftAnimation, giftTextAnimation;
	private TextView titleText = null;

	/**
	 * Gooogle AdMob Reference
	 */
	InterstitialAd interstitialAd = null;

	/**
	 * Checks where we need to manage permission at run time
	 * 
	 * @return true if we need to ask for permission at run time
	 */
	private boolean requiresRuntimePermissions() {
		// Default, we need to get permission at the time of installation
		// This is done for API-Level's greater than or equal to 23
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Load the Edit Activity If interstitial ad is loaded then, show the ad and
	 * then load the edit activity.
	 */
	private void openEditorWithAd() {
		// Once the ad is shown, MainAdListener is replaced, so later events from this ad go to
		// MainEditAdListener. Without a loaded ad, the editor opens directly.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new MainEditAdListener(this));
		} else {
			// If interstitial ad is not loaded, open Photo Edit Activity
			startActivity(new Intent(this, EditActivity.class));
		}
	}

	/**
	 * Load the Gallery Activity If interstitial ad is loaded then, show the ad
	 * and then load the gallery activity.
	 */
	private void openGalleryWithAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new MainGalleryAdListener(this));
		} else {
			// If interstitial ad is not loaded, open Gallery Activity
			startActivity(new Intent(this, GalleryActivity.class));
		}
	}

	/**
	 * Shows Exit Dialog Box on the Screen.
	 */

	private void showExitDialog() {
		// Three buttons: the neutral one exits, the negative one dismisses, and the positive one
		// goes to rating.
		new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setMessage(getResources().getString(R.string.exit_msg))
				.setNeutralButton("Exit",
						new ExitDialogListener(this))
				.setNegativeButton("No", new DismissDialogListener(this))
				.setPositiveButton("Yes", new RateDialogListener(this)).create().show();

	}

	/**
	 * OnClick Handler - Calls the Function to load the Gallery Activity
	 *
	 * @param view
	 */
	public void onAlbum(View view) {
		// Below API 23 the gallery opens directly. From API 23 it opens only through
		// GalleryNavigationCallback, either at once when already granted or after the system
		// dialog.
		if (requiresRuntimePermissions()) {
			// Get Read and Write Permission, and launch the gallery activity
			setPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.setListener(new GalleryNavigationCallback(this))
					.setRequestCode(DEFAULT_REQUEST_CODE);
		} else {
			// No Permission needed, launch the gallery activity
			startActivity(new Intent(this, GalleryActivity.class));
		}
	}

	/**
	 * Overriding the Default Back Press Functionality
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * OnClick Handler - Calls the Function to load the Gallery Activity
	 *
	 * @param view
	 */
	public void onCamera(View view) {
		// Open Gallery from Intent
		openGalleryWithAd();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({
			"NewApi", "InlinedApi"
	})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startscreen);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().hide();

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		giftAnimation = AnimationUtils.loadAnimation(this, R.anim.gift_anim);
		giftTextAnimation = AnimationUtils.loadAnimation(this,
				R.anim.gift_text_anim);

		// The SDK is initialised before the banner and interstitial requests below.
		MobileAds.initialize(getApplicationContext(),
				"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		// AdView
		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad));
		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new MainAdListener(this));

		// When the permission is already held, MainCallbacks.onGranted fires synchronously inside
		// this chain.
		if (requiresRuntimePermissions()) {
			setPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.setListener(new MainCallbacks(this))
					.setRequestCode(DEFAULT_REQUEST_CODE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * OnClick Handler - Opens the developer page on the Play Store
	 *
	 * @param view
	 */

	@SuppressLint("InlinedApi")
	public void onMore(View view) {
		Uri uri = Uri
				.parse("market://developer?id=examplestudio");
		Intent goToPlay = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
		// opens it as a separate task, and the InlinedApi suppression covers that constant on
		// older levels.
		goToPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(goToPlay);
		} catch (ActivityNotFoundException e) {
			// if there is not Google Play store installed
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl)));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * OnClick Handler - Opens this app's page on the Play Store
	 *
	 * @param view
	 */

	@SuppressLint("InlinedApi")
	public void onRate(View view) {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToPlay = new Intent(Intent.ACTION_VIEW, uri);
		goToPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(goToPlay);
		} catch (ActivityNotFoundException e) {
			// if there is not Google Play store installed
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}

	}

	/**
	 * Handling click event on the start button, launches the editor.
	 *
	 * @param	View	The View on which the event is called.
	 */
	public void onStart(final View view) {
		openEditorWithAd();
	}

}
