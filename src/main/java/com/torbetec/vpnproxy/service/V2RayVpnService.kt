package com.torbetec.vpnproxy.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torbetec.vpnproxy.AppData
import com.torbetec.vpnproxy.util.AngConfigManager
import com.torbetec.vpnproxy.util.MessageUtil
import xraycore.XrayCore
import java.lang.ref.WeakReference
import java.net.InetAddress

/**
 * The app's VPN: started by V2RayServiceManager.startV2Ray, it builds the engine's config,
 * establishes the tunnel, starts the engine and tells the screens 31 (started) or 32 (failed);
 * in check mode (AppData.isConnectAfterCheck) it then runs the check of message 6.
 * While it runs, a notification on the channel App creates (AppData.CHANNEL_ID) shows it.
 */
class V2RayVpnService : VpnService() {

    private companion object {
        const val NOTIFICATION_ID = 1
    }

    private val core = XrayCore { protect(it) }
    private var tunnel: ParcelFileDescriptor? = null

    val isRunning: Boolean
        get() = core.isRunning

    override fun onCreate() {
        super.onCreate()
        V2RayServiceManager.serviceControl = WeakReference(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (startV2Ray()) {
            showNotification()
            MessageUtil.sendMsg2UI(this, MessageUtil.MSG_START_SUCCESS, "")
            // In check mode the screens count only 131: the service runs the check once started.
            if (AppData.instance.isConnectAfterCheck)
                MessageUtil.sendMsg2Service(this, MessageUtil.MSG_MEASURE_DELAY, "")
        } else {
            MessageUtil.sendMsg2UI(this, MessageUtil.MSG_START_FAILURE, "")
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /** A start while running replaces the running connection. */
    private fun startV2Ray(): Boolean {
        stopCore()
        val config = V2RayServiceManager.getV2rayConfig(this) ?: return false
        return try {
            val fd = Builder()
                .setSession(AngConfigManager.getSelectedProfile()?.optString("remarks").orEmpty())
                .setMtu(1500)
                .addAddress(InetAddress.getByName("10.10.14.1"), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .addDnsServer(InetAddress.getByName("1.1.1.1"))
                .establish() ?: return false
            tunnel = fd
            core.start(config, fd.fd)
            true
        } catch (e: Exception) {
            stopCore()
            false
        }
    }

    fun stopV2Ray() {
        stopCore()
        stopSelf()
    }

    fun measureDelay(): Long = core.measureDelay()

    private fun stopCore() {
        core.stop()
        tunnel?.close()
        tunnel = null
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
    }

    private fun showNotification() {
        val notification = NotificationCompat.Builder(this, AppData.CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(AngConfigManager.getSelectedProfile()?.optString("remarks"))
            .setOngoing(true)
            .build()
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
    }

    /** The user took the VPN away (another VPN, or the system settings). */
    override fun onRevoke() {
        stopV2Ray()
        MessageUtil.sendMsg2UI(this, MessageUtil.MSG_STOP_SUCCESS, "")
    }

    override fun onDestroy() {
        stopCore()
        if (V2RayServiceManager.serviceControl?.get() === this) {
            V2RayServiceManager.serviceControl = null
        }
        super.onDestroy()
    }
}
