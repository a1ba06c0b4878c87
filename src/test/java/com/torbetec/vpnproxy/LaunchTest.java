package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.appmetrica.analytics.AppMetrica;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The launch from the launcher WelcomeActivity to MainActivity, through the backend stand-in (Launch). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.Start();
        AppMetrica.events.clear();
    }

    // A new install accepts the privacy dialog, is signed in by /auth, gets /server's lists and
    // opens MainActivity with the selected server; the status line shows each step.
    @Test
    public void freshInstallReachesTheMainScreen() {
        WelcomeActivity welcome = Launch.Welcome();
        List<String> statuses = new ArrayList<>();
        // every text the status line is given, also one that the next reply replaces in the same pass
        ((TextView) welcome.findViewById(R.id.welcome_status_textview)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { Note(statuses, s.toString()); }
            public void afterTextChanged(Editable s) {}
        });
        Intent intent = Launch.Run(welcome, () -> Note(statuses, Status(welcome)), 60000);
        assertNotNull(AppData.instance.status, intent);
        assertTrue(statuses.toString(), statuses.containsAll(List.of(app.getString(R.string.welcome_activity_status_auth),
                app.getString(R.string.welcome_activity_status_getting_servers), app.getString(R.string.welcome_activity_status_getting_servers_complete))));
        assertEquals("true", Prefs().getString("privacy_accepted", ""));
        assertTrue(Backend.Log().contains(" email= device=" + AppData.instance.deviceName));
        assertTrue(Events().containsAll(List.of("Analytics LaunchStart", "Analytics PrivacyShown", "Analytics PrivacyAccepted", "Analytics LaunchComplete")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, AppData.instance.serverList.size());
        assertEquals("auto", AppData.instance.selectedServerCountryAlphaCode);
        TextView status = main.findViewById(R.id.main_btn_to_server).findViewById(R.id.server_item_status);
        assertEquals(main.getString(R.string.server_activity_fastest_server), status.getText().toString());
    }

    // /server answers 426: the update dialog shows, its buttons open the store and the APK link,
    // and the launch goes no further.
    @Test
    public void unsupportedVersionStopsAtTheUpdateDialog() throws Exception {
        Backend.Start(DataWith("lowest_app_version", "2.9"));
        WelcomeActivity welcome = Launch.Welcome();
        assertNull(Launch.Run(welcome, () -> ShadowAlertDialog.getLatestAlertDialog() != null, 60000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.global_update_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.welcome_activity_status_unsupported_version), Status(welcome));
        // a 426 tries no other domain
        assertTrue(AppData.instance.isVersionBlocked);
        assertEquals(0, Prefs().getInt("domainNum", 0));
        assertTrue(Events().contains("Analytics LaunchRejectByVersion"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(welcome).getNextStartedActivity().getDataString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.global_apk_link, DomainHandler.GetDomain()), shadowOf(welcome).getNextStartedActivity().getDataString());
        // no retry follows, however long it waits
        assertNull(Launch.Run(welcome, () -> false, 2000));
        assertEquals(1, AppData.instance.launchTries);
    }

    // Inside GBox (its data directory) without is_running_in_GBox_enabled the launch stops at its dialog.
    @Test
    public void runningInGBoxStopsAtItsDialog() {
        app.getApplicationInfo().dataDir = app.getApplicationInfo().dataDir + "/gbox";
        WelcomeActivity welcome = Launch.Welcome();
        assertNull(Launch.Run(welcome, () -> ShadowAlertDialog.getLatestAlertDialog() != null, 60000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.global_gbox_text), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.global_apk_link, DomainHandler.GetDomain()), shadowOf(welcome).getNextStartedActivity().getDataString());
        assertNull(Launch.Run(welcome, () -> false, 2000));
    }

    // A second launch finds the consent kept and goes to MainActivity without the privacy dialog.
    @Test
    public void consentGivenBeforeSkipsThePrivacyDialog() {
        Launch.ToMain();
        assertNotNull(Launch.Run(Launch.Welcome(), () -> false, 60000));
        assertEquals(1, Events().stream().filter("Analytics PrivacyShown"::equals).count());
        assertEquals(2, Events().stream().filter("Analytics LaunchComplete"::equals).count());
    }

    // Backend down: the user stays on the welcome screen, the launch is tried again after 5 s, then
    // 10 s, ...; once the backend answers the launch goes on to MainActivity.
    @Test
    public void backendDownRetriesWithGrowingDelayUntilItAnswers() {
        Backend.Stop();
        WelcomeActivity welcome = Launch.Welcome();
        List<Long> failed = new ArrayList<>();
        List<Long> tries = new ArrayList<>();
        assertNull(Launch.Run(welcome, () -> Tries(welcome, failed, tries), 60000));
        // (the looper's clock may run on by a frame or two while a request is on its way)
        assertEquals(5000, tries.get(1) - failed.get(0), 100);
        assertEquals(10000, tries.get(2) - failed.get(1), 100);

        Backend.Start();
        assertNotNull(Launch.Run(welcome, () -> false, 60000));
        // the third try may still have been on its way when the backend came up
        assertTrue(Launched() >= 3);
    }

    // Backend down on a later launch: the last good replies are used from the try the backend's
    // tries_for_cached_data names (2 here), not before.
    @Test
    public void backendDownUsesTheCachedRepliesFromTheTryTheBackendNames() throws Exception {
        Backend.Start(DataWith("app_config", ((JSONObject) Data().get("app_config")).put("tries_for_cached_data", 2)));
        assertNotNull(Launch.Run(Launch.Welcome(), () -> false, 60000));
        Backend.Stop();
        AppMetrica.events.clear();
        WelcomeActivity welcome = Launch.Welcome();
        assertNotNull(Launch.Run(welcome, () -> false, 60000));
        assertEquals(2, Launched());
        assertEquals(app.getString(R.string.welcome_activity_status_getting_servers_skipped), AppData.instance.status);
        assertEquals(4, AppData.instance.serverList.size());
        // one fallback to the next domain
        assertEquals(1, Prefs().getInt("domainNum", 0));
    }

    private static String Status(WelcomeActivity welcome) {
        return ((TextView) welcome.findViewById(R.id.welcome_status_textview)).getText().toString();
    }

    private static boolean Note(List<String> seen, String text) {
        if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(text))
            seen.add(text);
        return false;
    }

    // A screen brought back without app data (the process was gone) sends the user to the welcome
    // screen and builds nothing without the data.
    @Test
    public void screenWithoutAppDataGoesToWelcome() {
        for (Class<? extends android.app.Activity> screen : List.of(TariffsActivity.class, AboutActivity.class,
                MailConfirmActivity.class)) {
            AppData.instance = new AppData();
            android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
            assertNull(screen.getName(), activity.findViewById(R.id.root_view));
        }
    }

    // Notes the looper's clock when the sign-in fails and when a launch try starts; true at the third try.
    private boolean Tries(WelcomeActivity welcome, List<Long> failed, List<Long> tries) {
        if (failed.size() < AppData.instance.launchTries && Status(welcome).equals(app.getString(R.string.welcome_activity_status_auth_failed)))
            failed.add(SystemClock.uptimeMillis());
        if (AppData.instance.launchTries > tries.size())
            tries.add(SystemClock.uptimeMillis());
        return tries.size() == 3;
    }

    private static List<String> Events() {
        List<String> names = new ArrayList<>();
        for (AppMetrica.Event event : new ArrayList<>(AppMetrica.events))
            names.add(event.name);
        return names;
    }

    // launchTries of the last LaunchComplete event
    private static int Launched() {
        AppMetrica.Event last = null;
        for (AppMetrica.Event event : new ArrayList<>(AppMetrica.events)) {
            if (event.name.equals("Analytics LaunchComplete"))
                last = event;
        }
        return (Integer) last.attributes.get("launchTries");
    }

    private SharedPreferences Prefs() {
        return app.getSharedPreferences("app_values", Context.MODE_PRIVATE);
    }

    private static JSONObject Data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(Backend.DATA)), StandardCharsets.UTF_8));
    }

    static String DataWith(String key, Object value) throws Exception {
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), Data().put(key, value).toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
