/*
 * Chooses the current server by country code and keeps the choice in AppData, AppDataPrefs and the
 * "app_values" preferences. TrySelectServer accepts a code only when it matches an entry of
 * AppData.instance.serverList, or when it is the "auto" code while automatic selection is enabled.
 * TrySelectServerWithSave also writes the code to preferences on success. CheckSelectedServer runs
 * that check on the saved code and falls back when it fails. One auto Server is created lazily and
 * shared by all callers.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Objects;

public class SelectServerHelper {
    public static final String AUTO = "auto";
    /**
     * Built on the first GetAutoServer call; its label comes from the string resource of the
     * context passed that first time.
     */
    private static Server _autoServer = null;

    /**
     * Fallback order: the saved code if it is still selectable; otherwise clear the saved key and
     * pick "auto" when enabled; otherwise the first server whose code is not "ru" in any case;
     * otherwise the first server in the list. For example, with auto disabled and codes RU then
     * de, de is chosen.
     */
    public static void CheckSelectedServer(Activity activity) {
        String savedServerCountryCode = GetSavedServerCountryCode(activity);
        if (TrySelectServer(activity, savedServerCountryCode))
            return;

        SharedPreferences prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("serverCountryCode2.8.1148");
        editor.apply();

        if (AppData.instance.isAutoServerEnabled) {
            AppData.instance.selectedServerCountryAlphaCode = AUTO;
            AppDataPrefs.SetSelectedServerCountryAlphaCode(AUTO);
            return;
        }

        for (Server server : AppData.instance.serverList) {
            if (!Objects.equals(server.country_alpha_code.toLowerCase(), "ru")) {
                AppData.instance.selectedServerCountryAlphaCode = server.country_alpha_code;
                AppDataPrefs.SetSelectedServerCountryAlphaCode(AppData.instance.selectedServerCountryAlphaCode);
                return;
            }
        }

        // Reached only when every entry's code is "ru" in some letter case.
        AppData.instance.selectedServerCountryAlphaCode = AppData.instance.serverList.get(0).country_alpha_code;
        AppDataPrefs.SetSelectedServerCountryAlphaCode(AppData.instance.selectedServerCountryAlphaCode);
    }

    public static Server GetAutoServer(Context context) {
        if (_autoServer == null ) {
            _autoServer = new Server();
            _autoServer.city = "";
            _autoServer.country = "";
            _autoServer.country_label_ru = context.getString(R.string.global_auto_server);
            _autoServer.country_alpha_code = AUTO;
            _autoServer.quality = 4;
        }
        return _autoServer;
    }

    public static String GetSavedServerCountryCode(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        // Defaults to the text "null" when no code is saved.
        return prefs.getString("serverCountryCode2.8.1148", "null");
    }

    /**
     * Returns the shared auto server for "auto" whether or not auto selection is enabled.
     * Otherwise it returns the first list entry with an equal code, or null when none matches.
     * Entries with a null code are logged and skipped.
     */
    public static Server GetServer(Context context, String savedServerCountryCode) {
        Server autoServer = GetAutoServer(context);
        if (autoServer.country_alpha_code.equals(savedServerCountryCode))
            return autoServer;

        List<Server> serverList = AppData.instance.serverList;
        for (Server server: serverList) {
            if (server.country_alpha_code == null) {
                DebugHandler.LogAppMetrica(context, "GetSelectServer Error");
            } else if (server.country_alpha_code.equals(savedServerCountryCode))
                return server;
        }

        return null;
    }

    public static void SelectNewServer(Activity activity, String savedServerCountryCode) {
        TrySelectServerWithSave(activity, savedServerCountryCode);
    }

    /**
     * Sets quality on every entry with a matching code, not just the first. Objects.equals lets a
     * null code match a null argument.
     */
    public static void SetServerQuality(String savedServerCountryCode, int quality) {
        List<Server> serverList = AppData.instance.serverList;
        for (Server server : serverList) {
            if (Objects.equals(server.country_alpha_code, savedServerCountryCode)) {
                server.quality = quality;
            }
        }
    }

    private static boolean TrySelectServer(Activity activity, String savedServerCountryCode) {
        if (Utils.IsStringNull(savedServerCountryCode))
            return false;

        Server autoServer = GetAutoServer(activity);
        boolean selectable = (AppData.instance.isAutoServerEnabled && Objects.equals(autoServer.country_alpha_code, savedServerCountryCode));
        if (!selectable) {
            List<Server> serverList = AppData.instance.serverList;
            for (Server server : serverList) {
                if (Objects.equals(server.country_alpha_code, savedServerCountryCode)) {
                    selectable = true;
                    break;
                }
            }
        }

        if (selectable) {
            AppData.instance.selectedServerCountryAlphaCode = savedServerCountryCode;
            AppDataPrefs.SetSelectedServerCountryAlphaCode(savedServerCountryCode);
        }

        return selectable;
    }

    private static void TrySelectServerWithSave(Activity activity, String serverCountryCode) {
        if (TrySelectServer(activity, serverCountryCode)) {
            SharedPreferences prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("serverCountryCode2.8.1148", serverCountryCode);
            editor.apply();
        }
    }
}
