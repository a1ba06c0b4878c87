/*
 * One click listener shared by five screens: action picks the static entry point, and ref is cast
 * to the matching type: MailConfirmActivity, ServerActivity, Runnable, TariffsActivity or
 * WelcomeActivity.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its real type must match the one action expects; a mismatch only shows up as a
     * ClassCastException when the click arrives.
     */
    public final Object ref;

    public ViewClickListener(int action, Object ref) {
        this.action = action;
        this.ref = ref;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MailConfirmActivity.onEnterButtonClick((MailConfirmActivity) ref, view);
                break;
            case 1:
                ServerActivity.callCloseClick((ServerActivity) ref, view);
                break;
            case 2:
                ServerView.mainActivityClick((Runnable) ref, view);
                break;
            case 3:
                TariffsActivity.runPurchaseClick((TariffsActivity) ref, view);
                break;
            // WelcomeActivity's privacy accept button uses action 4 to reach this branch; any
            // value above 3 also lands here.
            default:
                WelcomeActivity.callPrivacyAcceptClicked((WelcomeActivity) ref, view);
                break;
        }
    }
}
