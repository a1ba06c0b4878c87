package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Mode 0 goes to onSettingsDialogClick, and any other value to onOtherSettingsDialogClick. The
 * dialog and the clicked index pass through unchanged.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public SettingsDialogClickListener(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0:
                SettingsHandler.onBackgroundStatusOk(activity, dialog, i);
                return;
            default:
                SettingsHandler.onBackgroundStatusDiscard(activity, dialog, i);
                return;
        }
    }
}
