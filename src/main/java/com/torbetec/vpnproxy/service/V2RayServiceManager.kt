/*
 * Connects the screens with the running VPN service. startV2Ray starts V2RayVpnService, whose
 * onCreate fills serviceControl, and onMessage answers the screens' requests through that weak
 * reference. getV2rayConfig turns the first kept profile and the saved routing rules into the JSON
 * the engine starts with. A message that arrives before the service is created or after it is
 * destroyed finds no service: a state query answers 12, a stop still reports 41, and a delay check
 * reports failure.
 */
package com.torbetec.vpnproxy.service

import android.content.Context
import android.content.Intent
import com.torbetec.vpnproxy.Utils
import com.torbetec.vpnproxy.util.AngConfigManager
import com.torbetec.vpnproxy.util.MessageUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference

object V2RayServiceManager {

    /** The created V2RayVpnService, set and cleared by the service itself. */
    var serviceControl: WeakReference<V2RayVpnService>? = null

    fun startV2Ray(context: Context) {
        // If the service already runs, this reaches its onStartCommand again, which stops the
        // current connection and builds a new one.
        context.startService(Intent(context.applicationContext, V2RayVpnService::class.java))
    }

    /**
     * Handles MessageUtil.sendMsg2Service: 1 answers whether the engine runs (11/12), 4 stops the
     * service (41), 6 measures the delay to the server on a thread of its own (61, then 71 with
     * Pair(text, milliseconds or -1), then 131 when it was measured).
     */
    fun onMessage(context: Context, what: Int, content: Serializable) {
        // The reference is read once, so every branch works on the same instance; it is null
        // before onCreate, after onDestroy, or once the service has been collected.
        val service = serviceControl?.get()
        when (what) {
            MessageUtil.MSG_REGISTER_CLIENT -> {
                // The "== true" counts a missing service as not running.
                val running = service?.isRunning == true
                MessageUtil.sendMsg2UI(context, if (running) MessageUtil.MSG_STATE_RUNNING else MessageUtil.MSG_STATE_NOT_RUNNING, "")
            }
            MessageUtil.MSG_STOP -> {
                service?.stopV2Ray()
                MessageUtil.sendMsg2UI(context, MessageUtil.MSG_STOP_SUCCESS, "")
            }
            MessageUtil.MSG_MEASURE_DELAY -> {
                MessageUtil.sendMsg2UI(context, MessageUtil.MSG_MEASURE_DELAY_STARTED, "")
                // The measurement runs off the caller's thread, so a slow server does not hold the
                // caller; the answers are broadcast from that new thread.
                Thread {
                    val result = try {
                        // A missing service is thrown here so that it leaves through the same
                        // catch as a failed measurement, with -1.
                        val delay = service?.measureDelay() ?: throw IllegalStateException("service is not running")
                        Pair("$delay ms", delay)
                    } catch (e: Exception) {
                        Pair(e.toString(), -1L)
                    }
                    MessageUtil.sendMsg2UI(context, MessageUtil.MSG_MEASURE_DELAY_RESULT, result)
                    // A delay of 120 gives ("120 ms", 120), which sends 71 and then 131; a failure
                    // gives -1, which sends only 71. A delay of 0 still counts as measured.
                    if (result.second >= 0) {
                        MessageUtil.sendMsg2UI(context, MessageUtil.MSG_CHECK_SUCCESS, "")
                    }
                }.start()
            }
        }
    }

    /**
     * The engine's JSON config: a local SOCKS inbound for the tunnel, the first kept profile as the
     * "proxy" outbound, and the kept routing rules (Utils.SaveRoutingRulesets), while they are
     * enabled (Utils.SetCustomRulesetsEnabled; enabled until first switched), sending the sites they
     * name past the VPN ("direct"): "geoip:" entries in an "ip" rule, the others in a "domain" rule.
     * Null when no profile is kept.
     */
    fun getV2rayConfig(context: Context): String? {
        // A null here makes the service's start fail, and the screens receive 32.
        val profile = AngConfigManager.getSelectedProfile() ?: return null
        val params = profile.getJSONObject("params")

        val security = params.optString("security", "none")
        val streamSettings = JSONObject()
            .put("network", params.optString("type", "tcp"))
            .put("security", security)
        // Any other security value, such as "none", adds no extra settings block.
        when (security) {
            "reality" -> streamSettings.put("realitySettings", JSONObject()
                .put("serverName", params.optString("sni"))
                .put("fingerprint", params.optString("fp", "chrome"))
                .put("publicKey", params.optString("pbk"))
                .put("shortId", params.optString("sid"))
                .put("spiderX", params.optString("spx")))
            "tls" -> streamSettings.put("tlsSettings", JSONObject()
                .put("serverName", params.optString("sni"))
                .put("fingerprint", params.optString("fp", "chrome")))
        }
        val user = JSONObject()
            .put("id", profile.getString("id"))
            .put("encryption", params.optString("encryption", "none"))
            .put("flow", params.optString("flow"))
        val server = JSONObject()
            .put("address", profile.getString("address"))
            .put("port", profile.getInt("port"))
            .put("users", JSONArray().put(user))
        val proxy = JSONObject()
            .put("tag", "proxy")
            .put("protocol", "vless")
            .put("settings", JSONObject().put("vnext", JSONArray().put(server)))
            .put("streamSettings", streamSettings)

        val rules = JSONArray()
        // Until the switch is first saved, the rules apply.
        if (Utils.PrefsGetBoolean(context, Utils.ROUTING_RULESETS_ENABLED_KEY, true)) {
            // If nothing has been saved, the text is empty and is read as an empty list, which
            // adds no rules.
            val links = JSONArray(Utils.PrefsGetString(context, Utils.ROUTING_RULESETS_KEY).ifEmpty { "[]" })
            // partition puts the matching entries first, so ["geoip:xx", "example.org"] gives ips
            // ["geoip:xx"] and domains ["example.org"].
            val (ips, domains) = (0 until links.length()).map { links.getString(it) }.partition { it.startsWith("geoip:") }
            for ((key, entries) in listOf("domain" to domains, "ip" to ips)) {
                // An empty list adds no rule, so the engine never gets a rule with an empty match
                // array.
                if (entries.isNotEmpty()) {
                    rules.put(JSONObject().put("type", "field").put(key, JSONArray(entries)).put("outboundTag", "direct"))
                }
            }
        }

        // The only inbound is a SOCKS listener on loopback port 10808 with UDP. Sniffing HTTP and
        // TLS lets domain rules match traffic that arrives as bare IPs.
        val socks = JSONObject()
            .put("tag", "socks")
            .put("protocol", "socks")
            .put("listen", "127.0.0.1")
            .put("port", 10808)
            .put("settings", JSONObject().put("udp", true))
            .put("sniffing", JSONObject().put("enabled", true).put("destOverride", JSONArray().put("http").put("tls")))
        // "proxy" comes first among the outbounds, so traffic that matches no rule goes through
        // the server. IPIfNonMatch resolves a domain that matches no domain rule so that the ip
        // rule can still send it direct.
        return JSONObject()
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", JSONArray().put(socks))
            .put("outbounds", JSONArray()
                .put(proxy)
                .put(JSONObject().put("tag", "direct").put("protocol", "freedom"))
                .put(JSONObject().put("tag", "block").put("protocol", "blackhole")))
            .put("routing", JSONObject().put("domainStrategy", "IPIfNonMatch").put("rules", rules))
            .toString()
    }
}
