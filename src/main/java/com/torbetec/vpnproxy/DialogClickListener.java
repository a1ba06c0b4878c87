package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Passes the dialog, the button id, and the stored message and activity to
 * Utils.onDialogButtonClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final String message;

    public DialogClickListener(Activity activity, String message)
    {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        Utils.onDialogButtonClick (message, activity, dialog, id);
    }
}
