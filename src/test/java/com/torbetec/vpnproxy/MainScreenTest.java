/*
 * Drives MainActivity, reached through a full launch, through connect, disconnect, the tariff
 * strip and dialog, the offer panel and the tab bar. Each test gets its screen from Main, which
 * keeps it in mains so tearDown can interrupt its thread. The tests expect connectionStatus 1 when
 * idle, 10 while preparing, 20 while connecting and 30 when connected. Tick runs one pass of the
 * screen update by hand, so texts can be read right after a status change. Consent answers the
 * system's VPN request, and RunService then builds the V2RayVpnService the screen asked the system
 * to start.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInService;
import com.torbetec.vpnproxy.service.V2RayVpnService;
import com.torbetec.vpnproxy.util.AngConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The main screen as the launch leaves it (Launch), with the backend stand-in and the VPN service:
 * connect, disconnect, the tariff strip and new-tariff dialog, the offer panel and the tap bar.
 * The system's VPN consent screen is a component the package manager knows; the test answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VpnTest.ShadowVpnBuilder.class)
public class MainScreenTest {
    /**
     * With setPrepareResult, VpnService.prepare returns this intent, so the screen starts it for a
     * result and Consent can answer it.
     */
    private static final ComponentName CONSENT = new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
    private static final String KEPT = "vless://8a0c6f4e-2f4b-4f0e-9d3c-1b2a3c4d5e6f@127.0.0.1:10999"
            + "?encryption=none&security=reality&sni=www.example.com&pbk=Z84J2IelR9ch3k8VtlVhhs5ycBUlXA7wHBWcBrjqnAw&type=tcp#kept";

    private Application app;
    private MainActivity main;
    /**
     * Holds every screen built, not only the latest, so tearDown interrupts each one's thread.
     */
    private final List<MainActivity> mains = new ArrayList<>();
    /**
     * The last service built; RunService destroys the previous one before building another.
     */
    private ServiceController<V2RayVpnService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppData starts anew with only the device name and secure id carried over; Main replaces
        // it again through Launch.Welcome.
        AppData old = AppData.instance;
        AppData.instance = new AppData();
        AppData.instance.deviceName = old.deviceName;
        AppData.instance.deviceSecureId = old.deviceSecureId;
        ShadowVpnService.setPrepareResult(new Intent().setComponent(CONSENT));
        // Registers the consent component with the package manager, so starting it for a result
        // resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CONSENT);
    }

    @After
    public void tearDown() {
        // Clears any account a test gave, so the next test signs in without one.
        GoogleSignInService.GiveAccount(null, null);
        // Destroys the service a test left running, so the next test does not start with a live
        // VPN service.
        if (service != null)
            service.destroy();
        for (MainActivity activity : mains)
            activity.thread.interrupt();
    }

    // Config from /server/config, imported, consent, service; preparing → connecting → connected.
    @Test
    public void connectTakesTheScreenToConnected() throws Exception {
        main = Main();
        Click(R.id.main_btn_connection_background_selector);
        // Read before any looper pass, so the tap itself sets the preparing status.
        assertEquals(10, AppData.instance.connectionStatus);
        // Texts and images change only on the screen's update pass, which Tick runs at once.
        Tick();
        assertEquals(app.getString(R.string.main_activity_preparing), Text(R.id.main_content_top_status_text));
        assertEquals(R.drawable.icon_connect_wait, Background(R.id.main_btn_connection_status_image));

        // The config request goes through Volley, so the test waits on the main looper until it
        // reaches 20.
        Launch.Await(() -> AppData.instance.connectionStatus == 20);
        assertEquals("Netherlands Amsterdam", AngConfigManager.INSTANCE.getSelectedProfile().getString("remarks"));
        Tick();
        assertEquals(app.getString(R.string.main_activity_connection), Text(R.id.main_content_top_status_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_btn_connection_status_loader_animation).getVisibility());

        // Once consent is given, the screen asks the system for V2RayVpnService, which RunService
        // picks up from the started services.
        Consent(Activity.RESULT_OK);
        RunService();
        assertEquals(30, AppData.instance.connectionStatus);
        assertTrue(service.get().isRunning());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Index 0 needs at least one active notification, which is expected to be the service's
        // and on AppData.CHANNEL_ID.
        assertEquals(AppData.CHANNEL_ID, notifications.getActiveNotifications()[0].getNotification().getChannelId());
        Tick();
        assertEquals(app.getString(R.string.main_activity_connected), Text(R.id.main_content_top_status_text));
        assertEquals(app.getString(R.string.main_activity_safe_connection), Text(R.id.main_content_top_secure_text));
        assertEquals(R.drawable.selector_connected_light, Background(R.id.main_btn_connection_background_selector));
        // Moving connectTime back by 3661000 ms (1 h, 1 min, 1 s) makes the next pass show
        // "01:01:01".
        AppData.instance.connectTime -= 3661000;
        Tick();
        assertEquals("01:01:01", Text(R.id.main_content_top_timer_text));

        // Check mode (is_connect_after_check): the screen's own check comes while the consent dialog
        // is open; the service's check once started connects (the server is a socket on its port).
        Click(R.id.main_btn_connection_background_selector);
        // A tap while connected disconnects; the idle lets the stop run before the status is read.
        Idle();
        assertEquals(1, AppData.instance.connectionStatus);
        AppData.instance.isConnectAfterCheck = true;
        // A loopback listener on port 10444 with a backlog of 50, closed by try-with-resources
        // once status 30 is reached.
        try (ServerSocket server = new ServerSocket(10444, 50, InetAddress.getLoopbackAddress())) {
            Click(R.id.main_btn_connection_background_selector);
            // Advances the looper clock by 500 ms, so the screen's own check runs before Consent
            // answers.
            IdleFor(500);
            Consent(Activity.RESULT_OK);
            RunService();
            Launch.Await(() -> AppData.instance.connectionStatus == 30);
        }
        assertTrue(service.get().isRunning());
    }

    // The button while connected stops the service, the screen returns to idle, the rate-us check runs.
    @Test
    public void disconnectReturnsToIdle() {
        // The nanoTime suffix gives each run its own account, so Backend users do not carry over
        // between tests.
        GoogleSignInService.GiveAccount("disconnect-" + System.nanoTime() + "@example.com", "id-token");
        main = Main();
        Connect();
        Tick();
        Click(R.id.main_btn_connection_background_selector);
        Idle();
        assertEquals(1, AppData.instance.connectionStatus);
        assertFalse(service.get().isRunning());
        // No notification is left after the service stops.
        assertEquals(0, app.getSystemService(NotificationManager.class).getActiveNotifications().length);
        Tick();
        assertEquals(app.getString(R.string.main_activity_connect), Text(R.id.main_content_top_status_text));
        assertEquals(View.GONE, main.findViewById(R.id.main_content_top_timer_text).getVisibility());
        // Only the key's presence is checked, not its value.
        assertTrue(app.getSharedPreferences("app_values", Context.MODE_PRIVATE).contains("rate_app_dialog"));
    }

    // The strip shows the free tariff; a tap opens the dialog filled from it; button and close hide it.
    @Test
    public void tariffStripOpensTheTariffDialog() {
        main = Main();
        // The free tariff's display name as the launch's data gives it.
        assertEquals("Бесплатный", Text(R.id.main_content_tariff_main_text));
        assertEquals(View.GONE, main.findViewById(R.id.main_content_tariff_name_text).getVisibility());

        // Runs twice and reopens the dialog each time, closing it once with the button and once
        // with the close icon.
        for (int hide : new int[]{R.id.new_tariff_button, R.id.new_tariff_close}) {
            Click(R.id.main_content_tariff_view);
            // Gives the dialog 400 ms of looper time before its visibility is read.
            IdleFor(400);
            assertEquals(View.VISIBLE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
            assertEquals(app.getString(R.string.new_tariff_top_message_free), Text(R.id.new_tariff_top_message));
            assertEquals("Бесплатный", Text(R.id.new_tariff_name));
            assertEquals(app.getString(R.string.new_tariff_unlimited), Text(R.id.new_tariff_duration));
            assertEquals(View.GONE, main.findViewById(R.id.new_tariff_expiration_date).getVisibility());
            // Matches the speed "10" that /auth gives the free tariff.
            assertEquals("Speed up to 10 Mbit/s", Text(R.id.new_tariff_speed_info));
            Click(hide);
            IdleFor(400);
            assertEquals(View.GONE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
        }
    }

    // The first offer of /server fills the panel; its "tariff" button opens the tariffs screen.
    @Test
    public void offerPanelShowsTheFirstOffer() {
        main = Main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_offer_layout).getVisibility());
        assertEquals("Pro for a year", Text(R.id.main_offer_title));
        assertEquals("A year of Pro at a lower price", Text(R.id.main_offer_text));
        assertEquals("-25%", Text(R.id.main_offer_discount));
        // 86400 s from the data's load: a whole day, or 23 hours and some minutes once a second has passed.
        assertTrue(Text(R.id.main_offer_timer).matches(app.getString(R.string.offer_exipre_time) + " (1 day|23 hours) .*"));
        assertEquals(Color.WHITE, ((ImageButton) main.findViewById(R.id.main_offer_close)).getImageTintList().getDefaultColor());
        // The tag is a Glide CustomViewTarget attached to the image view, so an image load was
        // started for it.
        assertNotNull(main.findViewById(R.id.main_offer_image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals("Get Pro", Text(R.id.main_offer_button));

        Click(R.id.main_offer_button);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TariffsActivity.class.getName(), next.getComponent().getClassName());
        // Only the NO_HISTORY bit is compared; other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The panel is hidden once 300 ms of looper time have passed after the tap.
        IdleFor(300);
        assertEquals(View.GONE, main.findViewById(R.id.main_offer_layout).getVisibility());
    }

    // The tabs open their screens with the code's flags; the badges follow the data.
    @Test
    public void tapBarOpensTheFourScreens() {
        main = Main();
        View bar = main.findViewById(R.id.main_tap_bar_view);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tap_bar_tariff).findViewById(R.id.tap_bar_tariff_notify).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tap_bar_share).findViewById(R.id.tap_bar_item_notify).getVisibility());
        // The main tab has no listener on the main screen itself.
        assertFalse(bar.findViewById(R.id.tap_bar_main).hasOnClickListeners());

        Tab(main, bar, R.id.tap_bar_tariff, Intent.FLAG_ACTIVITY_NO_HISTORY, TariffsActivity.class);
        Tab(main, bar, R.id.tap_bar_share, Intent.FLAG_ACTIVITY_NO_HISTORY, ShareActivity.class);
        Intent toProfile = Tab(main, bar, R.id.tap_bar_profile, Intent.FLAG_ACTIVITY_CLEAR_TOP, ProfileActivity.class);
        // The profile screen is built from the tab's intent so its own tab bar can be tapped.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();

        // No tariff offer and no new referrals any more: the main screen opened from the tab shows no badge.
        for (Tariff tariff : AppData.instance.tariffsList)
            tariff.tariffOffer = null;
        AppData.instance.showNewReferrer = false;
        Intent toMain = Tab(profile, profile.findViewById(R.id.profile_tap_bar_view), R.id.tap_bar_main, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainActivity.class);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Kept in mains so tearDown interrupts this screen's thread too.
        mains.add(again);
        bar = again.findViewById(R.id.main_tap_bar_view);
        assertEquals(View.GONE, bar.findViewById(R.id.tap_bar_tariff).findViewById(R.id.tap_bar_tariff_notify).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.tap_bar_share).findViewById(R.id.tap_bar_item_notify).getVisibility());
    }

    // A kept config still fresh is started at once; a stale one is fetched anew. A cancelled consent returns to idle.
    @Test
    public void keptConfigIsUsedOnlyWhileFresh() throws Exception {
        main = Main();
        AppDataPrefs.SetCert(KEPT);
        // about 2 h old: fresh in hours (cert_expire_hours 24), stale if counted in minutes
        AppDataPrefs.SetCertDownloadTime(Utils.getCurrentTime() - 2L * 3600 * 1000 - 60000);
        Click(R.id.main_btn_connection_background_selector);
        // Status 20 right after the tap, with no looper pass, shows the kept config was used
        // without a request.
        assertEquals(20, AppData.instance.connectionStatus);
        assertEquals("kept", AngConfigManager.INSTANCE.getSelectedProfile().getString("remarks"));
        Consent(Activity.RESULT_CANCELED);
        assertEquals(1, AppData.instance.connectionStatus);

        // 48 h back, twice cert_expire_hours 24, so the tap must fetch again and goes to 10.
        long stale = Utils.getCurrentTime() - 48L * 3600 * 1000;
        AppDataPrefs.SetCertDownloadTime(stale);
        Click(R.id.main_btn_connection_background_selector);
        assertEquals(10, AppData.instance.connectionStatus);
        Launch.Await(() -> AppData.instance.connectionStatus == 20);
        assertEquals("Netherlands Amsterdam", AngConfigManager.INSTANCE.getSelectedProfile().getString("remarks"));
        // A fetched config also stores a newer download time.
        assertTrue(AppDataPrefs.GetCertDownloadTime() > stale);
    }

    // No country chosen, or a config request that fails: back to idle with the failure text.
    @Test
    public void connectWithoutConfigFallsBackToIdle() {
        main = Main();
        // "" stands for no country chosen; "zz" gets no config from the request. Both must end at
        // status 1 with the failure text.
        for (String country : new String[]{"", "zz"}) {
            AppDataPrefs.SetSelectedServerCountryAlphaCode(country);
            Click(R.id.main_btn_connection_background_selector);
            Launch.Await(() -> AppData.instance.connectionStatus == 1);
            assertEquals(app.getString(R.string.main_activity_preparing_failed), AppData.instance.status);
            Tick();
            assertEquals(app.getString(R.string.main_activity_connect), Text(R.id.main_content_top_status_text));
        }
    }

    // While connecting a tap is ignored until the last 5 s; a connection not up in 35 s is given up.
    @Test
    public void connectionNotUpIn35SecondsIsGivenUp() {
        main = Main();
        AppDataPrefs.SetCert(KEPT);
        // Stored as just downloaded, so the tap goes straight to connecting.
        AppDataPrefs.SetCertDownloadTime(Utils.getCurrentTime());
        Click(R.id.main_btn_connection_background_selector);
        assertEquals(20, AppData.instance.connectionStatus);
        // This second tap comes at once, well before the last 5 s, and must change nothing.
        Click(R.id.main_btn_connection_background_selector);
        // After 29000 ms the connection is still waiting; after 6000 ms more, 35000 ms in all, it
        // has been given up.
        IdleFor(29000);
        assertEquals(20, AppData.instance.connectionStatus);
        IdleFor(6000);
        assertEquals(1, AppData.instance.connectionStatus);
    }

    // The offer button by button_type; close hides the panel.
    @Test
    public void offerButtonActsByItsType() {
        main = Main();
        String[] types = {"link", "payment", "auth", "referrer", "info"};
        // Matched by index with types: link and payment open buttonValue as ACTION_VIEW, auth and
        // referrer open their screens, info opens nothing.
        String[] opens = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, AuthorizeActivity.class.getName(), ShareActivity.class.getName(), null};
        for (int i = 0; i < types.length; i++) {
            Offer offer = new Offer();
            offer.name = types[i];
            offer.buttonType = types[i];
            offer.buttonValue = "https://pay.example/" + types[i];
            offer.closeIconColor = "#000000";
            // Reset on each pass, so the later check proves this offer set it.
            AppData.instance.userIsInPayment = false;
            OfferView.SetupOffer(main, offer);
            Click(R.id.main_offer_button);
            IdleFor(300);
            assertEquals(View.GONE, main.findViewById(R.id.main_offer_layout).getVisibility());
            Intent next = shadowOf(main).getNextStartedActivity();
            if (opens[i] == null) {
                assertNull(next);
            } else if (opens[i].equals(Intent.ACTION_VIEW)) {
                assertEquals(offer.buttonValue, next.getDataString());
                assertTrue(AppData.instance.userIsInPayment);
            } else {
                assertEquals(opens[i], next.getComponent().getClassName());
            }
        }
        // Instance initializer sets only the close icon color; every other field keeps its
        // default.
        OfferView.SetupOffer(main, new Offer() {{ closeIconColor = "#000000"; }});
        Click(R.id.main_offer_close);
        IdleFor(300);
        assertEquals(View.GONE, main.findViewById(R.id.main_offer_layout).getVisibility());
    }

    // A tariff that changed at sign-in opens the dialog filled from the new tariff; the strip shows it.
    @Test
    public void tariffChangedAtSignInOpensTheDialog() {
        String mail = "gold-" + System.nanoTime() + "@example.com";
        GoogleSignInService.GiveAccount(mail, "id-token");
        main = Main();
        assertEquals(View.GONE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
        // Backend.Pay's reply starts with "200" when this account's tariff was changed to gold.
        assertTrue(Backend.Pay(mail, "gold").startsWith("200"));

        // A new launch, so the sign-in reads the changed tariff.
        main = Main();
        IdleFor(400);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
        assertEquals(app.getString(R.string.new_tariff_top_message_gold), Text(R.id.new_tariff_top_message));
        assertEquals("Золотой", Text(R.id.new_tariff_name));
        assertTrue(Text(R.id.new_tariff_expiration_date).startsWith("Valid until "));
        assertEquals("Speed up to 150 Mbit/s", Text(R.id.new_tariff_speed_info));
        assertEquals("Золотой", Text(R.id.main_content_tariff_name_text));
        // 29 or 30 depending on the time that has passed since the payment.
        assertTrue(Text(R.id.main_content_tariff_main_text).matches("(29|30) days"));
        // The flag is cleared once the dialog has shown the new tariff.
        assertFalse(AppData.instance.isUserTariffNew);

        // Back to the default tariff: the dialog tells of the lost one, with the lost one's length.
        assertTrue(Backend.Pay(mail, "free").startsWith("200"));
        main = Main();
        IdleFor(400);
        assertEquals(app.getString(R.string.new_tariff_top_message_lost), Text(R.id.new_tariff_top_message));
        assertEquals("Золотой", Text(R.id.new_tariff_name));
        assertEquals("Duration: 1 month", Text(R.id.new_tariff_duration));
    }

    private MainActivity Main() {
        // Launch.ToMain starts Backend itself and runs a full launch.
        MainActivity activity = Launch.ToMain();
        mains.add(activity);
        return activity;
    }

    /** Connects as the user and the system would: button, config, consent, service. */
    private void Connect() {
        Click(R.id.main_btn_connection_background_selector);
        Launch.Await(() -> AppData.instance.connectionStatus == 20);
        Consent(Activity.RESULT_OK);
        RunService();
        assertEquals(30, AppData.instance.connectionStatus);
    }

    /** The system's consent screen answers the request tryStartVpn made. */
    private void Consent(int result) {
        // The next for-result start must be the consent screen; any other component fails here.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CONSENT, asked.intent.getComponent());
        shadowOf(main).receiveResult(asked.intent, result, null);
        Idle();
    }

    /** Runs the service that startV2Ray asked the system for, as the system would. */
    private void RunService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Skips any other service started before until V2RayVpnService.
        while (intent != null && !intent.getComponent().getClassName().equals(V2RayVpnService.class.getName()))
            intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        if (service != null)
            service.destroy();
        // Created, then given one start command with flags 0 and start id 1, as the system would
        // deliver.
        service = Robolectric.buildService(V2RayVpnService.class, intent).create().startCommand(0, 1);
        Idle();
    }

    /** One pass of the screen's once-a-second check (MainActivity.CheckThread). */
    private void Tick() {
        // Runs the pass directly on the test thread, not on the screen's thread.
        new ViewRunnable(0, main.thread).run();
    }

    /** Taps a tab; checks the flags of the screen it starts and gives that screen's intent. */
    private Intent Tab(Activity from, View bar, int tab, int flag, Class<?> screen) {
        bar.findViewById(tab).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The flags must be exactly the tab's flag plus NO_ANIMATION, nothing more.
        assertEquals(flag | Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        return next;
    }

    private void Click(int id) {
        main.findViewById(id).performClick();
    }

    private String Text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int Background(int id) {
        // The resource id the background drawable was inflated from, comparable with R.drawable
        // ids.
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void Idle() {
        // Runs every task due now without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void IdleFor(long millis) {
        // Advances the looper clock by millis, running each task that falls due on the way.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
