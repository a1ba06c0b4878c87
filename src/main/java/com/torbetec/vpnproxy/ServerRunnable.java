package com.torbetec.vpnproxy;

/**
 * Mode 0 runs callGetCert, and any other value runs callReconnect, on the same activity.
 */
public final class ServerRunnable implements Runnable {
    public final ServerActivity activity;
    public final int mode;

    public ServerRunnable(ServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ServerActivity.callGetCert(activity);
                return;
            default:
                ServerActivity.callReconnect(activity);
                return;
        }
    }
}
