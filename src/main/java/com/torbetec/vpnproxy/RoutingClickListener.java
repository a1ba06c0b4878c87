/*
 * Routes a click to one of two RoutingActivity handlers chosen by mode: 0 calls callAddClick and
 * every other value calls callCloseClick, passing the clicked view through.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class RoutingClickListener implements View.OnClickListener {
    public final RoutingActivity activity;
    public final int mode;

    public RoutingClickListener(RoutingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RoutingActivity.callAddClick(activity, view);
                return;
            default:
                RoutingActivity.callCloseClick(activity, view);
                return;
        }
    }
}
