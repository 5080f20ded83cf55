/*
 * Opens this app's store listing when the dialog button is pressed. It tries the market: scheme
 * first and falls back to the web listing when no installed app handles it, then dismisses the
 * dialog in both cases.
 */
package com.telmebex.fontmagic;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateDialogListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;
    RateDialogListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
        // NO_HISTORY keeps the store screen from staying in the back stack once the user leaves
        // it.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(marketIntent);
        }
        catch(ActivityNotFoundException e)
        {
            // Reached only when no activity handles the market: URI, which is signalled by
            // ActivityNotFoundException from the first startActivity.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        dialog.dismiss();

    }
}
