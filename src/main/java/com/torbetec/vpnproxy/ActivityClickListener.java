/*
 * Routes a view click to one of three static handlers. The kind fixed at construction picks the
 * handler, and each one gets the held activity, plus the clicked view for two of them.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and kind 1 each have their own branch. Any other value, such as 2 or -1, falls to
        // TapBar.onMainTabClick.
        switch (kind) {
            case 0:
                OfferView.hideOfferOnClick(activity, view);
                break;
            case 1:
                RateUsView.GoodRate(activity);
                break;
            default:
                TapBar.onMainTabClick(activity, view);
                break;
        }
    }
}
