/*
 * Carries two untyped objects to one of four static click handlers. It casts them to the types
 * that handler expects, and the kind fixed at construction picks the handler.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

public final class TwoArgClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;
    /**
     * The types of first and second must match the kind. For example, kind 1 needs a
     * RoutingActivity and a Routing, or the cast throws ClassCastException at click time.
     */
    public final Object first;
    public final Object second;

    public TwoArgClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OfferView.onOfferButtonClick((Activity) first, (Offer) second, view);
                break;
            case 1:
                RoutingActivity.callDeleteClick((RoutingActivity) first, (Routing) second, view);
                break;
            case 2:
                ServerView.serverActivityClick((Runnable) first, (ToggleButton) second, view);
                break;

            default:
                TariffView.onItemClick((TariffViewConsumer) first, (View) second, view);
                break;
        }
    }
}
