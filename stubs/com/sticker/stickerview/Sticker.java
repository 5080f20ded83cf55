// Stand-in for the sticker library (no registry serves it): what StickerView draws.
package com.sticker.stickerview;

import android.graphics.Canvas;

public abstract class Sticker {
    /** Draws the sticker centred on a view of the given size. */
    abstract void draw(Canvas canvas, int width, int height);
}
