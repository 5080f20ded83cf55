/*
 * Saves EditActivity's canvas to the gallery off the UI thread while a progress dialog shows.
 * onPreExecute runs first on the UI thread to show the dialog and refresh the stickers.
 * doInBackground then captures and saves the canvas bitmap. onPostExecute closes the dialog,
 * reports the result and opens the saved file in PhotoView.
 */
package com.telmebex.fontmagic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

class SaveImageTask extends android.os.AsyncTask<Void,Void,Void>
{
    final EditActivity activity;
    SaveImageTask(EditActivity activity)
    {
        this.activity=activity;
    }
    ProgressDialog progressDialog;
    @Override
    protected Void doInBackground(Void... voids) {

        activity.saveBitmapToGallery(activity.getCanvasBitmap());
        return null;
    }

    @Override
    protected void onPreExecute() {

        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // The sticker view is refreshed on the UI thread before the background step captures the
        // canvas.
        activity.refreshStickerView();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The drawing cache is disabled here on the UI thread, only after the background save has
        // finished.
        activity.canvasLayout.setDrawingCacheEnabled(false);
        progressDialog.dismiss();
        // savedImagePath is the only result the task reads: null shows the failure toast and stops
        // before PhotoView is opened.
        if(activity.savedImagePath==null)
        {
            Toast.makeText(activity.getApplicationContext(),"your image could not be saved",Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity.getApplicationContext(),"your image has been saved",Toast.LENGTH_SHORT).show();
        Intent photoIntent=new Intent(activity,PhotoView.class);
        photoIntent.putExtra("imagepath",activity.savedImagePath);
        activity.startActivity(photoIntent);
    }

}
