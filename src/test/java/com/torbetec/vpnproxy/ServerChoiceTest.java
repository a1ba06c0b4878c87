/*
 * Drives the server list through Robolectric. Launch.ToMain brings up MainActivity, and
 * OpenServers clicks its server row, takes the started intent and builds ServerActivity from that
 * intent. The first tests click rows and then check AppData.instance, AppDataPrefs and the
 * app_values preferences, using Launch.Await wherever a result depends on a config request. The
 * main looper is idled or advanced so that posted or delayed work runs. The last two tests call
 * SelectServerHelper directly, each on a new AppData.instance that holds only hand-built servers.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torbetec.vpnproxy.service.V2RayServiceManager;
import com.torbetec.vpnproxy.service.V2RayVpnService;
import com.torbetec.vpnproxy.util.MessageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Choosing a server in ServerActivity, and the selection rules of SelectServerHelper under it. */
@RunWith(RobolectricTestRunner.class)
public class ServerChoiceTest {

    // The server row of the main screen opens the list; another country is chosen, its config
    // fetched, the list closed, and the main screen shows it.
    @Test
    public void choosingACountryFetchesItsConfig() {
        // The row view is kept, so it can be read again after the resume at the end of the test.
        MainActivity main = Launch.ToMain();
        View row = main.findViewById(R.id.main_btn_to_server);
        // The launch chose "auto" (enabled in the data file).
        assertEquals(main.getString(R.string.server_activity_fastest_server), Text(row, R.id.server_item_status));
        ServerActivity servers = OpenServers(main);
        NestedListView list = servers.findViewById(R.id.list_servers);
        // The list has one child per entry in serverList, and the auto row is a separate layout,
        // so child 1 is the second server.
        assertEquals(AppData.instance.serverList.size(), list.getChildCount());
        View nl = list.getChildAt(1);
        assertEquals("Нидерланды", Text(nl, R.id.server_item_name));
        assertNotNull(((ImageView) nl.findViewById(R.id.server_item_flag)).getDrawable());
        assertEquals(View.VISIBLE, nl.findViewById(R.id.server_item_quality).getVisibility());
        // The flag drawable, the visible quality view and the unchecked toggle mark a country that
        // is listed but not selected.
        assertFalse(((ToggleButton) nl.findViewById(R.id.server_item_toggle)).isChecked());
        // The auto row is shown and checked.
        assertEquals(View.VISIBLE, servers.findViewById(R.id.auto_selection_server_layout).getVisibility());
        assertTrue(((ToggleButton) servers.findViewById(R.id.auto_selection_server).findViewById(R.id.server_item_toggle)).isChecked());

        // The click starts the config fetch and shows the loader at once, before any answer
        // arrives.
        nl.performClick();
        View loader = servers.findViewById(R.id.server_loader_layout);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Back while the config loads only hides the loader; the config then closes the list.
        servers.onBackPressed();
        assertEquals(View.GONE, loader.getVisibility());
        assertFalse(servers.isFinishing());
        // After the config closes the list, the selection is checked in three places: in memory,
        // in AppDataPrefs and under the saved key in app_values. The kept cert and its country
        // code are checked as well.
        Launch.Await(servers::isFinishing);
        assertEquals("nl", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("nl", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        assertEquals("nl", Saved(servers));
        assertTrue(AppDataPrefs.GetCert().startsWith("vless://"));
        assertEquals("nl", AppDataPrefs.GetCertCountryAlphaCode());

        // The resume is replayed by hand and the looper is idled, so the main screen's row shows
        // the new selection before the test reads it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Нидерланды", Text(row, R.id.server_item_name));
        assertEquals(main.getString(R.string.server_activity_selected_server), Text(row, R.id.server_item_status));
        // The test ends only after AppData.instance.isInConnectionNow is false again.
        Launch.Await(() -> !AppData.instance.isInConnectionNow);
    }

    // While connected, the new country's config is started one second after it arrives; a failed
    // request keeps the list open.
    @Test
    public void choosingWhileConnectedReconnects() throws Exception {
        MainActivity main = Launch.ToMain();
        // Connected: the VPN consent was given (prepare has nothing to ask) and the service said so.
        ShadowVpnService.setPrepareResult(null);
        MessageUtil.INSTANCE.sendMsg2UI(main, MessageUtil.MSG_START_SUCCESS, "");
        shadowOf(Looper.getMainLooper()).idle();
        // 30 is the connectionStatus the test expects once the success message has been handled.
        assertEquals(30, AppData.instance.connectionStatus);
        ServerActivity servers = OpenServers(main);
        NestedListView list = servers.findViewById(R.id.list_servers);
        // Child 2 is the third server. The test waits for its vless cert and checks that the list
        // is still open, because the restart is delayed by one second.
        list.getChildAt(2).performClick();
        Launch.Await(() -> AppDataPrefs.GetCert().startsWith("vless://"));
        assertFalse(servers.isFinishing());

        // Advancing the main looper by one second runs the delayed restart, so the list finishes
        // and V2RayVpnService appears among the started services.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(servers.isFinishing());
        Intent started = shadowOf(servers.getApplication()).getNextStartedService();
        // Other services can be queued before the VPN service, so the queue is drained until the
        // VPN service's intent or null comes up.
        while (started != null && !started.getComponent().getClassName().equals(V2RayVpnService.class.getName()))
            started = shadowOf(servers.getApplication()).getNextStartedService();
        assertNotNull(started);
        // Reads the port from the first vnext entry of the first outbound in the config that
        // V2RayServiceManager builds, and expects 10445.
        JSONObject config = new JSONObject(V2RayServiceManager.INSTANCE.getV2rayConfig(servers));
        JSONObject server = config.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        assertEquals(10445, server.getInt("port"));

        // A config request that fails (an unknown token, nothing kept) leaves the list open with
        // the failure shown.
        String token = AppDataPrefs.GetUserToken();
        AppDataPrefs.SetUserToken("unknown");
        // Empties the value under the cert key as the "nothing kept" part of the failing setup.
        Utils.PrefsPutString(main, "GetCert2.8.1148", "");
        ServerActivity again = OpenServers(main);
        ((NestedListView) again.findViewById(R.id.list_servers)).getChildAt(1).performClick();
        // The failure is detected when AppData.instance.status changes to the preparing-failed
        // text. A further second then passes to show that no delayed close follows.
        Launch.Await(() -> main.getString(R.string.main_activity_preparing_failed).equals(AppData.instance.status));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.server_loader_layout).getVisibility());
        // The same failure text is also the latest toast.
        assertEquals(main.getString(R.string.main_activity_preparing_failed), ShadowToast.getTextOfLatestToast());
        AppDataPrefs.SetUserToken(token);
    }

    // The list's back button closes it, the chosen server unchanged.
    @Test
    public void backClosesTheList() {
        MainActivity main = Launch.ToMain();
        ServerActivity servers = OpenServers(main);
        // btn_to_main closes the list without changing the auto selection made at launch.
        servers.findViewById(R.id.btn_to_main).performClick();
        assertTrue(servers.isFinishing());
        assertEquals("auto", AppData.instance.selectedServerCountryAlphaCode);
    }

    /**
     * Returns the text of the TextView with the given id under root.
     */
    private static String Text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the main screen's server row and asserts that the started intent targets
     * ServerActivity. It then builds that activity from the same intent and idles the looper so
     * posted setup work has run.
     */
    private static ServerActivity OpenServers(MainActivity main) {
        main.findViewById(R.id.main_btn_to_server).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), intent.getComponent().getClassName());
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return servers;
    }

    /**
     * A minimal Server with country_alpha_code and country_label_ru both set to code.
     */
    private static Server Country(String code) {
        Server server = new Server();
        server.country_alpha_code = code;
        server.country_label_ru = code;
        return server;
    }

    /**
     * Reads the raw saved code from app_values. The string "null" is returned when the key is
     * absent.
     */
    private static String Saved(Activity activity) {
        return activity.getSharedPreferences("app_values", Context.MODE_PRIVATE).getString("serverCountryCode2.8.1148", "null");
    }

    // A code outside the list is refused; "auto" is taken only while auto selection is enabled.
    @Test
    public void newServerMustBeListedOrEnabledAuto() {
        // A bare Activity is enough here, because SelectServerHelper is called directly with a new
        // AppData.instance holding only nl and de.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppData.instance = new AppData();
        AppData.instance.serverList.add(Country("nl"));
        AppData.instance.serverList.add(Country("de"));
        // Selecting nl sets the baseline that the two refused calls below must leave in place.
        SelectServerHelper.SelectNewServer(activity, "nl");

        // fr is not in serverList, and auto is tried while isAutoServerEnabled is false. Neither
        // call changes the selection in memory, in AppDataPrefs or under the saved key.
        SelectServerHelper.SelectNewServer(activity, "fr");
        AppData.instance.isAutoServerEnabled = false;
        SelectServerHelper.SelectNewServer(activity, "auto");
        assertEquals("nl", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("nl", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        assertEquals("nl", Saved(activity));

        AppData.instance.isAutoServerEnabled = true;
        // Once auto is enabled, the same call is accepted and writes auto to all three places.
        SelectServerHelper.SelectNewServer(activity, "auto");
        assertEquals("auto", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("auto", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        assertEquals("auto", Saved(activity));
    }

    // The kept code while still usable; else auto (when enabled), the first server not "ru", the first server.
    @Test
    public void checkSelectedServerFallsBackInOrder() {
        // The list holds RU, nl and de, and auto is disabled. The kept de is still listed, so
        // CheckSelectedServer keeps it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        AppData.instance = new AppData();
        AppData.instance.serverList.add(Country("RU"));
        AppData.instance.serverList.add(Country("nl"));
        AppData.instance.serverList.add(Country("de"));
        AppData.instance.isAutoServerEnabled = false;
        prefs.edit().putString("serverCountryCode2.8.1148", "de").apply();
        SelectServerHelper.CheckSelectedServer(activity);
        assertEquals("de", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("de", Saved(activity));

        // The kept server left the list.
        AppData.instance.serverList.remove(2);
        // With de removed, the fallback skips RU even though it is upper case, so the ru check
        // ignores case, and picks nl. The saved key is removed, while AppDataPrefs holds nl.
        SelectServerHelper.CheckSelectedServer(activity);
        assertEquals("nl", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("nl", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        assertFalse(prefs.contains("serverCountryCode2.8.1148"));

        AppData.instance.isAutoServerEnabled = true;
        // No code is kept at this point, so auto, now enabled, wins the fallback even though nl is
        // listed.
        SelectServerHelper.CheckSelectedServer(activity);
        assertEquals("auto", AppData.instance.selectedServerCountryAlphaCode);

        // A kept "auto" is dropped once auto selection is disabled; only "ru" is left, so it is taken.
        prefs.edit().putString("serverCountryCode2.8.1148", "auto").apply();
        // With auto disabled and nl removed, RU is the only server left, so it is taken. The saved
        // auto entry ends up as a value that Utils.IsStringNull accepts.
        AppData.instance.isAutoServerEnabled = false;
        AppData.instance.serverList.remove(1);
        SelectServerHelper.CheckSelectedServer(activity);
        assertEquals("RU", AppData.instance.selectedServerCountryAlphaCode);
        assertEquals("RU", AppDataPrefs.GetSelectedServerCountryAlphaCode());
        assertTrue(Utils.IsStringNull(Saved(activity)));
    }
}
