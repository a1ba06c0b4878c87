/*
 * Turns clicks on a tariff overlay's buttons into NewTariffView hide calls on the given layout:
 * action 0 uses the close variant, and any other value uses the setup variant.
 */
package com.torbetec.vpnproxy;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TariffViewClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;

    public TariffViewClickListener(ConstraintLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                NewTariffView.hideOnCloseClick(layout, v);
                break;
            default:
                NewTariffView.hideOnSetupClick(layout, v);
                break;
        }
    }
}
