/*
 * Routes a view click to one of three AuthorizeActivity handlers, chosen by the integer action
 * fixed at construction, so one listener class serves three buttons.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class AuthorizeClickListener implements View.OnClickListener {
    public final AuthorizeActivity activity;

    public AuthorizeClickListener(AuthorizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.runClose(view);
                break;
            case 1:
                activity.runEnterEmail(view);
                break;
            // Every value other than 0 and 1, negatives included, runs the Google sign-in handler.
            default:
                activity.runAuthByGoogle(view);
                break;
        }
    }
}
