package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * mode picks the success handler: 0 for auth user, 1 for pay link, anything else for referrer.
 * Errors always go to onGetReferrerError, whatever the mode.
 */
public final class ServerConnectionCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final Activity activity;
    public final Runnable failureAction;
    public final int mode;
    public final Runnable successAction;

    public ServerConnectionCallbacks(Activity activity, Runnable runnable, Runnable runnable2, int i) {
        this.mode = i;
        this.activity = activity;
        this.successAction = runnable;
        this.failureAction = runnable2;
    }

    @Override // Response.Listener
    public final void onResponse(String preParsedObject) {
        switch (this.mode) {
            case 0:
                Runnable runnable = this.successAction;
                Runnable runnable2 = this.failureAction;
                ServerConnection.onAuthUserSuccess(this.activity, runnable, runnable2, preParsedObject);
                return;
            case 1:
                Runnable runnable3 = this.successAction;
                Runnable runnable4 = this.failureAction;
                ServerConnection.onGetPayLinkSuccess(this.activity, runnable3, runnable4, preParsedObject);
                return;
            default:
                Runnable runnable5 = this.successAction;
                Runnable runnable6 = this.failureAction;
                ServerConnection.onGetReferrerSuccess(this.activity, runnable5, runnable6, preParsedObject);
                return;
        }
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        Runnable runnable = this.successAction;
        Runnable runnable0 = this.failureAction;
        ServerConnection.onGetReferrerError(this.activity, runnable, runnable0, error);
    }
}
