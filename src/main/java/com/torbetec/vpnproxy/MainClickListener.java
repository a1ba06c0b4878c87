/*
 * Sends clicks to MainActivity: action 0 goes to the tariff view handler and every other value to
 * the connect button handler, so an unexpected action becomes a connect click.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.onTariffViewClick(v);
                break;
            default:
                activity.onConnectButtonClick(v);
                break;
        }
    }
}
