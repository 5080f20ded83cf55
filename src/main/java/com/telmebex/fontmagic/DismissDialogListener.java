/*
 * Dialog button handler that only dismisses the dialog; onClick never uses the stored
 * MainActivity.
 */
package com.telmebex.fontmagic;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    DismissDialogListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
