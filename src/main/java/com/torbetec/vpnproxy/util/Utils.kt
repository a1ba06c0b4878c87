/*
 * Asks the VPN service, through MessageUtil, to stop; the screens then receive 41.
 */
package com.torbetec.vpnproxy.util

import android.content.Context

object Utils {

    fun stopVService(context: Context) {
        MessageUtil.sendMsg2Service(context, MessageUtil.MSG_STOP, "")
    }
}
