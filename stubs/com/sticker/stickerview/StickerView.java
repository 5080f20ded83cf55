// Stand-in for the sticker library (no registry serves it): a view that keeps the stickers added
// to it and draws each one, in the order added, centred over whatever lies beneath. Stickers
// cannot be moved or edited here.
package com.sticker.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    /** Editing handles are not drawn by this stand-in. */
    public void setShowOptions(boolean showOptions) {
    }

    /** Each TextSticker carries its own colour. */
    public void setTextColor(int color) {
    }

    /** Each TextSticker carries its own typeface. */
    public void setTypeface(Typeface typeface) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas, getWidth(), getHeight());
        }
    }
}
