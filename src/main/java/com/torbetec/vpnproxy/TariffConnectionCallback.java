/*
 * Volley error listener shared by two ServerConnection error handlers. The constructor overload
 * fixes both the mode and the payload type. A String email sets mode 0 for onAuthUserError, and a
 * Tariff sets mode 1 for onGetPayLinkError, so the cast in onErrorResponse matches what was
 * stored.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TariffConnectionCallback implements Response.ErrorListener {
    public final Runnable action;
    public final Activity activity;
    public final Runnable failureAction;
    public final int mode;
    public final Object payload;
    public final Runnable successAction;

    @Override
    public final void onErrorResponse(VolleyError preParsedError) {
        // Both branches pass the same activity and three Runnables; only the payload's position
        // differs, after action for auth and before action for pay link.
        switch (mode) {
            case 0:
                String mail = (String) payload;
                ServerConnection.onAuthUserError(this.activity, this.successAction, this.failureAction, this.action, mail, preParsedError);
                return;
            default:
                Tariff tariff = (Tariff) payload;
                ServerConnection.onGetPayLinkError(this.activity, this.successAction, this.failureAction, tariff, this.action, preParsedError);
                return;
        }
    }

    /**
     * Each parameter is stored in the field of the same name.
     */
    public TariffConnectionCallback(Activity activity, Tariff payload, Runnable successAction, Runnable failureAction, Runnable action) {
        this.mode = 1;
        this.activity = activity;
        this.successAction = successAction;
        this.failureAction = failureAction;
        this.payload = payload;
        this.action = action;
    }

    public TariffConnectionCallback(Activity activity, String payload, Runnable successAction, Runnable failureAction, Runnable action) {
        this.mode = 0;
        this.activity = activity;
        this.payload = payload;
        this.successAction = successAction;
        this.failureAction = failureAction;
        this.action = action;
    }

}
