package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.functions.Function0;

/**
 * The fields are typed Object and cast per callback. onComplete needs ReviewManager, Activity and Function0,
 * while onResponse and onErrorResponse need a Context and two Runnables. A mismatch throws ClassCastException when the
 * callback fires.
 */
public final class ServerTaskCallbacks implements Response.Listener<String>, Response.ErrorListener, OnCompleteListener {
    public final Object context;
    public final Object failureAction;
    public final Object successAction;

    public ServerTaskCallbacks(Object context, Object successAction, Object failureAction) {
        this.context = context;
        this.successAction = successAction;
        this.failureAction = failureAction;
    }

    @Override // OnCompleteListener
    public void onComplete(Task task) {
        XRayHandler.Companion.onReviewRequested((ReviewManager) this.context, (Activity) this.successAction, (Function0) this.failureAction, task);
    }

    @Override // Response.Listener
    public void onResponse(String str) {
        ServerConnection.onGetCertSuccess((Context) this.context, (Runnable) this.successAction, (Runnable) this.failureAction, str);
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        ServerConnection.onGetCertError((Context) this.context, (Runnable) this.successAction, (Runnable) this.failureAction, error);
    }
}
