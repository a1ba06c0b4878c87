package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The two fields hold different types per method: an Activity and a Runnable for onErrorResponse, or a
 * CategoryArray and a Tariff for run.
 */
public final class TariffCallbacks implements Response.ErrorListener, TariffViewConsumer {
    public final Object activity;
    public final Object tariff;

    public TariffCallbacks(Object ref1, Object ref2) {
        this.activity = ref1;
        this.tariff = ref2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        InternetChecker.onPingError((Activity) activity, (Runnable) tariff, error);
    }

    @Override
    public void run(View v) {
        TariffsActivity.CategoryArray.selectTariff((TariffsActivity.CategoryArray) activity, (Tariff) tariff, v);
    }
}
