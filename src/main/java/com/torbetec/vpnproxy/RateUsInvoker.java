package com.torbetec.vpnproxy;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke() returns Unit, as the RateUs success callback in RateUsView does.
 */
public final class RateUsInvoker implements Function0 {
    public RateUsInvoker() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
