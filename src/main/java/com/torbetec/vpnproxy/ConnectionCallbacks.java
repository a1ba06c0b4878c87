package com.torbetec.vpnproxy;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Each method casts owner to a different type, so an instance only works for the callback matching
 * what it was built with.
 */
public final class ConnectionCallbacks implements c1.l_2, c1.k_2, i2.b {
    public final Object owner;

    public ConnectionCallbacks(Object ref) {
        this.owner = ref;
    }

    @Override
    public void a(c1.n_2 error) {
        ServerConnection.onSendProblemError((Activity) owner, error);
    }

    @Override
    public void c(String str) {
        InternetChecker.runCallback((Runnable) owner, str);
    }

    @Override
    public void onComplete(Task task) {
        XRayHandler.Companion.onReviewFinished((V3.a_2) owner, task);
    }
}
