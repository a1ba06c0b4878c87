package com.torbetec.vpnproxy;

import io.appmetrica.analytics.impl.k0_2;

/**
 * Holds no target object. Kind 0 closes the dialog and any other kind calls k0_2.e().
 */
public final class RateUsRunnable implements Runnable {
    // Selects the call made by run()
    public final int kind;

    public RateUsRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RateUsView.closeDialog();
                break;

            default:
                k0_2.e();
                break;
        }
    }
}
