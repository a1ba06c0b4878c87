package com.torbetec.vpnproxy;

/**
 * Deferred task for MainActivity. Actions 0 to 6 map to fixed handlers, and any other value runs
 * authUserFromPrefsTask.
 */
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
                MainActivity.openServersScreen(activity);
                break;
            case 1:
                MainActivity.callDummy(activity);
                break;
            case 2:
                MainActivity.runAuthComplete(activity);
                break;
            case 3:
                MainActivity.onResumeTasks(activity);
                break;
            case 4:
                MainActivity.startXRayService(activity);
                break;
            case 5:
                MainActivity.startVpnAfterPingTask(activity);
                break;
            case 6:
                // The only branch that calls an instance method directly instead of a static
                // wrapper.
                activity.stop_vpn();
                break;
            default:
                MainActivity.authUserFromPrefsTask(activity);
                break;
        }
    }
}
