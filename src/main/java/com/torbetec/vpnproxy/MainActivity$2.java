package com.torbetec.vpnproxy;

/**
 * Once a second, stamps threadTickTime and posts work to the UI thread.
 */
class MainActivity$2 extends Thread {
    final MainActivity activity;

    public MainActivity$2(MainActivity mainActivity) {
        activity = mainActivity;
    }

    void runUiCheck() {
        // The abort runs first so the redraw in the same pass sees the stopped state.
        if (AppData.abortConnection) {
            activity.abortConnection();
        }
        activity.updateConnectButton();
        OfferView.UpdateOfferTimer(activity);
    }

    @Override
    public void run() {
        try {
            while (!activity.thread.isInterrupted()) {
                sleep(1000);
                activity.threadTickTime = Utils.getCurrentTime();
                activity.runOnUiThread(new ViewRunnable(0, this));
            }
        } catch (InterruptedException e) {
            DebugHandler.LogAppMetrica(activity, "MA5 Error", "Error", e.toString());
        }
    }
}
