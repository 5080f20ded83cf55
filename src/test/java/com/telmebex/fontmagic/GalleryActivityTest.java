/*
 * Checks saving from the editor and browsing saved pictures, all through the FontMagic folder on
 * external storage. save makes the editor's AsyncTask wait on a paused executor, runs it, and then
 * idles the main looper so the toast and the follow-up activity happen before the assertions. The
 * failure test points external storage at a plain file so the folder cannot be made. The gallery
 * test writes PNGs straight into the folder and waits for thumbnails that load asynchronously.
 */
package com.telmebex.fontmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    /**
     * saveFolder begins with a separator, so plain concatenation gives a path inside storage.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory() + ResourceConfig.saveFolder);

    private static int colorOf(ImageView view) {
        // Compares alpha too, because the pictures written here are fully opaque.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void savePicture(String name, int color) throws Exception {
        // The picture is 8 by 8 in one colour, so any pixel identifies it.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Presses Save in the editor and runs its background task to the end. */
    private static void save(EditActivity editor) {
        PausedExecutorService background = new PausedExecutorService();
        // From here on, AsyncTask work queues on background instead of running on its own threads.
        ShadowPausedAsyncTask.overrideExecutor(background);
        assertTrue(editor.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        // Runs the queued background work, then the main-thread steps that follow it, such as the
        // toast.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWritesTheCanvasAndOpensIt() {
        EditActivity editor = Robolectric.setupActivity(EditActivity.class);
        ((ViewGroup) editor.findViewById(R.id.sticker_ll)).getChildAt(0).performClick();
        // A sticker is added first, so the saved image shows both the background and the sticker.
        save(editor);

        assertEquals("your image has been saved", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name is a timestamp: four digits, then five underscore-separated pairs of digits,
        // then _IMG.png.
        assertTrue(saved[0].getName().matches("\\d{4}(_\\d\\d){5}_IMG\\.png"));
        Intent photo = EditActivityTest.nextStarted(editor);
        assertEquals(PhotoView.class.getName(), photo.getComponent().getClassName());
        // The editor opens PhotoView on the absolute path of the file it wrote.
        assertEquals(saved[0].getAbsolutePath(), photo.getStringExtra("imagepath"));

        PhotoView view = Robolectric.buildActivity(PhotoView.class, photo).setup().get();
        // PhotoView's content view is its only ImageView, read back here as a bitmap.
        Bitmap shown = ((BitmapDrawable) ((ImageView) ((ViewGroup) view.findViewById(android.R.id.content))
                .getChildAt(0)).getDrawable()).getBitmap();
        // The pixel near the corner shows the first background, and the centre shows the first
        // sticker's red.
        assertEquals(EditActivityTest.BLUE_BACKGROUND, shown.getPixel(1, 1));
        assertEquals(Color.rgb(229, 57, 53), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void storageThatCannotHoldTheFolderFailsTheSaveAndShowsAnEmptyGallery() throws Exception {
        // With a regular file as the storage root, no folder can be created under it.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", ".file").toPath());
        EditActivity editor = Robolectric.setupActivity(EditActivity.class);
        save(editor);

        assertEquals("your image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(EditActivityTest.nextStarted(editor));
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        // The gallery handles the missing folder by showing no cells.
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void galleryListsEachSavedPictureByNameAndOpensIt() throws Exception {
        savePicture("a.png", Color.GREEN);
        savePicture("b.png", Color.MAGENTA);
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        GridView grid = (GridView) gallery.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // getView builds each cell directly, so the check does not wait for the grid to lay
            // out.
            View cell = grid.getAdapter().getView(i, null, grid);
            String name = ((TextView) cell.findViewById(R.id.textView)).getText().toString();
            // Cell i names the file at imagePaths[i], in whatever order the gallery listed them.
            assertEquals(new File(gallery.imagePaths[i]).getName(), name);
            ImageView image = (ImageView) cell.findViewById(R.id.imageView);
            int expected = name.equals("a.png") ? Color.GREEN : Color.MAGENTA;
            // Waits at most 100 rounds of 50 ms, about five seconds, for the thumbnail to reach
            // its colour.
            for (int wait = 0; wait < 100 && colorOf(image) != expected; wait++) {
                // Picasso batches its results after a delay on its own looper's clock.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(expected, colorOf(image));

            // Tapping a cell opens PhotoView on that cell's path.
            grid.performItemClick(cell, i, i);
            Intent photo = shadowOf(gallery).getNextStartedActivity();
            assertEquals(PhotoView.class.getName(), photo.getComponent().getClassName());
            assertEquals(gallery.imagePaths[i], photo.getStringExtra("imagepath"));
        }
        assertTrue(gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(gallery));
    }
}
