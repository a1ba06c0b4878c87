package com.torbetec.vpnproxy;

import android.app.Activity;

/**
 * Mode 0 runs runSettingsAction, and any other value runs runOtherSettingsAction, both with the
 * same activity and action.
 */
public final class SettingsRunnable implements Runnable {
    public final Runnable action;
    public final Activity activity;
    public final int mode;

    public SettingsRunnable(Activity activity, Runnable runnable, int i) {
        this.mode = i;
        this.activity = activity;
        this.action = runnable;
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
