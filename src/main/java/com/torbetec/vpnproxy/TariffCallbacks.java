package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.View;

/**
 * The two fields hold different types per method: an Activity and a Runnable for a, or a
 * CategoryArray and a Tariff for run.
 */
public final class TariffCallbacks implements c1.k_2, TariffViewConsumer {
    public final Object activity;
    public final Object tariff;

    public TariffCallbacks(Object ref1, Object ref2) {
        this.activity = ref1;
        this.tariff = ref2;
    }

    @Override
    public void a(c1.n_2 error) {
        InternetChecker.logErrorAndRun((Activity) activity, (Runnable) tariff, error);
    }

    @Override
    public void run(View v) {
        TariffsActivity.CategoryArray.invokeSelectTariff((TariffsActivity.CategoryArray) activity, (Tariff) tariff, v);
    }
}
