/*
 * Packages MailConfirmActivity's progress, complete and failed notifications as Runnables, chosen
 * by action: 0 and 1 run the first two, and any other value runs the failure notification.
 */
package com.torbetec.vpnproxy;

public final class MailConfirmRunnable implements Runnable {
    public final int action;
    public final MailConfirmActivity activity;

    public MailConfirmRunnable(MailConfirmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MailConfirmActivity.notifyAuthProgress(activity);
                break;
            case 1:
                MailConfirmActivity.notifyAuthComplete(activity);
                break;
            default:
                MailConfirmActivity.notifyAuthFailed(activity);
                break;
        }
    }
}
