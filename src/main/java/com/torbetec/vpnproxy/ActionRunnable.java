/*
 * Runs one of five static helpers, chosen by an integer kind fixed at construction, so different
 * callbacks can be handed around as a plain Runnable. The two Object fields are cast back to the
 * types the chosen helper expects, so the arguments must match the kind.
 */
package com.torbetec.vpnproxy;

import android.content.Context;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.List;

public final class ActionRunnable implements Runnable
{
	public final int kind;
	public final Object firstArg;
	public final Object secondArg;

	/**
	 * secondArg comes first here. For kind 0 the InstallReferrerClient goes in secondArg and the
	 * Context in firstArg. For kind 2 the ConstraintLayout goes in secondArg and the Button in
	 * firstArg.
	 */
	public ActionRunnable(Object secondArg, int kind, Object firstArg) {
		this.kind = kind;
		this.secondArg = secondArg;
		this.firstArg = firstArg;
	}

	/**
	 * Fixes kind to 1, so run passes this Context and String to handleReferrer.
	 */
	public ActionRunnable(Context firstArg, String secondArg) {
		kind = 1;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	@Override
	public final void run()
	{
		switch ( kind )
		{
			case 1:
				InstallReferrerListener.handleReferrer ((Context) firstArg, (String) secondArg);
				return;
			case 0:
				InstallReferrerListener.handleReferrerClient ((InstallReferrerClient) secondArg, (Context) firstArg);
				return;
			case 2:
				NewTariffView.fitScrollViewAndFocus ((ConstraintLayout) secondArg, (Button) firstArg);
				return;
			case 3:
				ServerActivity.callServerChosen ((ServerActivity) secondArg, (Server) firstArg);
				return;
			// Every kind other than 0 to 3 lands here, including 4 and negative values, and
			// expects a List in secondArg and a ListCallback in firstArg.
			default:
				Utils.deliverList ((List) secondArg, (callbacks.ListCallback) firstArg);
		}
	}
}
