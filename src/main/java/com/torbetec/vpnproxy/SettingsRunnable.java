package com.torbetec.vpnproxy;

import android.app.Activity;

/**
 * Mode 0 runs runCheckBackgroundStatus, and any other value runs runCheckDozeMode, both with the
 * same activity and action.
 */
public final class SettingsRunnable implements Runnable {
    public final Runnable action;
    public final Activity activity;
    public final int mode;

    public SettingsRunnable(Activity activity, Runnable action, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.action = action;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                SettingsHandler.runCheckBackgroundStatus(activity, action);
                return;
            default:
                SettingsHandler.runCheckDozeMode(activity, action);
                return;
        }
    }
}
