/*
 * Adapts one stored owner object to three callback interfaces: Volley's response and error
 * listeners and a Task completion listener. Each event is forwarded to a static handler elsewhere.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

public final class ConnectionCallbacks implements Response.Listener<String>, Response.ErrorListener, OnCompleteListener {
    /**
     * The required type depends on the callback: an Activity for errors, a Runnable for responses,
     * a Function0 for task completion. A mismatched owner throws ClassCastException at the cast.
     */
    public final Object owner;

    public ConnectionCallbacks(Object ref) {
        this.owner = ref;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerConnection.onSendProblemError((Activity) owner, error);
    }

    @Override
    public void onResponse(String str) {
        InternetChecker.onPingSuccess((Runnable) owner, str);
    }

    @Override
    public void onComplete(Task task) {
        XRayHandler.Companion.onReviewFinished((Function0) owner, task);
    }
}
