package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Mode 0 goes to onBackgroundStatusOk, and any other value to onBackgroundStatusDiscard. The
 * dialog and the clicked index pass through unchanged.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public SettingsDialogClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                SettingsHandler.onBackgroundStatusOk(activity, dialog, which);
                return;
            default:
                SettingsHandler.onBackgroundStatusDiscard(activity, dialog, which);
                return;
        }
    }
}
