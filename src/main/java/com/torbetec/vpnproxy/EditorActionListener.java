/*
 * Handles keyboard editor actions for two screens, chosen by action: 0 hands the event to
 * AuthorizeActivity, and any other value sends through RateUsView.OnSendReview when Go is pressed.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    public final View view;

    public EditorActionListener(Activity activity, int action, View view) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    public final int action;

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        switch (action) {
            // Requires activity to be an AuthorizeActivity and view a TextInputEditText, or the
            // casts throw; the returned boolean decides whether the event is consumed.
            case 0:
                return ((AuthorizeActivity) activity).onEditorAction((TextInputEditText) view, tv, actionId, event);
            default:
                // Returning false for other IME actions lets the text view apply its default
                // behaviour; true after sending marks the event handled.
                if (actionId != EditorInfo.IME_ACTION_GO) return false;
                RateUsView.OnSendReview(activity, view);
                return true;
        }
    }
}
