/*
 * Runnable that passes its two layouts to a static method when run:
 * ReportActivity.animateSuccessIn for action 0, and ShareActivity.onShowFaqLayout for any other
 * value.
 */
package com.torbetec.vpnproxy;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutRunnable implements Runnable {
    public final ConstraintLayout layout, secondLayout;
    public final int action;
    // 0 = ReportActivity, otherwise ShareActivity
    public LayoutRunnable(ConstraintLayout layout, ConstraintLayout secondLayout, int action) {
        this.action = action;
        this.layout = layout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void run() {
        // Any value other than 0, negatives included, takes the share branch.
        switch (action) {
            case 0:
                ReportActivity.animateSuccessIn(layout, secondLayout);
                break;
            default:
                ShareActivity.onShowFaqLayout(layout, secondLayout);
                break;
        }
    }
}
