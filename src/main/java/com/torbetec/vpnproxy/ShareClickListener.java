/*
 * Routes a click to one of four static ShareActivity handlers, chosen by the action code fixed at
 * construction. Each handler receives the stored activity and the clicked view.
 */
package com.torbetec.vpnproxy;

import android.view.View;

/**
 * Each value of action selects a fixed ShareActivity handler; any value other than 0, 1 or 2 goes to
 * onInnerClick.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        // Negative codes also reach the default branch.
        switch(this.action) {
            case 0:
                ShareActivity.onShareButtonClick(this.activity, view);
                return;
            case 1:
                ShareActivity.onFaqButtonClick(this.activity, view);
                return;
            case 2:
                ShareActivity.onBlockerClick(this.activity, view);
                return;
            default:
                ShareActivity.onInnerClick(this.activity, view);
        }
    }
}
