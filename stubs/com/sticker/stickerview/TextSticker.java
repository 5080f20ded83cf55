// Stand-in for the sticker library (no registry serves it): a line of text in its own size,
// typeface and colour.
package com.sticker.stickerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(String text, float size, Typeface typeface, int color) {
        this.text = text;
        paint.setTextSize(size);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    void draw(Canvas canvas, int width, int height) {
        canvas.drawText(text, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
