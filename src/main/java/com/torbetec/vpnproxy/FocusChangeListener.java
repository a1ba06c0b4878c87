/*
 * Forwards focus changes to one of three targets by action, with owner cast to the type that
 * target needs: a TextInputLayout, a Runnable or a FaqLayoutRunnable.
 */
package com.torbetec.vpnproxy;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;

    public FocusChangeListener(int action, Object ref) {
        this.action = action;
        owner = ref;
    }

    public final int action;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (action) {
            case 0:
                AuthorizeActivity.onEmailFocusChanged((TextInputLayout) owner, v, hasFocus);
                break;
            // The Runnable runs on both gaining and losing focus, since hasFocus and the view are
            // ignored here.
            case 1:
                ((Runnable) owner).run();
                break;
            default:
                RoutingActivity.callInputFocusChange((FaqLayoutRunnable) owner, v, hasFocus);
                break;
        }
    }
}
