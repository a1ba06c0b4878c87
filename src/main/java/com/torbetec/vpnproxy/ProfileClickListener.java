package com.torbetec.vpnproxy;

import android.view.View;

/**
 * One listener class for the profile screen. Kind picks one of ten ProfileActivity handlers, and
 * each gets the activity and the clicked view.
 */
public final class ProfileClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ProfileActivity.invokeRoutingClick(activity, view);
                break;
            case 1:
                ProfileActivity.invokeSupportLinkClick(activity, view);
                break;
            case 2:
                ProfileActivity.invokeTelegramClick(activity, view);
                break;
            case 3:
                ProfileActivity.invokeTariffPageClick(activity, view);
                break;
            case 4:
                ProfileActivity.invokeAuthorizeClick(activity, view);
                break;
            case 5:
                ProfileActivity.invokeAuthByGoogleClick(activity, view);
                break;
            case 6:
                ProfileActivity.invokeShowTariffClick(activity, view);
                break;
            case 7:
                ProfileActivity.invokeSignOutClick(activity, view);
                break;
            case 8:
                ProfileActivity.invokeAboutClick(activity, view);
                break;

            // Kind 9 lands here, along with every value not listed above, negatives included.
            default:
                ProfileActivity.invokeRateUsClick(activity, view);
                break;
        }
    }
}
