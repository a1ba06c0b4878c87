package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Passes the dialog, the button id, and the stored link and activity to
 * Utils.onDialogButtonClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final String link;

    public DialogClickListener(Activity activity, String link)
    {
        this.link = link;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        Utils.onDialogButtonClick (link, activity, dialog, id);
    }
}
