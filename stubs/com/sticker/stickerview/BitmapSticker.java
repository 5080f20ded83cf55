// Stand-in for the sticker library (no registry serves it): a picture sticker.
package com.sticker.stickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapSticker extends Sticker {
    private final Bitmap bitmap;

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    void draw(Canvas canvas, int width, int height) {
        canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2f,
                (height - bitmap.getHeight()) / 2f, null);
    }
}
