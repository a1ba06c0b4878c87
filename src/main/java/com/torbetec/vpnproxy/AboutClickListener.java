/*
 * Holds an AboutActivity and an action code fixed at construction and, on click, routes to that
 * activity's back, license or privacy handler through its static click methods.
 */
package com.torbetec.vpnproxy;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    private final int _action;
    private final AboutActivity _activity;
    public AboutClickListener(AboutActivity activity, int action) {
        _action = action;
        _activity = activity;
        
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 map to back and license. Values outside 0 and 1 all reach clickPrivacy.
        switch(_action){
            case 0: AboutActivity.clickBack(_activity, v); break;
            case 1: AboutActivity.clickLicense(_activity, v); break;
            default: AboutActivity.clickPrivacy(_activity, v); break;
        }

    }
}
