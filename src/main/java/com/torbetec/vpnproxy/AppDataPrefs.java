/*
 * Stores a few values that outlive the process, through static getter and setter pairs over the
 * key-value store reached via MmkvManager.INSTANCE. The values are the selected server country,
 * the user token, the certificate text, its country and download time, and two counters. Each
 * value sits under a fixed key starting with "data_"; a setter overwrites it and the matching
 * getter reads it back.
 */
package com.torbetec.vpnproxy;

import com.torbetec.vpnproxy.util.MmkvManager;

public class AppDataPrefs {
    public static void SetSelectedServerCountryAlphaCode(String countryAlphaCode) {
        MmkvManager.INSTANCE.setString("data_selectedServerCountryAlphaCode", countryAlphaCode);
    }

    public static String GetSelectedServerCountryAlphaCode() {
        return MmkvManager.INSTANCE.getString("data_selectedServerCountryAlphaCode");
    }

    public static void SetUserToken(String userToken) {
        MmkvManager.INSTANCE.setString("data_userToken", userToken);
    }

    public static String GetUserToken() {
        return MmkvManager.INSTANCE.getString("data_userToken");
    }

    public static void SetCert(String cert) {
        MmkvManager.INSTANCE.setString("data_cert", cert);
    }

    public static String GetCert() {
        return MmkvManager.INSTANCE.getString("data_cert");
    }

    public static void SetCertCountryAlphaCode(String certCountryAlphaCode) {
        MmkvManager.INSTANCE.setString("data_certCountryAlphaCode", certCountryAlphaCode);
    }

    public static String GetCertCountryAlphaCode() {
        return MmkvManager.INSTANCE.getString("data_certCountryAlphaCode");
    }

    /**
     * The time is stored as the caller passes it; this class sets no unit.
     */
    public static void SetCertDownloadTime(long certDownloadTime) {
        MmkvManager.INSTANCE.setLong("data_certDownloadTime", certDownloadTime);
    }
    public static long GetCertDownloadTime() {
        return MmkvManager.INSTANCE.getLong("data_certDownloadTime");
    }

    public static void SetFallbackCount(int fallbackCount) {
        MmkvManager.INSTANCE.setInt("data_fallbackCount", fallbackCount);
    }

    /**
     * Returns 2 when no count has been stored yet.
     */
    public static int GetFallbackCount() {
        return MmkvManager.INSTANCE.getInt("data_fallbackCount", 2);
    }

    public static void SetHiddenReconnectsCount(int hiddenReconnectsCount) {
        MmkvManager.INSTANCE.setInt("data_hiddenReconnectsCount", hiddenReconnectsCount);
    }

    /**
     * Returns 2 when no count has been stored yet, the same default as the fallback count.
     */
    public static int GetHiddenReconnectsCount() {
        return MmkvManager.INSTANCE.getInt("data_hiddenReconnectsCount", 2);
    }

}
