/*
 * Drives a real EditActivity under Robolectric with native graphics and checks what the user would
 * see: canvas background, panel visibility, tab colours, frames, stickers and the crop flow.
 * Helpers read pixels back from drawables or from a view drawn into a bitmap, and they walk view
 * trees to find controls inside dialogs. The photo tests chain three steps in order: the editor
 * starts a pick or a capture, the test feeds a result back, and cropAndCheck runs the CropImage
 * screen that was started and returns the crop to the editor. Some helpers are static so the other
 * tests can reuse them.
 */
package com.telmebex.fontmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Expected opaque colours of the two background drawables, in order; the gallery test also
     * uses the first.
     */
    static final int BLUE_BACKGROUND = Color.rgb(144, 202, 249), PINK_BACKGROUND = Color.rgb(248, 187, 208);
    /**
     * Tints of a menu tab's image: IDLE while its panel is hidden, ACTIVE while it is shown.
     */
    static final int IDLE = Color.rgb(97, 97, 97), ACTIVE = Color.rgb(255, 152, 0);

    /**
     * JUnit makes a new instance per test, so each test starts from a freshly created, resumed and
     * visible editor.
     */
    private final EditActivity activity = Robolectric.setupActivity(EditActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    static int colorOf(Drawable drawable) {
        // Reads the top-left pixel and forces the alpha byte to 0xFF, so a drawable stored with
        // partial alpha still equals a Color.rgb value. Only BitmapDrawables work; anything else
        // fails the cast.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) | 0xFF000000;
    }

    static Bitmap draw(View view) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static <T extends View> List<T> viewsOf(View root, Class<T> type, List<T> found) {
        // Visits the root before its children, depth first, so the list follows layout order.
        // pickColor relies on this to read the bars as red, green and blue.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsOf(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private View thumb(int row, int index) {
        // Child index within a thumbnail row, in the order the row was filled.
        return ((LinearLayout) activity.findViewById(row)).getChildAt(index);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void opensOnTheFirstBackgroundWithPanelsHidden() {
        View canvas = activity.findViewById(R.id.canvas_layout);
        assertEquals(BLUE_BACKGROUND, colorOf(canvas.getBackground()));
        // Equal width and height show the canvas was sized square after layout.
        assertEquals(canvas.getWidth(), canvas.getHeight());
        for (int id : new int[] {R.id.image_hs, R.id.frame_hs, R.id.sticker_hs, R.id.image_rl, R.id.frame_rl}) {
            assertEquals(View.GONE, visibility(id));
        }
        for (int id : new int[] {R.id.image_ll, R.id.frame_ll, R.id.sticker_ll}) {
            // Two thumbnails per row, one for each entry in the matching ResourceConfig table.
            assertEquals(2, ((LinearLayout) activity.findViewById(id)).getChildCount());
        }
        // The editor asks for storage permission on launch.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void menuButtonsShowTheirOwnPanelAndTextOpensTheTextScreen() {
        int[] buttons = {R.id.btn_gallery, R.id.btn_frame, R.id.btn_sticker};
        int[] images = {R.id.btn_gallery_img, R.id.btn_frame_img, R.id.btn_sticker_img};
        int[] panels = {R.id.image_hs, R.id.frame_hs, R.id.sticker_hs};
        // Pressing each tab in turn must leave only its own panel shown and only its own image
        // ACTIVE, whatever was open before.
        for (int b = 0; b < buttons.length; b++) {
            activity.findViewById(buttons[b]).performClick();
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(i == b ? View.VISIBLE : View.GONE, visibility(panels[i]));
                assertEquals(i == b ? ACTIVE : IDLE, colorOf(activity.findViewById(images[i]).getBackground()));
            }
            // The extra rows under the panels follow the tab: image_rl shows only for the gallery
            // tab, frame_rl only for the frame tab.
            assertEquals(b == 0 ? View.VISIBLE : View.GONE, visibility(R.id.image_rl));
            assertEquals(b == 1 ? View.VISIBLE : View.GONE, visibility(R.id.frame_rl));
        }
        assertEquals(TextActivity.class.getName(), openTextScreen(activity).intent.getComponent().getClassName());
        assertEquals(View.GONE, visibility(R.id.image_hs));
    }

    @Test
    public void backgroundThumbnailSetsTheCanvasBackground() {
        // Index 1 is bg_2, which must paint the canvas PINK_BACKGROUND.
        thumb(R.id.image_ll, 1).performClick();
        assertEquals(PINK_BACKGROUND, colorOf(activity.findViewById(R.id.canvas_layout).getBackground()));
    }

    /** The next activity that activity started, passing over the system's permission requests. */
    static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric records permission requests as started activities with this action, so they
        // are skipped. Null comes back when nothing else was started.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Presses Text in the editor and returns the request it starts for a result. */
    static ShadowActivity.IntentForResult openTextScreen(EditActivity editor) {
        editor.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Skips recorded requests that carry no component and keeps the first one aimed at a
        // class.
        while (started.intent.getComponent() == null) {
            started = shadowOf(editor).getNextStartedActivityForResult();
        }
        return started;
    }

    private static void writePicture(File file, int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The camera test writes to the path the editor chose, and that path's folder may not
        // exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the crop screen the editor started, hands its result back and checks the canvas. */
    private void cropAndCheck(Intent pickOrCapture, String path, int side) {
        // The editor must have started CropImage on the chosen file with a 3 by 3 ratio, so the
        // crop is square.
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        assertEquals(path, crop.getStringExtra("image-path"));
        assertEquals(3, crop.getIntExtra("aspectX", 0));
        assertEquals(3, crop.getIntExtra("aspectY", 0));
        // Creating the crop screen is enough for it to set RESULT_OK and its result intent, as the
        // next assertion checks.
        CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropImage).getResultIntent());
        Bitmap background = ((BitmapDrawable) activity.findViewById(R.id.canvas_layout).getBackground()).getBitmap();
        // A square crop takes the shorter side: 40 by 20 gives 20, and 30 by 50 gives 30.
        assertEquals(side, background.getWidth());
        assertEquals(side, background.getHeight());
        // Red at the corner shows that the cropped picture, not a stock background, became the
        // canvas.
        assertEquals(Color.RED, background.getPixel(0, 0));
    }

    @Test
    public void photoFromTheGalleryIsCroppedOntoTheCanvas() throws Exception {
        activity.findViewById(R.id.image_select).performClick();
        // The source dialog opens on image_select and must close once a source is picked.
        assertTrue(activity.imageDialog.isShowing());
        activity.imageDialog.findViewById(R.id.gallery).performClick();
        assertTrue(!activity.imageDialog.isShowing());
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        writePicture(photo, 40, 20);
        // A gallery pick returns the file Uri in the result data. cropAndCheck then expects the
        // editor to pass that file's path to CropImage.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndCheck(pick, photo.getPath(), 20);
    }

    /**
     * The device's media store, which the platform asks to scan the camera's file:// output on
     * behalf of apps that target API 23: it answers with a content Uri of the same path.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media" + path));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. The remaining methods are empty bodies
            // that ContentProvider requires.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoFromTheCameraIsCroppedOntoTheCanvas() throws Exception {
        // Registers MediaStoreProvider under the media store authority before the camera is used.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        activity.findViewById(R.id.image_select).performClick();
        activity.imageDialog.findViewById(R.id.camera).performClick();
        Intent capture = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent carries the file the camera should write, in EXTRA_OUTPUT.
        String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePicture(new File(path), 30, 50);
        // The camera returns no data, so the editor must recall the output path it chose itself.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        cropAndCheck(capture, path, 30);
    }

    /** Sets the picker shown last to the colour and presses its OK button. */
    static void pickColor(int color) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the whole decor view, so the dialog's own layout does not matter. The first
        // three bars are taken as red, green and blue.
        List<SeekBar> bars = viewsOf(dialog.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        bars.get(0).setProgress(Color.red(color));
        bars.get(1).setProgress(Color.green(color));
        bars.get(2).setProgress(Color.blue(color));
        // The first Button found is taken as OK; pressing it must close the dialog.
        viewsOf(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void frameThumbnailShowsTheFrameAndFrameColourTintsIt() {
        // Choosing a frame colour before any frame is picked shows a toast instead of tinting.
        activity.onFrameColor(null);
        pickColor(Color.RED);
        assertEquals("Please select your frame", ShadowToast.getTextOfLatestToast());

        thumb(R.id.frame_ll, 0).performClick();
        ImageView frame = (ImageView) activity.findViewById(R.id.frame_imageView);
        // Frame 0 is drawn white before any tint.
        assertEquals(Color.WHITE, colorOf(frame.getDrawable()));
        activity.onFrameColor(null);
        pickColor(Color.rgb(0, 128, 255));
        int tinted = colorOf(frame.getDrawable());
        // The tint must reproduce the picked colour exactly at the frame's first pixel.
        assertEquals(Color.rgb(0, 128, 255), tinted);
    }

    @Test
    public void stickerThumbnailAddsTheSticker() {
        View stickers = activity.findViewById(R.id.stickerView);
        thumb(R.id.sticker_ll, 0).performClick();
        // The first sticker must cover the centre of stickerView with this red.
        assertEquals(Color.rgb(229, 57, 53), draw(stickers).getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));
    }

    @Test
    public void homeOpensTheStartScreenAndUpNavigatesUp() {
        // The home menu item starts MainActivity and finishes the editor.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.home_activity));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second editor is needed because the first one is already finishing.
        EditActivity other = Robolectric.setupActivity(EditActivity.class);
        assertTrue(other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // Up is handled, and NavUtils reports MainActivity as the parent.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(other));
    }
}
