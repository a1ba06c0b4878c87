/*
 * Wraps one of five ProfileActivity callbacks as a Runnable, so it can be given to code that takes
 * a Runnable. The kind fixed at construction selects the callback.
 */
package com.torbetec.vpnproxy;

public final class ProfileRunnable implements Runnable {
    // Selects the call made by run()
    public final int kind;
    public final ProfileActivity activity;

    public ProfileRunnable(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 3 runs UpdateView.
        switch (kind) {
            case 0:
                activity.Dummy();
                break;
            case 1:
                activity.SignOutComplete();
                break;
            case 2:
                activity.googleAuthComplete();
                break;
            case 3:
                activity.OnGoogleConnected();
                break;

            default:
                activity.UpdateView();
                break;
        }
    }
}
