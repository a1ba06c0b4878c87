package com.torbetec.vpnproxy;

import android.view.View;

/**
 * Click target chosen by action: 0 goes back, 1 opens the license, and any other value opens
 * privacy.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        // Values outside 0 and 1 all reach clickPrivacy.
        switch (this.action) {
            case 0:
                AboutActivity.clickBack(activity, v);
                break;
            case 1:
                AboutActivity.clickLicense(activity, v);
                break;
            default:
                AboutActivity.clickPrivacy(activity, v);
                break;
        }
    }
}
