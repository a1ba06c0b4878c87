/*
 * Sends analytics events to AppMetrica and writes debug lines to logcat. Every LogAppMetrica
 * overload ends in the map overload. That overload drops the event when context is null, adds the
 * shared device and user fields through PutParametersToParams, and hands the map to the reporter
 * bound to AppData.APPMETRICA_API_KEY. The shared fields are read from the AppData singleton at
 * send time.
 */
package com.torbetec.vpnproxy;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;

public class DebugHandler {
    public static void Log(String message){
        // All messages share this one tag, whatever the caller.
        Log.d("Error AppLog",message);
   }

    /**
     * Wraps a single key and value in a fresh map so the common fields can be added to it.
     */
    public static void LogAppMetrica(Context context, String event_name, String key, String value) {
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put(key, value);
        LogAppMetrica(context, event_name, objMap);
    }

    /**
     * The event is sent as {category: {nodeName: map}} plus every entry of map again at top
     * level. The common parameters are added to map first, so both copies carry them.
     */
    public static void LogAppMetricaComplexEvent(Context context, String event_name, String category, String nodeName, HashMap<String, Object> map) {
        PutParametersToParams(context, map);
        HashMap<String, Object> node = new HashMap<>();
        node.put(nodeName, map);
        HashMap<String, Object> params = new HashMap<>();
        params.put(category, node);
        params.putAll(map);
        LogAppMetricaInner(context, event_name, params);
    }

    /**
     * The null check also covers LogAppMetricaComplexEvent, which reaches the reporter without
     * passing through the map overload.
     */
    private static void LogAppMetricaInner(Context context, String eventName, HashMap<String, Object> objMap) {
        if (context == null)
            return;
        AppMetrica.getReporter(context, AppData.APPMETRICA_API_KEY).reportEvent(eventName, objMap);
    }

    /**
     * Writes into the caller's map, so keys such as ip or status that the caller set earlier are
     * replaced.
     */
    public static void PutParametersToParams(Context context, HashMap<String, Object> params) {
        params.put("ip", AppData.instance.publicIpAddress);
        params.put("uuid", AppMetrica.getUuid(context));
        params.put("deviceId", AppData.instance.deviceName);
        params.put("version", BuildConfig.VERSION_NAME);
        params.put("userMail", AppData.instance.userMail);
        params.put("userTariffName", AppData.instance.userTariffName);
        params.put("isTV", Utils.IsTV(context));
        params.put("status", Utils.GetStatusString());
    }


    /**
     * The message falls back to toString when getMessage gives nothing. statusCode is added only
     * when error.networkResponse is non-null.
     */
    public static void LogAppMetrica(Context context, String eventName, VolleyError error) {
        HashMap<String, Object> objMap = new HashMap<>();
        String message = error.getMessage();
        if (Utils.IsStringNull(message))
            message = error.toString();
        objMap.put("message", message);
        objMap.put("domain", DomainHandler.GetApiName());
        if (error.networkResponse != null) {
            objMap.put("statusCode", error.networkResponse.statusCode);
        }
        LogAppMetrica(context, eventName, objMap);
    }

    public static void LogAppMetrica(Context context, String eventName) {
        LogAppMetrica(context, eventName, new HashMap<>());
    }

    /**
     * The passed map is changed in place, so a map reused across calls keeps the added common
     * fields.
     */
    public static void LogAppMetrica(Context context, String eventName, HashMap<String, Object> objMap) {
        if (context == null)
            return;
        PutParametersToParams(context, objMap);
        LogAppMetricaInner(context, eventName, objMap);
    }

}
