/*
 * Runs one WelcomeActivity static entry point, chosen by an action code fixed at construction, so
 * each step can be passed around as a plain Runnable. Each call to run dispatches again, and the
 * object holds no other state.
 */
package com.torbetec.vpnproxy;

public final class WelcomeActionRunnable implements Runnable
{

	public final int action;
	public final WelcomeActivity activity;

	public WelcomeActionRunnable(WelcomeActivity activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		switch(action)
		{
			case 0: WelcomeActivity.runStartConnections(activity); break;
			case 1: WelcomeActivity.runServerConnectionComplete(activity); break;
			case 2: WelcomeActivity.runGetServerFailed(activity); break;
			case 3: WelcomeActivity.runToMainActivity(activity); break;
			case 4: WelcomeActivity.runGoogleConnected(activity); break;
			case 5: WelcomeActivity.runServerConnectionProgress(activity); break;
			case 6: WelcomeActivity.runAuthComplete(activity); break;
			// Any action outside 0 to 6 runs runAuthFailed.
			default: WelcomeActivity.runAuthFailed(activity); break;
		}
	}

}
