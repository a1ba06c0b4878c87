package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

/**
 * The fields are typed Object and cast per callback. onComplete needs I0.e_2, Activity and V3.a_2,
 * while c and a need a Context and two Runnables. A mismatch throws ClassCastException when the
 * callback fires.
 */
public final class ServerTaskCallbacks implements c1.l_2, c1.k_2, i2.b {
    public final Object context;
    public final Object failureAction;
    public final Object successAction;

    public ServerTaskCallbacks(Object obj, Object obj2, Object obj3) {
        this.context = obj;
        this.successAction = obj2;
        this.failureAction = obj3;
    }

    @Override // i2.b
    public void onComplete(Task task) {
        XRayHandler.Companion.onReviewRequested((I0.e_2) this.context, (Activity) this.successAction, (V3.a_2) this.failureAction, task);
    }

    @Override // c1.l_2
    public void c(String str) {
        ServerConnection.onGetCertSuccess((Context) this.context, (Runnable) this.successAction, (Runnable) this.failureAction, str);
    }

    @Override // c1.k_2
    public void a(c1.n_2 error) {
        ServerConnection.onGetCertError((Context) this.context, (Runnable) this.successAction, (Runnable) this.failureAction, error);
    }
}
