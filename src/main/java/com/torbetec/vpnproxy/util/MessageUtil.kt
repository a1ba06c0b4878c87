package com.torbetec.vpnproxy.util

import android.content.Context
import android.content.Intent
import com.torbetec.vpnproxy.service.V2RayServiceManager
import java.io.Serializable

/**
 * Messages between the screens and the VPN service, which run in the same process. Messages to
 * the service are handled by V2RayServiceManager; answers go to the screens as a broadcast to the
 * package with action ACTION_ACTIVITY, the code in the int extra "key" and a Serializable
 * "content" (XRayHandler's receiver).
 */
object MessageUtil {

    const val ACTION_ACTIVITY = "com.torbetec.vpnproxy.action.activity"

    // To the service
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STOP = 4
    const val MSG_MEASURE_DELAY = 6

    // To the screens
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_START_SUCCESS = 31
    const val MSG_START_FAILURE = 32
    const val MSG_STOP_SUCCESS = 41
    const val MSG_MEASURE_DELAY_STARTED = 61
    const val MSG_MEASURE_DELAY_RESULT = 71
    const val MSG_CHECK_SUCCESS = 131

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) {
        V2RayServiceManager.onMessage(ctx.applicationContext, what, content)
    }

    fun sendMsg2UI(ctx: Context, what: Int, content: Serializable) {
        val intent = Intent(ACTION_ACTIVITY)
        intent.setPackage(ctx.packageName)
        intent.putExtra("key", what)
        intent.putExtra("content", content)
        ctx.sendBroadcast(intent)
    }
}
