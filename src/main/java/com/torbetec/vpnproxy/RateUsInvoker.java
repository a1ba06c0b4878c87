package com.torbetec.vpnproxy;

import functions.ValueSupplier;

/**
 * Each invoke() returns the result of RateUsView.alwaysTrue() as given, with nothing cached.
 */
public final class RateUsInvoker implements ValueSupplier {
    public RateUsInvoker() {
    }

    @Override
    public final Object invoke() {
        return RateUsView.alwaysTrue();
    }
}
