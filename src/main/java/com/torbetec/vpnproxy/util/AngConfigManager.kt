package com.torbetec.vpnproxy.util

import org.json.JSONArray
import org.json.JSONObject
import java.net.URI
import java.net.URLDecoder

/**
 * Turns share links into connection profiles and keeps them in MmkvManager under "profiles" (a
 * JSON array). The VPN service connects with the first kept profile.
 */
object AngConfigManager {

    private const val KEY_PROFILES = "profiles"

    /**
     * Imports every vless:// link of [server], one per line; other lines are skipped. With
     * [append] false the imported profiles replace the kept ones, even when none could be read.
     * Returns the number of profiles imported.
     */
    fun importBatchConfig(server: String?, subId: String = "", append: Boolean = false): Int {
        val kept = if (append) JSONArray(MmkvManager.getString(KEY_PROFILES) ?: "[]") else JSONArray()
        var count = 0
        server.orEmpty().lines().forEach { line ->
            val profile = parseVless(line.trim()) ?: return@forEach
            kept.put(profile.put("subId", subId))
            count++
        }
        MmkvManager.setString(KEY_PROFILES, kept.toString())
        return count
    }

    fun getSelectedProfile(): JSONObject? =
        JSONArray(MmkvManager.getString(KEY_PROFILES) ?: "[]").optJSONObject(0)

    /**
     * vless://<id>@<address>:<port>?<parameters>#<remarks>; the parameters (type, security, sni,
     * fp, pbk, sid, spx, flow, ...) are kept as given. Null when the line is no such link.
     */
    private fun parseVless(link: String): JSONObject? {
        val uri = try {
            URI(link)
        } catch (e: Exception) {
            return null
        }
        if (!"vless".equals(uri.scheme, true) || uri.userInfo.isNullOrEmpty() || uri.host == null || uri.port <= 0) {
            return null
        }
        val params = JSONObject()
        uri.rawQuery?.split("&")?.forEach {
            val pair = it.split("=", limit = 2)
            if (pair[0].isNotEmpty()) {
                params.put(pair[0], URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8"))
            }
        }
        return JSONObject()
            .put("remarks", uri.fragment.orEmpty())
            .put("address", uri.host.removePrefix("[").removeSuffix("]"))
            .put("port", uri.port)
            .put("id", uri.userInfo)
            .put("params", params)
    }
}
