package com.torbetec.vpnproxy;

import android.transition.AutoTransition;

import androidx.constraintlayout.widget.ConstraintLayout;

import constraints.ConstraintSetHolder;

/**
 * Applies the stored AutoTransition to the layout through one of three screens' applyTransition,
 * picked by kind.
 */
public final class TariffTransitionRunnable implements Runnable {
    // Selects the call made by run()
    public final int kind;
    public final ConstraintLayout layout;
    public final ConstraintSetHolder owner;
    public final AutoTransition transition;

    public TariffTransitionRunnable(ConstraintSetHolder owner, ConstraintLayout layout, AutoTransition transition, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.layout = layout;
        this.transition = transition;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NewTariffView.applyTransition(owner, layout, transition);
                break;
            case 1:
                ReportActivity.applyTransition(owner, layout, transition);
                break;

            // Any kind other than 0 or 1 goes to ShareActivity, so a new kind added without its
            // own case lands here.
            default:
                ShareActivity.applyTransition(owner, layout, transition);
                break;
        }
    }
}
