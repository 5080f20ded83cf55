/*
 * Dialog button handler that ends the process with System.exit(0); that call does not return
 * normally, so the finish() after it does not run.
 */
package com.telmebex.fontmagic;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    ExitDialogListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //exit the app
        System.exit(0);
        activity.finish();
    }


}
