// Stand-in for the crop library (no registry serves it): no crop box to drag. It cuts the largest
// centred region of the aspect aspectX:aspectY out of the picture at "image-path", writes it to a
// new file of its own and returns that file's path under "image-path"; a picture it cannot read
// gives RESULT_CANCELED.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bitmap source = BitmapFactory.decodeFile(intent.getStringExtra("image-path"));
        int aspectX = intent.getIntExtra("aspectX", 1);
        int aspectY = intent.getIntExtra("aspectY", 1);
        setResult(RESULT_CANCELED);
        if (source != null) {
            int width = source.getWidth();
            int height = Math.min(source.getHeight(), width * aspectY / aspectX);
            width = height * aspectX / aspectY;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            try {
                File file = File.createTempFile("crop", ".png", getCacheDir());
                FileOutputStream out = new FileOutputStream(file);
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                setResult(RESULT_OK, new Intent().putExtra("image-path", file.getAbsolutePath()));
            } catch (IOException e) {
                // the result stays RESULT_CANCELED
            }
        }
        finish();
    }
}
