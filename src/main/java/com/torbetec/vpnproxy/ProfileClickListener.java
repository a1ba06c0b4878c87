/*
 * Lets one class act as every click listener on the profile screen. The kind fixed at construction
 * picks which ProfileActivity method gets the clicked view, and the view is passed on unchanged.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;
    /**
     * Every branch calls this target, so it must be set for any click to work.
     */
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 each map to one method. The value 9, and any other value including
        // negatives, falls to rateUsClick.
        switch (kind) {
            case 0:
                activity.routingClick(view);
                break;
            case 1:
                activity.supportLinkClick(view);
                break;
            case 2:
                activity.telegramClick(view);
                break;
            case 3:
                activity.tariffPageClick(view);
                break;
            case 4:
                activity.authorizeClick(view);
                break;
            case 5:
                activity.authByGoogleClick(view);
                break;
            case 6:
                activity.showTariffClick(view);
                break;
            case 7:
                activity.signOutClick(view);
                break;
            case 8:
                activity.aboutClick(view);
                break;

            default:
                activity.rateUsClick(view);
                break;
        }
    }
}
