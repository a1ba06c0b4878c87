package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

/**
 * Routes a tap bar click by mode: 0 goes to onShareTabClick, 1 to onProfileTabClick, and any other
 * value to onTariffTabClick, always with the same tapIndex.
 */
public final class TapBarClickListener implements View.OnClickListener {
    public final int tapIndex;
    public final Activity activity;
    public final int mode;

    public TapBarClickListener(Activity activity, int tapIndex, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.tapIndex = tapIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TapBar.onShareTabClick(this.activity, this.tapIndex, view);
                return;
            case 1:
                TapBar.onProfileTabClick(this.activity, this.tapIndex, view);
                return;
            default:
                TapBar.onTariffTabClick(this.activity, this.tapIndex, view);
                return;
        }
    }
}
