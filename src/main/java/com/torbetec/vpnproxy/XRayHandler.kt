/*
 * Static helpers let an Activity start, stop and watch the V2Ray service, and ask the user for a
 * rating. Starting reads the mode from the SETTING store. In VPN mode it may first show the system
 * consent dialog under REQUEST_VPN_CODE, and the Activity must pass that result to
 * onActivityResult before the service is started. setListener registers one shared receiver and
 * asks the service to register this client. The receiver then writes connection state into
 * AppData.instance, and removeListener must undo an earlier setListener. Rating chains Play review
 * Tasks through onReviewRequested and onReviewFinished, while TVs open the store page instead.
 */
package com.torbetec.vpnproxy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.SystemClock
import com.torbetec.vpnproxy.service.V2RayServiceManager
import com.torbetec.vpnproxy.util.AngConfigManager
import com.torbetec.vpnproxy.util.MessageUtil
import com.torbetec.vpnproxy.util.Utils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tencent.mmkv.MMKV
import java.util.Calendar

class XRayHandler {
    companion object {

        private const val REQUEST_VPN_CODE = 11111

        private val settingsStorage: MMKV? by lazy { MMKV.mmkvWithID("SETTING") }

        @JvmStatic
        fun tryStartVpn(activity: Activity) {
            try {
                // A missing store or key counts as "VPN". Any other mode skips the consent step
                // and starts the service directly.
                val vpnMode = settingsStorage?.decodeString("pref_mode") ?: "VPN"
                if (vpnMode == "VPN") {
                    // prepare returns null when consent is already granted, so the service starts
                    // at once. Otherwise the returned intent opens the system consent dialog.
                    val intent = VpnService.prepare(activity)
                    if (intent == null) {
                        startV2Ray(activity)
                    } else {
                        // Checking resolveActivity avoids launching an intent that nothing can
                        // handle. In that case the failure is only logged.
                        if (activity.packageManager != null && intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivityForResult(intent, REQUEST_VPN_CODE)
                        } else {
                            DebugHandler.LogAppMetrica(activity, "XRH tryStartVpn Error", "Error", "VPN setup not supported on this device")
                        }
                    }
                } else {
                    startV2Ray(activity)
                }
            } catch (e: ActivityNotFoundException) {
                DebugHandler.LogAppMetrica(activity, "XRH tryStartVpn Error", "Error ActivityNotFoundException", e.toString())
            } catch (e: NullPointerException) {
                DebugHandler.LogAppMetrica(activity, "XRH tryStartVpn Error", "Error NullPointerException", e.toString())
            }
        }

        @JvmStatic
        fun RateUs(activity: Activity, successCallback: () -> Unit) {

            // If this is TV, just open the store page to rate.
            if (com.torbetec.vpnproxy.Utils.IsTV(activity)) {
                rateUsOnTv(activity)
                return
            }

            // Create the ReviewManager
            val context = activity.applicationContext ?: activity // Fallback to activity if appContext is null
            val manager = ReviewManagerFactory.create(context)

            val request = manager.requestReviewFlow()

            // The listener fires once the review request Task completes, whether it succeeded or
            // not.
            request.addOnCompleteListener { onReviewRequested(manager, activity, successCallback, it) }
        }

        fun onReviewRequested(manager: ReviewManager, activity: Activity, successCallback: () -> Unit, request: Task<ReviewInfo>) {
            // On failure the error is only logged and successCallback is never called.
            if (!request.isSuccessful) {
                // Log the error.
                DebugHandler.LogAppMetrica(activity, "RateUs Error")
                return
            }
            val reviewInfo = request.result

            val flow = manager.launchReviewFlow(activity, reviewInfo)

            // onReviewFinished ignores the task it receives, so the callback runs whatever the
            // flow's outcome was.
            flow.addOnCompleteListener { onReviewFinished(successCallback, it) }
        }

        @JvmStatic
        fun rateUsOnTv(activity: Activity) {
            try {

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                    // Limiting the intent to the Play Store app makes startActivity throw if that
                    // app is missing. The catch below logs the exception.
                    setPackage("com.android.vending") // Explicitly use Play Store
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Log exception with stack trace
                DebugHandler.LogAppMetrica(
                    activity,
                    "RateUsOnTv Error",
                    "stack_trace",
                    e.stackTraceToString()
                )
            }
        }

        fun onReviewFinished(successCallback: () -> Unit, task: Task<Void>) {
            successCallback()
        }

        @JvmStatic
        fun onActivityResult(context: Context, requestCode: Int) {
            // Only the request code is checked, so any result for REQUEST_VPN_CODE starts the
            // service.
            if (requestCode == REQUEST_VPN_CODE)
                startV2Ray(context)
        }

        @JvmStatic
        fun startV2Ray(context: Context) { V2RayServiceManager.startV2Ray(context) }

        @JvmStatic
        fun sendMsg2Service(context: Context)
        {
            MessageUtil.sendMsg2Service(context, MessageUtil.MSG_MEASURE_DELAY, "")
        }

        @JvmStatic
        fun stopVpn(context: Context)
        {
            Utils.stopVService(context)
        }

        @JvmStatic
        fun setConfig(shareUrl: String)
        {
            AngConfigManager.importBatchConfig(shareUrl, "", false)
        }

        @JvmStatic
        fun setListener(context: Context)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the receiver is registered as not exported, so broadcasts from other
                // apps do not reach it.
                context.registerReceiver(mMsgReceiver, IntentFilter(MessageUtil.ACTION_ACTIVITY), Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(mMsgReceiver, IntentFilter(MessageUtil.ACTION_ACTIVITY))
            }

            // The receiver is registered before this message is sent, so replies from the service
            // are not missed.
            MessageUtil.sendMsg2Service(context, MessageUtil.MSG_REGISTER_CLIENT, "")
        }

        @JvmStatic
        fun removeListener(context: Context)
        {
            // This must follow a matching setListener on the same context, because unregistering a
            // receiver that is not registered throws IllegalArgumentException.
            context.unregisterReceiver(mMsgReceiver)
        }

        private val mMsgReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent?) {
                // A null intent yields null and matches no branch. A missing "key" extra reads as
                // 0.
                when (intent?.getIntExtra("key", 0)) {
                    MessageUtil.MSG_STATE_RUNNING -> {
                        AppData.instance.connectionStatus = AppData.VPN_CONNECTED
                    }
                    MessageUtil.MSG_STATE_NOT_RUNNING -> {
                        AppData.instance.connectionStatus = AppData.DISCONNECT
                    }
                    // Exactly one success path marks the connection. With isConnectAfterCheck set,
                    // a passed check connects. Otherwise START_SUCCESS does.
                    MessageUtil.MSG_CHECK_SUCCESS -> {

                        if (AppData.instance.isConnectAfterCheck)
                            OnConnect(ctx)
                    }
                    MessageUtil.MSG_START_SUCCESS -> {

                        if (!AppData.instance.isConnectAfterCheck)
                            OnConnect(ctx)
                    }
                    MessageUtil.MSG_START_FAILURE -> {
                        AppData.instance.connectionStatus = AppData.DISCONNECT
                    }
                    MessageUtil.MSG_STOP_SUCCESS -> {
                        AppData.instance.connectionStatus = AppData.DISCONNECT
                    }
                    MessageUtil.MSG_MEASURE_DELAY_STARTED -> {
                        // Do nothing
                    }
                    MessageUtil.MSG_MEASURE_DELAY_RESULT -> {
                        val delay = intent?.getSerializableExtra("content") as Pair<String, Long>
                    }
                }
            }
        }

        private fun OnConnect(ctx: Context)
        {
            val appData = AppData.instance
            // The guard keeps repeated success messages from overwriting connectTime while already
            // connected.
            if (appData.connectionStatus != AppData.VPN_CONNECTED) {
                appData.connectionStatus = AppData.VPN_CONNECTED
                appData.connectTime = try {
                    Calendar.getInstance().timeInMillis
                } catch (e: Exception) {
                    // elapsedRealtime counts from boot, not from the epoch, so a fallback value
                    // uses a different time base than the normal one.
                    SystemClock.elapsedRealtime()
                }
                // connectTime is persisted so it is kept beyond this process.
                com.torbetec.vpnproxy.Utils.PrefsPutLong(ctx, "connectTime", appData.connectTime)
            }
        }
    }
}
