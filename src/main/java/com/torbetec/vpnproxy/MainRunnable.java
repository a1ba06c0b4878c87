/*
 * Wraps eight MainActivity tasks as Runnables, selected by action, so each can be posted or passed
 * as a callback; the activity reference is held for as long as the Runnable is.
 */
package com.torbetec.vpnproxy;

public final class MainRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.onServersClick();
                break;
            case 1:
                activity.dummy();
                break;
            case 2:
                activity.onAuthComplete();
                break;
            case 3:
                activity.onResumeTasks();
                break;
            case 4:
                activity.startXRayService();
                break;
            case 5:
                activity.start_vpn_after_ping();
                break;
            case 6:
                activity.stop_vpn();
                break;
            // Values outside 0 to 6, negatives included, land here, so an unexpected action starts
            // authUserFromPrefsTask rather than failing.
            default:
                activity.authUserFromPrefsTask();
                break;
        }
    }
}
