/*
 * Closes the RateUs view on click. Kind 0 and every other kind call the same RateUsView.Close(),
 * so the kind never changes the outcome.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class RateUsClickListener implements View.OnClickListener {
    // Selects the call made by onClick()
    public final int kind;

    public RateUsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RateUsView.Close();
                break;

            default:
                RateUsView.Close();
                break;
        }
    }
}
