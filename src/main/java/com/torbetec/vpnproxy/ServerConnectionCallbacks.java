/*
 * Adapts one Volley string request to ServerConnection's handlers and carries the activity and the
 * success and failure Runnables for them. The mode picks which success handler receives the
 * response text.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServerConnectionCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final Activity activity;
    public final Runnable failureAction;
    public final int mode;
    public final Runnable successAction;

    public ServerConnectionCallbacks(Activity activity, Runnable successAction, Runnable failureAction, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.successAction = successAction;
        this.failureAction = failureAction;
    }

    @Override // Response.Listener
    public final void onResponse(String preParsedObject) {
        // Mode 0 is auth, 1 is pay link, and any other value goes to the referrer handler.
        switch (this.mode) {
            case 0:
                ServerConnection.onAuthUserSuccess(this.activity, this.successAction, this.failureAction, preParsedObject);
                return;
            case 1:
                ServerConnection.onGetPayLinkSuccess(this.activity, this.successAction, this.failureAction, preParsedObject);
                return;
            default:
                ServerConnection.onGetReferrerSuccess(this.activity, this.successAction, this.failureAction, preParsedObject);
                return;
        }
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        // Errors go to onGetReferrerError in every mode, with the same activity and Runnables.
        ServerConnection.onGetReferrerError(this.activity, this.successAction, this.failureAction, error);
    }
}
