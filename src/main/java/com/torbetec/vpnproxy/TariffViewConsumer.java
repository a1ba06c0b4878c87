/*
 * Receives the root view of a tariff row that is selected.
 */
package com.torbetec.vpnproxy;

import android.view.View;

@FunctionalInterface
public interface TariffViewConsumer
{
	void run(View root);
}
