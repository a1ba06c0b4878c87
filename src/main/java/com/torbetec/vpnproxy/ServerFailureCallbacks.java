/*
 * Forwards a Volley request's outcome to ServerConnection's server-list handlers, passing along
 * the activity and three Runnables for success, failure and cancel.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServerFailureCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final Activity activity;
    public final Runnable action;
    public final Runnable failureAction;
    public final Runnable cancelAction;

    public ServerFailureCallbacks(final Activity activity, final Runnable action, final Runnable failureAction, final Runnable cancelAction) {
        this.activity = activity;
        this.action = action;
        this.failureAction = failureAction;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onErrorResponse(final VolleyError preParsedError) {
        ServerConnection.onGetServersError(activity, this.action, failureAction, cancelAction, preParsedError);
    }

    @Override
    public void onResponse(final String preParsedObject) {
        // The response text comes second here, while the error handler takes the error last; keep
        // that order when changing either signature.
        ServerConnection.onGetServersSuccess(activity, preParsedObject, this.action, failureAction, cancelAction);
    }
}
