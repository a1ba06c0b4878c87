/*
 * Wraps a ShareActivity and an action code as a Runnable so the chosen step can be posted and run
 * later. The action is fixed at construction and checked when run.
 */
package com.torbetec.vpnproxy;

public final class ShareActivityTask implements Runnable {
    public final int action;
    public final ShareActivity activity;

    public ShareActivityTask(ShareActivity shareActivity, int action) {
        this.action = action;
        this.activity = shareActivity;
    }

    public final void run() {
        // Action 0 refreshes the screen; every other value hides the FAQ.
        switch (this.action) {
            case 0:
                ShareActivity.refreshView(this.activity);
                return;
            default:
                this.activity.HideFaqNow();
                return;
        }
    }
}
