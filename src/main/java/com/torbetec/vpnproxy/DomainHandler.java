/*
 * Picks the API base address from a fixed ring of URL templates and moves to the next one after
 * failures. The index domainNum and the attempt count domainTries are kept both in the AppData
 * singleton and in the app_values preferences. TryFallBackDomain advances them, OnRequestSuccess
 * clears the count, and the getters take the index modulo the list size.
 */
package com.torbetec.vpnproxy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DomainHandler {
    /**
     * Each template's %s takes a host prefix: empty for production, stage. for staging.
     */
    public static final List<String> ApiList = Arrays.asList(
            "https://%sapi-one.example",
            "https://%sapi-two.example",
            "https://%sapi-three.example",
            "https://%sapi-four.example",
            "https://%sapi-five.example"
    );
    public static final String ApiPath = "/api/v2";
    public static final int DEFAULT_FALLBACK_COUNT = 2;
    public static final int FALLBACK_COOL_DOWN = 6;

    public static String GetApiName() {
        return GetDomain();
    }

    public static String GetApiProd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        AppData.instance.domainNum = prefs.getInt("domainNum", 0);
        // The index is taken modulo the list size, so domainNum 7 picks the third template.
        return String.format(ApiList.get(AppData.instance.domainNum % ApiList.size()), "") + ApiPath;
    }

    public static String GetApiStage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        AppData.instance.domainNum = prefs.getInt("domainNum", 0);
        return String.format(ApiList.get(AppData.instance.domainNum % ApiList.size()), "stage.") + ApiPath;
    }

    /**
     * A non-empty website_url wins. Otherwise the in-memory domainNum is used without reloading
     * preferences, and no path is appended.
     */
    public static String GetDomain() {
        if (!Utils.IsStringNull(AppData.instance.website_url))
            return AppData.instance.website_url;
        return String.format(ApiList.get(AppData.instance.domainNum % ApiList.size()), "");
    }

    public static void OnRequestSuccess(Context context) {
        AppData.instance.domainTries = 0;
        Utils.PrefsPutInt(context, "domainTries", 0);
    }

    public static boolean TryFallBackDomain(Context context) {
        long currentTimeHours = TimeUnit.MILLISECONDS.toHours(Utils.getCurrentTime());
        int maxFallbackCount = AppDataPrefs.GetFallbackCount();
        SharedPreferences prefs = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        AppData.instance.domainTries = prefs.getInt("domainTries", 0);
        AppData.instance.domainNum = prefs.getInt("domainNum", 0);
        // Attempts reset when more than FALLBACK_COOL_DOWN hours have passed since the last
        // switch. With no stored time the default equals now, so the gap is 0.
        if (AppData.instance.domainTries > 0 && currentTimeHours - prefs.getLong("fallbackTime", currentTimeHours) > FALLBACK_COOL_DOWN)
            AppData.instance.domainTries = 0;
        int currentAttempt = AppData.instance.domainTries;
        // With a limit of 2, attempt 0 switches and sets tries to 1; the next call sees 1 >= 1 and
        // refuses until the cool-down resets the count.
        if (currentAttempt >= maxFallbackCount - 1 && currentAttempt != 0)
            return false;
        AppData.instance.domainNum++;
        AppData.instance.domainTries++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("domainNum", AppData.instance.domainNum);
        editor.putInt("domainTries", AppData.instance.domainTries);
        editor.putLong("fallbackTime", currentTimeHours);
        editor.apply();
        return true;
    }
}
