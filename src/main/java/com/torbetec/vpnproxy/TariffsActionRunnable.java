/*
 * Wraps one of TariffsActivity's static UI actions, chosen by an integer code, as a Runnable bound
 * to a given activity.
 */
package com.torbetec.vpnproxy;

public final class TariffsActionRunnable implements Runnable
{
	public final int type;
	public final TariffsActivity activity;

	public TariffsActionRunnable(TariffsActivity activity, int type)
	{
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// Codes 0–3 select timeout, progress, pay-link success and pay-link failure; any other
		// code stops loading.
		switch (type)
		{
			case 0 -> TariffsActivity.runTimeoutLoading(activity);
			case 1 -> TariffsActivity.runServerConnectionProgress(activity);
			case 2 -> TariffsActivity.runPayLinkLoadComplete(activity);
			case 3 -> TariffsActivity.runPayLinkLoadFail(activity);
			default -> TariffsActivity.runStopLoading(activity);
		}
	}
}
