package com.torbetec.vpnproxy;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One Runnable for three deferred calls, chosen by kind: 2 pings Google for InternetChecker, 3
 * refreshes the routing input's hints, 4 hides the share FAQ. The arguments are cast per kind.
 */
public final class FaqLayoutRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public FaqLayoutRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                InternetChecker.pingGoogle((Activity) first, (Runnable) second, (Runnable) third);
                return;
            case 3:
                RoutingActivity.callRefreshHint((RoutingActivity) first, (TextInputEditText) second, (TextInputLayout) third);
                return;
            default:
                ShareActivity.onHideFaqLayout((ShareActivity) first, (ConstraintLayout) second, (ConstraintLayout) third);
        }
    }
}
