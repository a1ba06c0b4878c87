/*
 * Application subclass that sets up process-wide services once per process. It stores itself in a
 * static field, then initialises MMKV, WorkManager, routing rulesets, AppMetrica and the
 * notification channel. It then loads device identifiers and domain counters into
 * AppData.instance. Device IDs are read from the "settings_data" preferences and generated only
 * when absent, so they stay the same across launches. getPackageInfo picks the signature flag that
 * matches the running Android version.
 */
package com.torbetec.vpnproxy

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.torbetec.vpnproxy.util.SettingsManager
import com.tencent.mmkv.MMKV
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.ReporterConfig

class App : MultiDexApplication() {

    companion object {
        lateinit var application: App
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so App.application is already set when any later
        // startup code reads it.
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialised before any store is opened, such as the SETTING store that
        // XRayHandler reads.
        MMKV.initialize(this)

        // Initialise only once, with the ":bg" process name
        if (WorkManagerImpl.getInstance() == null) {
            // The null check keeps WorkManager from being initialised a second time in the same
            // process.
            val builder = Configuration.Builder()
            builder.setDefaultProcessName("com.torbetec.vpnproxy:bg")
            WorkManager.initialize(this, builder.build())
        }

        SettingsManager.initRoutingRulesets(this)
        AppMetrica.activate(
            applicationContext,
            AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        )
        AppMetrica.activateReporter(
            applicationContext,
            ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        )
        Utils.createNotificationChannel(getSystemService(NotificationManager::class.java))
        // Read device id from SharedPreferences
        val prefs = getSharedPreferences("settings_data", Context.MODE_PRIVATE)
        // Check for a saved ID. If it's not found, generate one.
        AppData.instance.deviceName = prefs.getString("device_id", "null")
        // The read uses the text "null" as its fallback. When Utils.IsStringNull accepts the
        // value, a new ID is generated and written back with apply, which saves asynchronously.
        if (Utils.IsStringNull(AppData.instance.deviceName)) {
            AppData.instance.deviceName = Utils.GetDeviceId()
            prefs.edit().apply {
                putString("device_id", AppData.instance.deviceName).apply()
            }
        }
        AppData.instance.deviceSecureId = prefs.getString("device_secure_id", "null")
        // The secure ID follows the same read, generate and store pattern under its own key, so
        // each ID is created at most once per saved preferences.
        if (Utils.IsStringNull(AppData.instance.deviceSecureId)) {
            AppData.instance.deviceSecureId = Utils.GetSecureDeviceId(this)
            prefs.edit().apply {
                putString("device_secure_id", AppData.instance.deviceSecureId).apply()
            }
        }

        // Read domainNum and domainTries from SharedPreferences
        AppData.instance.domainNum = Utils.PrefsGetInt(this, "domainNum", 0)
        AppData.instance.domainTries = Utils.PrefsGetInt(this, "domainTries", 0)
    }

    /**
     * API 28 and newer use GET_SIGNING_CERTIFICATES, older versions GET_SIGNATURES. PackageManager
     * throws NameNotFoundException for a package that is not installed.
     */
    fun getPackageInfo(packageName: String): PackageInfo =
        packageManager.getPackageInfo(
            packageName,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        )
}
