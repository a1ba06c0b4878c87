/*
 * Handles touches for an activity in one of two ways, chosen by kind. It either rechecks the
 * report form or passes the event to the routing activity's root touch handler.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public final class ActivityTouchListener implements View.OnTouchListener {
    // Selects the call made by onTouch()
    public final int kind;
    public final Activity activity;

    public ActivityTouchListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            // Kind 0 needs the activity to be a ReportActivity, or the cast throws
            // ClassCastException on the first touch.
            case 0:
                ((ReportActivity) activity).CheckEmailEnter();
                ((ReportActivity) activity).CheckSendButton();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) Utils.HideKeyboard(activity);
                // Returning false leaves the event unconsumed, so the touched view still gets it.
                return false;

            default:
                return RoutingActivity.callRootTouch((RoutingActivity) activity, view, motionEvent);
        }
    }
}
