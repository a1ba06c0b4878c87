/*
 * Sends a click to one of two RateUsView handlers. Each one gets the held activity and a view that
 * was stored at construction.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

public final class ActivityViewClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;
    public final Activity activity;
    public final View view;

    public ActivityViewClickListener(Activity activity, int kind, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Passes the stored view, not the clicked one. The onClick parameter goes unused
                // in both branches.
                RateUsView.BadRate(activity, this.view);
                break;

            default:
                RateUsView.OnSendReview(activity, this.view);
                break;
        }
    }
}
