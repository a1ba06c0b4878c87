package com.torbetec.vpnproxy.util

import android.content.Context
import com.torbetec.vpnproxy.Utils

object SettingsManager {

    /**
     * On the first start, keeps the routing rules the user has (Utils.SaveRoutingRulesets), so the
     * VPN service always finds rules to read; later starts keep the rules saved before.
     */
    fun initRoutingRulesets(context: Context) {
        if (Utils.PrefsGetString(context, Utils.ROUTING_RULESETS_KEY).isEmpty()) {
            Utils.SaveRoutingRulesets(context)
        }
    }
}
