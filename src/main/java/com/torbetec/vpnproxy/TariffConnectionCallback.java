package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The constructor overload sets mode. A String payload (mail) gives mode 0 for auth user errors,
 * and a Tariff payload gives mode 1 for pay link errors. The payload cast depends on this pairing.
 */
public final class TariffConnectionCallback implements Response.ErrorListener {
    public final Runnable action;
    public final Activity activity;
    public final Runnable failureAction;
    public final int mode;
    public final Object payload;
    public final Runnable successAction;

    @Override
    public final void onErrorResponse(VolleyError preParsedError) {
        switch (mode) {
            case 0:
                String mail = (String) payload;
                Runnable runnable = this.failureAction;
                Runnable runnable2 = this.action;
                ServerConnection.onAuthUserError(this.activity, this.successAction, runnable, runnable2, mail, preParsedError);
                return;
            default:
                Tariff tariff = (Tariff) payload;
                Runnable runnable0 = this.action;
                ServerConnection.onGetPayLinkError(this.activity, this.successAction, this.failureAction, tariff, runnable0, preParsedError);
                return;
        }
    }

    /**
     * The parameter named action is stored as successAction, and runnable4 becomes action.
     */
    public TariffConnectionCallback(Activity activity, Tariff payload, Runnable action, Runnable failureAction, Runnable runnable4) {
        this.mode = 1;
        this.activity = activity;
        this.successAction = action;
        this.failureAction = failureAction;
        this.payload = payload;
        this.action = runnable4;
    }

    public TariffConnectionCallback(Activity activity, String payload, Runnable action, Runnable failureAction, Runnable runnable4) {
        this.mode = 0;
        this.activity = activity;
        this.payload = payload;
        this.successAction = action;
        this.failureAction = failureAction;
        this.action = runnable4;
    }

}
