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
        // Codes 0 to 2 map to back, license and privacy. Any other code makes the click do
        // nothing.
        switch(_action){
            case 0: AboutActivity.clickBack(_activity, v); break;
            case 1: AboutActivity.clickLicense(_activity, v); break;
            case 2: AboutActivity.clickPrivacy(_activity, v); break;
        }

    }
}
