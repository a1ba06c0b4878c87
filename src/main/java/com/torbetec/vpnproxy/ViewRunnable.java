/*
 * Runs one of six deferred UI actions on ref, picked by action. Callers can post work such as
 * stopping an animation, hiding a tariff or offer view, or moving focus to a button through a
 * plain Runnable.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewRunnable implements Runnable {
    public final int action;
    /**
     * Typed as Object and cast per case, so ref's real type must match the action or run() throws
     * ClassCastException.
     */
    public final Object ref;

    public ViewRunnable(int action, Object ref) {
        this.action = action;
        this.ref = ref;
    }

    @Override
    public final void run() {
        // Case 4 needs a Button, and values above 4 need a View for ShowThirdLayout.
        switch (action) {
            case 0:
                ((MainActivity.CheckThread) ref).runUiCheck();
                break;
            case 1:
                MainActivity.stopAnimationView((LottieAnimationView) ref);
                break;
            case 2:
                NewTariffView.hideNow((ConstraintLayout) ref);
                break;
            case 3:
                OfferView.hideOfferImmediately((Activity) ref);
                break;
            case 4:
                ((Button) ref).requestFocus();
                break;
            default:
                RateUsView.ShowThirdLayout((View) ref);
                break;
        }
    }
}
