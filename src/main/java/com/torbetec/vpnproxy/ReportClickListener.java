/*
 * Routes a click on a ReportActivity button by a code fixed at construction: code 1 runs
 * ReportProblem and every other code closes the activity.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    private final int _action;
    private final ReportActivity _activity;
    public ReportClickListener(ReportActivity activity, int action) {
        _action = action;
        _activity = activity;
        
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 2 and 3 do the same as default; only code 1 differs.
        switch(_action){
            case 0: _activity.Close(); break;
            case 1: _activity.ReportProblem(); break;
            case 2: _activity.Close(); break;
            case 3: _activity.Close(); break;
            default: _activity.Close(); break;
        }

    }
}
