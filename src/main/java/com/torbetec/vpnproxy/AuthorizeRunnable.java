/*
 * Wraps AuthorizeActivity callbacks as Runnables so they can be passed wherever a plain Runnable
 * is taken; nothing on the activity is called until run().
 */
package com.torbetec.vpnproxy;

/**
 * Callback for AuthorizeActivity. Actions 0 to 3 map to fixed handlers, and any other value runs
 * AuthFailed.
 */
public final class AuthorizeRunnable implements Runnable {
    /**
     * Final, so a given instance calls the same handler every time it runs, however often it is
     * posted.
     */
    public final int action;
    public final AuthorizeActivity activity;

    public AuthorizeRunnable(AuthorizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.OnGoogleConnected();
                break;
            case 1:
                activity.Dummy();
                break;
            case 2:
                activity.AuthProgress();
                break;
            case 3:
                activity.AuthComplete();
                break;
            default:
                activity.AuthFailed();
                break;
        }
    }
}
