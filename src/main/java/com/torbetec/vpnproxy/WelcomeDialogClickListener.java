/*
 * Forwards AlertDialog button clicks to WelcomeActivity's private handlers through its static
 * call* methods. WelcomeActivity picks action when it builds each dialog: 1 and 2 in
 * ServerConnectionComplete's rejection dialog, and 3, 4 and 0 for the positive, negative and
 * neutral buttons in ShowVersionBlocked.
 */
package com.torbetec.vpnproxy;

import android.content.DialogInterface;

public final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeDialogClickListener(WelcomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                WelcomeActivity.callVersionExitClicked(activity, dialog, which);
                break;
            case 1:
                WelcomeActivity.callGBoxDownloadClicked(activity, dialog, which);
                break;
            case 2:
                WelcomeActivity.callGBoxExitClicked(activity, dialog, which);
                break;
            case 3:
                WelcomeActivity.callMarketUpdateClicked(activity, dialog, which);
                break;
            // Action 4 lands here, as does any value above 3 or below 0.
            default:
                WelcomeActivity.callVersionApkClicked(activity, dialog, which);
                break;
        }
    }
}
