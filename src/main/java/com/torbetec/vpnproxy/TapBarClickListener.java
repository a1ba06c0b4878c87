package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

/**
 * Routes a tap bar click by mode: 0 goes to onTapClick, 1 to onTapClickAlternate, and any other
 * value to onTapClickDefault, always with the same tapIndex.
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
                TapBar.onTapClick(this.activity, this.tapIndex, view);
                return;
            case 1:
                TapBar.onTapClickAlternate(this.activity, this.tapIndex, view);
                return;
            default:
                TapBar.onTapClickDefault(this.activity, this.tapIndex, view);
                return;
        }
    }
}
