package com.torbetec.vpnproxy;

/**
 * Callback for AuthorizeActivity. Actions 0 to 3 map to fixed handlers, and any other value runs
 * runAuthFailed.
 */
public final class AuthorizeRunnable implements Runnable {
    public final int action;
    public final AuthorizeActivity activity;

    public AuthorizeRunnable(AuthorizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unlisted values are treated as an auth failure, not ignored.
        switch (action) {
            case 0:
                AuthorizeActivity.runGoogleConnected(activity);
                break;
            case 1:
                AuthorizeActivity.runDummy(activity);
                break;
            case 2:
                AuthorizeActivity.runAuthProgress(activity);
                break;
            case 3:
                AuthorizeActivity.runAuthComplete(activity);
                break;
            default:
                AuthorizeActivity.runAuthFailed(activity);
                break;
        }
    }
}
