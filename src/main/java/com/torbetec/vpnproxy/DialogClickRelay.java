/*
 * Forwards every dialog button click, together with the pressed button's index, to
 * Utils.onDialogButtonClick.
 */
package com.torbetec.vpnproxy;

import android.content.DialogInterface;

public final class DialogClickRelay implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Utils.onDialogButtonClick(dialogInterface, which);
    }
}
