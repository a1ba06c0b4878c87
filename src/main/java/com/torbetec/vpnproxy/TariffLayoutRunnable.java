/*
 * Holds off a show or hide animation over three constraint layouts until run() is called. Kind 0
 * shows them and any other kind hides them.
 */
package com.torbetec.vpnproxy;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TariffLayoutRunnable implements Runnable {
    // Selects the call made by run()
    public final int kind;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;

    /**
     * Kind comes last in the parameter list. The three layouts go to the animation in the same
     * order they are given here.
     */
    public TariffLayoutRunnable(ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, int kind) {
        this.kind = kind;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NewTariffView.animateShowView(firstLayout, secondLayout, thirdLayout);
                break;

            default:
                NewTariffView.animateHideView(firstLayout, secondLayout, thirdLayout);
                break;
        }
    }
}
