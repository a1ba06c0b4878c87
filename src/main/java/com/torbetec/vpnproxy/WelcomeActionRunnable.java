package com.torbetec.vpnproxy;

/**
 * Runs one WelcomeActivity step chosen by action. Each code maps to a single static entry point.
 */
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
			case 2: WelcomeActivity.runOnGetServerFailed(activity); break;
			case 3: WelcomeActivity.goToMainActivity(activity); break;
			case 4: WelcomeActivity.runOnGoogleConnected(activity); break;
			case 5: WelcomeActivity.runServerConnectionProgress(activity); break;
			case 6: WelcomeActivity.runOnAuthComplete(activity); break;
			// Any action outside 0 to 6 runs runOnAuthFailed.
			default: WelcomeActivity.runOnAuthFailed(activity); break;
		}
	}

}
