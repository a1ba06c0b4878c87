package com.torbetec.vpnproxy;

/**
 * Mode 0 runs handleGetCert, and any other value runs onReconnect, on the same activity.
 */
public final class ServerRunnable implements Runnable {
    public final ServerActivity activity;
    public final int mode;

    public ServerRunnable(ServerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ServerActivity.handleGetCert(activity);
                return;
            default:
                ServerActivity.onReconnect(activity);
                return;
        }
    }
}
