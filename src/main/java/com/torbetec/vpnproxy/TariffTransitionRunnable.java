/*
 * Holds a constraint set, a layout and an AutoTransition until run() hands all three to one of
 * three static animation helpers, chosen by kind.
 */
package com.torbetec.vpnproxy;

import android.transition.AutoTransition;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class TariffTransitionRunnable implements Runnable {
    // Selects the call made by run()
    public final int kind;
    public final ConstraintLayout layout;
    public final ConstraintSet constraintSet;
    public final AutoTransition transition;

    /**
     * Nothing is applied at construction; the three objects are used only when run() executes.
     */
    public TariffTransitionRunnable(ConstraintSet constraintSet, ConstraintLayout layout, AutoTransition transition, int kind) {
        this.kind = kind;
        this.constraintSet = constraintSet;
        this.layout = layout;
        this.transition = transition;
    }

    @Override
    public final void run() {
        // Kind 0 goes to NewTariffView and kind 1 to ReportActivity. Any other value goes to
        // ShareActivity, so one class serves three screens.
        switch (kind) {
            case 0:
                NewTariffView.animateShowInner(constraintSet, layout, transition);
                break;
            case 1:
                ReportActivity.applyTransition(constraintSet, layout, transition);
                break;

            default:
                ShareActivity.onShowFaqDelayed(constraintSet, layout, transition);
                break;
        }
    }
}
