/*
 * Tests the text screen as the editor opens it. The fields are set up in order: the editor starts,
 * Text is pressed, and TextActivity is built from the exact request the editor made. Lists are
 * tapped through their adapters. The styled text then passes back through the editor's static
 * fields and is drawn as a sticker.
 */
package com.telmebex.fontmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    private final EditActivity editor = Robolectric.setupActivity(EditActivity.class);
    private final ShadowActivity.IntentForResult request = EditActivityTest.openTextScreen(editor);
    private final TextActivity activity =
            Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
    private final EditText editText = (EditText) activity.findViewById(R.id.edittext);

    /** Taps the item at position in the list or grid with that id, whether or not it is shown. */
    private View tap(int listId, int position) {
        // getView makes a fresh item view, so this works on a hidden or not yet laid-out list. The
        // returned view shows how that item looks.
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, position);
        return item;
    }

    private int highlight(int headerId) {
        // Header backgrounds are ColorDrawables: colorPrimary when selected, TRANSPARENT
        // otherwise.
        return ((ColorDrawable) activity.findViewById(headerId).getBackground()).getColor();
    }

    @Test
    public void headersSwitchLists() {
        int[] headers = {R.id.sample_textview, R.id.color_textview, R.id.style_textview};
        int[] lists = {R.id.sample_text_list, R.id.colorgrid, R.id.fontgrid};
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, highlight(R.id.sample_textview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sample_text_list).getVisibility());
        // Ends on header 0, so switching back to the first list is checked too.
        for (int h : new int[] {1, 2, 0}) {
            activity.findViewById(headers[h]).performClick();
            for (int i = 0; i < headers.length; i++) {
                assertEquals(i == h ? primary : Color.TRANSPARENT, highlight(headers[i]));
                assertEquals(i == h ? View.VISIBLE : View.GONE, activity.findViewById(lists[i]).getVisibility());
            }
        }
    }

    @Test
    public void sampleListHoldsPhrasesAndNowAndATapFillsTheText() {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.sample_text_list);
        // Eighteen entries; position 8 shows the current time as two-digit hours and minutes.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("Happy birthday", ((TextView) tap(R.id.sample_text_list, 0)).getText().toString());
        assertTrue(((TextView) tap(R.id.sample_text_list, 8)).getText().toString().matches("\\d\\d:\\d\\d"));
        tap(R.id.sample_text_list, 2);
        // Tapping position 2 copies its phrase into the edit text.
        assertEquals("I love you", editText.getText().toString());
    }

    @Test
    public void colourAndFontCellsStyleTheText() {
        tap(R.id.colorgrid, 2);
        // A colour cell sets the text colour parsed from the same table entry.
        assertEquals(Color.parseColor(ResourceConfig.colorCodes[2]), editText.getCurrentTextColor());
        TextView font = (TextView) tap(R.id.fontgrid, 1);
        assertNotNull(font.getTypeface());
        // The font cell previews in its own typeface, and the edit text gets that same object.
        assertSame(font.getTypeface(), editText.getTypeface());
    }

    @Test
    public void saveHandsTheStyledTextToTheEditorAsASticker() {
        editText.setText("Hi");
        tap(R.id.colorgrid, 3);
        tap(R.id.fontgrid, 1);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Save leaves the text, typeface and size in EditActivity's static fields and returns
        // RESULT_OK.
        assertEquals("Hi", EditActivity.stickerText);
        assertSame(editText.getTypeface(), EditActivity.textTypeface);
        assertEquals(editText.getTextSize(), EditActivity.textSize, 0f);

        // The editor reads those fields when the result arrives, with no data intent.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        View stickers = editor.findViewById(R.id.stickerView);
        Bitmap drawn = EditActivityTest.draw(stickers);
        int blue = Color.parseColor(ResourceConfig.colorCodes[3]), found = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                // Counts pixels of exactly colorCodes[3]. More than 20 means the text body was
                // drawn in that colour, not just its smoothed edges.
                found += drawn.getPixel(x, y) == blue ? 1 : 0;
            }
        }
        assertTrue(found > 20);
    }

    @Test
    public void upGoesBackToTheEditor() {
        // Up is handled, and NavUtils reports EditActivity as the parent.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(EditActivity.class.getName(), NavUtils.getParentActivityName(activity));
    }
}
