package com.torbetec.vpnproxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.concurrent.Executors;

/**
 * Receives the Play install referrer that Utils.fetchInstallReferrer asks for. The referrer is
 * read on a worker thread (ActionRunnable kind 0) and kept on the main thread (kind 1).
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    private final InstallReferrerClient client;
    private final Context context;

    public InstallReferrerListener(InstallReferrerClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            Executors.newSingleThreadExecutor().execute(new ActionRunnable(client, 0, context));
        } else {
            // No Play Store, or it does not know the install: nothing to read.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public static void handleReferrerClient(InstallReferrerClient client, Context context) {
        try {
            String referrer = client.getInstallReferrer().getInstallReferrer();
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(context, referrer));
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(context, "InstallReferrer Error", "Error", ex.toString());
        } finally {
            client.endConnection();
        }
    }

    /**
     * Keeps an inviter's code under "referrer". Utils.Share puts the code alone in the store
     * link's referrer, so Play gives it back as is; Play's own "utm_source=...&utm_medium=..."
     * text of other installs holds no code and is dropped.
     */
    public static void handleReferrer(Context context, String referrer) {
        if (Utils.IsStringNull(referrer) || referrer.contains("="))
            return;
        Utils.PrefsPutString(context, AppData.REFERRER_KEY, referrer);
    }
}
