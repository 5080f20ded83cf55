/*
 * Checks the start screen: its banner, its five buttons and where each leads, and the exit dialog.
 * Start and Camera go through the interstitial ad, so nothing starts until the main looper idles
 * and the ad closes; with no ad loaded, Start goes straight on. nextStarted turns each started
 * intent into a class name or, for store and web links, the Uri text, so one comparison covers
 * both.
 */
package com.telmebex.fontmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    private Button button(String word) {
        ArrayList<View> views = new ArrayList<>();
        // Finds views by their displayed text and takes the first one that matches, so a word that
        // fits two buttons picks whichever comes first in the tree.
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        return (Button) views.get(0);
    }

    /** The next activity started, by class or by address, passing over permission requests. */
    private String nextStarted() {
        Intent intent = EditActivityTest.nextStarted(activity);
        // Returns null when nothing was started. Implicit intents have no component, so their data
        // Uri is used instead.
        return intent == null ? null
                : intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getData().toString();
    }

    @Test
    public void opensWithBannerAndFiveButtonsAndAsksForStorage() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        for (String word : new String[] {"Start", "Album", "Camera", "More", "Rate"}) {
            assertTrue(word, button(word).hasOnClickListeners());
        }
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadow.getLastRequestedPermission().requestedPermissions[0]);
        // An interstitial is loaded at launch, ready for Start.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void startOpensTheEditorOnceTheAdHasClosed() {
        button("Start").performClick();
        // Nothing has started yet: the ad is showing, and the editor opens only after it closes.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditActivity.class.getName(), nextStarted());
        // A fresh ad is loaded for the next time.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void startWithNoAdLoadedOpensTheEditorAtOnce() {
        // Showing the ad now uses it up, so Start finds none loaded.
        activity.interstitialAd.show();
        shadowOf(Looper.getMainLooper()).idle();
        button("Start").performClick();
        assertEquals(EditActivity.class.getName(), nextStarted());
    }

    @Test
    public void albumOpensTheGalleryOnlyWhenGranted() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        button("Album").performClick();
        // Album asks for storage first. A denial starts nothing, and a grant opens the gallery.
        activity.onRequestPermissionsResult(MainActivity.DEFAULT_REQUEST_CODE, storage,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());
        button("Album").performClick();
        activity.onRequestPermissionsResult(MainActivity.DEFAULT_REQUEST_CODE, storage,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(GalleryActivity.class.getName(), nextStarted());
    }

    @Test
    public void cameraOpensTheGalleryThroughTheAd() {
        button("Camera").performClick();
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        // Camera, like Start, waits on the ad, but leads to GalleryActivity.
        assertEquals(GalleryActivity.class.getName(), nextStarted());
    }

    @Test
    public void moreAndRateOpenTheStoreOrElseTheWebPage() {
        button("More").performClick();
        // Without activity checks, any intent is recorded, so the market links appear exactly as
        // given.
        assertEquals("market://developer?id=examplestudio", nextStarted());
        button("Rate").performClick();
        assertEquals("market://details?id=com.telmebex.fontmagic", nextStarted());

        // From here on, an intent with no matching activity fails to start. Rate must then fall
        // back to the web page, which the added browser entry resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.telmebex.fontmagic"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        button("Rate").performClick();
        assertEquals(web.getData().toString(), nextStarted());
    }

    @Test
    public void backShowsTheExitDialog() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button only closes the dialog.
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store page for rating and closes the dialog.
        assertEquals("market://details?id=com.telmebex.fontmagic", nextStarted());
        assertFalse(dialog.isShowing());
    }
}
