/*
 * Fills in server rows: the main-screen row that shows the current selection, and the rows of a
 * server list that carry a toggle. Both read shared state from AppData.instance, look servers up
 * through SelectServerHelper, and draw the flag and quality images through Utils. When the
 * selection is "auto" and the VPN is connected, the main row shows the auto label and uses the
 * country stored under the "start_vpn_cert_server" preference for its status, flag and quality.
 * Click listeners wrap the Runnable the caller supplies.
 */
package com.torbetec.vpnproxy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Objects;

public class ServerView {

    /**
     * The label starts as the raw code. It is replaced by the auto server's label or by the first
     * list entry whose code matches. List entries with a null code are skipped.
     */
    public static void SetServerLabelRu(Context context, TextView control, String alphaCode) {
        Server autoServer = SelectServerHelper.GetAutoServer(context);
        String label = alphaCode;
        // The auto server is checked before the list. With auto enabled, its label wins over a
        // list entry that has the same code.
        if (AppData.instance.isAutoServerEnabled && autoServer.country_alpha_code.equals(alphaCode)) {
            label = autoServer.country_label_ru;
        } else {
            for (Server next : AppData.instance.serverList) {
                if (next.country_alpha_code != null && next.country_alpha_code.equals(alphaCode)) {
                    label = next.country_label_ru;
                    break;
                }
            }
        }
        // If nothing matches, the code itself is shown. For example, an unknown "xx" is displayed
        // as "xx".
        control.setText(label);
    }

    public static void SetupMainActivityView(Context context, View control, Runnable onClick) {
        control.setClickable(true);
        control.setFocusable(true);

        control.setBackgroundResource(AppResources.drawable.selector_dark_lighter_button);
        control.setOnClickListener(new ViewClickListener(2, onClick));

        ImageView flag = control.findViewById(AppResources.id.server_item_flag);
        TextView name = control.findViewById(AppResources.id.server_item_name);
        TextView status = control.findViewById(AppResources.id.server_item_status);
        ImageView quality = control.findViewById(AppResources.id.server_item_quality);

        // This value may be replaced below by the stored auto-server country. The flag and quality
        // lookups then use the replaced code.
        String countryAlphaCode = AppData.instance.selectedServerCountryAlphaCode;

        boolean isAuto = countryAlphaCode.equals("auto");

        boolean isConnected = AppData.instance.connectionStatus == AppData.VPN_CONNECTED;

        String autoServerCountryCode = Utils.PrefsGetString(context, "start_vpn_cert_server");

        if (isAuto) {
            // When connected on auto, the name line shows the label for "auto" and the status line
            // shows the label of the country actually in use.
            if (isConnected && !Utils.IsStringNull(autoServerCountryCode)){
                SetServerLabelRu(context, name, "auto");
                countryAlphaCode = autoServerCountryCode;

                SetServerLabelRu(context, status, countryAlphaCode);
            } else {
                SetServerLabelRu(context, name, countryAlphaCode);
                status.setText(AppResources.string.server_activity_fastest_server);
            }
        } else {
            SetServerLabelRu(context, name, countryAlphaCode);
            status.setText(AppResources.string.server_activity_selected_server);
        }

        Utils.SetFlagImage(flag, countryAlphaCode);

        Server selectedServer = SelectServerHelper.GetServer(context, countryAlphaCode);
        // Quality is -1 when the server is not found, or when it is the "auto" entry while
        // disconnected. Otherwise the server's own quality value is passed on.
        int qualityValue = (selectedServer == null || (Objects.equals(selectedServer.country_alpha_code, "auto") && !isConnected)) ? -1 : selectedServer.quality;
        Utils.SetServerQualityImage(quality, qualityValue);
    }

    public static void mainActivityClick(Runnable onClick, View view) {
        onClick.run();
    }

    public static void SetupServerActivityView(Context context, View control, Server server, Runnable onClick) {

        // With a null server, the row is left untouched and only a log event is sent.
        if (server == null) {
            DebugHandler.LogAppMetrica(context, "SetupServerActivityView Error");
            return;
        }

        ImageView flag = control.findViewById(AppResources.id.server_item_flag);
        TextView name = control.findViewById(AppResources.id.server_item_name);
        ToggleButton toggle = control.findViewById(AppResources.id.server_item_toggle);
        ImageView quality = control.findViewById(AppResources.id.server_item_quality);

        Utils.SetFlagImage(flag, server.country_alpha_code);
        Utils.SetServerQualityImage(quality, server.quality);
        name.setText(server.country_label_ru);

        boolean selected = server.country_alpha_code.equals(AppData.instance.selectedServerCountryAlphaCode);
        toggle.setChecked(selected);

        control.setBackgroundResource(AppResources.drawable.selector_clear_to_light_with_corners);
        // The already-selected row is neither clickable nor given a listener, so only the other
        // rows react to taps.
        control.setClickable(!selected);
        control.setFocusable(true);

        if (!selected)
            control.setOnClickListener(new TwoArgClickListener(onClick, 2, toggle));
    }

    /**
     * The callback runs first. Only after it returns is the row's toggle switched on.
     */
    public static void serverActivityClick(Runnable onClick, ToggleButton toggle, View view) {
        onClick.run();
        toggle.setChecked(true);
    }
}
