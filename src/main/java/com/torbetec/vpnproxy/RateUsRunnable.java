package com.torbetec.vpnproxy;

/**
 * Holds no target object. Kind 0 closes the dialog. Any other kind did the analytics SDK's own
 * start-up logging (an internal of the SDK, which has no public call) and now does nothing.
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
                RateUsView.Close();
                break;

            default:
                break;
        }
    }
}
