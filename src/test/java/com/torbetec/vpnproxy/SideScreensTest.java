/*
 * Drives the report, share, routing, About and rate-us screens under Robolectric, reaching each
 * one through the click and started intent of the screen that opens it. It then checks the views,
 * the backend's request log, the engine config and the app_values preferences. Each test gets a
 * new mail from setUp, and SignedIn gives that mail as a Google account before launch so the app
 * ends signed in. The rate-us tests share StopVpnAfterHours, which ages the stored prompt time
 * before each VPN stop, and the static launch counter on the review factory shadow.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInService;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.torbetec.vpnproxy.service.V2RayServiceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Report, share and referrals, routing rules, About and rate-us (jobs J13 to J17), from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SideScreensTest.ShadowReviewManagerFactory.class)
public class SideScreensTest {

    /** The Play Store's review service is not on the host: the review package's own FakeReviewManager answers. */
    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * Counts launchReviewFlow calls across every manager this shadow creates. It is static
         * because the manager is made by whoever calls ReviewManagerFactory.create, so a test can
         * only reset and read the count here.
         */
        static int launched;

        @Implementation
        protected static ReviewManager create(Context context) {
            // The anonymous subclass counts the call and then delegates, so the task it returns
            // still completes the way the fake's own task does.
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                    launched++;
                    return super.launchReviewFlow(activity, reviewInfo);
                }
            };
        }
    }

    /**
     * The mail returned for this test's device. The report test expects it prefilled in the e-mail
     * field and inside the sent JSON.
     */
    private String mail;

    @Before
    public void setUp() {
        // Runs before each test, so each test signs in and checks with its own mail value.
        mail = Launch.NewDevice();
    }

    private MainActivity SignedIn() {
        // The account must be given before ToMain so that the launch can sign in with it. The
        // assertion stops the test early if sign-in did not complete.
        GoogleSignInService.GiveAccount(mail, "google-id-token");
        MainActivity main = Launch.ToMain();
        assertTrue(AppData.instance.isAuthComplete);
        return main;
    }

    // The e-mail is filled in, sending needs some text, the report reaches the backend whole.
    @Test
    public void reportIsSentAndConfirmed() {
        SignedIn();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        EditText email = report.findViewById(R.id.report_enter_email_edittext);
        View send = report.findViewById(R.id.report_main_button);
        // The field is prefilled with the signed-in mail, yet send stays disabled until the
        // problem text is non-empty.
        assertEquals(mail, email.getText().toString());
        assertFalse(send.isEnabled());

        ((EditText) report.findViewById(R.id.report_problem_edittext)).setText("The VPN drops every hour & reconnects");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending is asynchronous, so the test polls the log. It looks for the full text, '&'
        // included, to show that nothing was cut off.
        Launch.Await(() -> Backend.Log().contains("The VPN drops every hour & reconnects"));
        // The mail is matched as a quoted "email" JSON field, so the body must be JSON with that
        // key.
        assertTrue(Backend.Log().contains("\"email\":\"" + mail + "\""));
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_success_layout).getVisibility());

        // The success layout's button finishes the screen.
        report.findViewById(R.id.report_success_layout_button).performClick();
        assertTrue(report.isFinishing());
    }

    // J13 branches: no send for an invalid or empty e-mail, or without text; the error names the fault.
    @Test
    public void reportNeedsValidMailAndText() {
        // Not signed in here, so the e-mail field starts empty.
        Launch.ToMain();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        EditText email = report.findViewById(R.id.report_enter_email_edittext);
        EditText problem = report.findViewById(R.id.report_problem_edittext);
        TextView error = report.findViewById(R.id.report_enter_email_error);
        View send = report.findViewById(R.id.report_main_button);
        assertEquals("", email.getText().toString());

        // Text alone is not enough: an empty mail keeps send disabled and shows the empty-mail
        // error string.
        problem.setText("No connection");
        assertFalse(send.isEnabled());
        assertEquals(report.getString(R.string.report_activity_mail_empty_error), error.getText().toString());

        // A mail with no dot after the domain name is rejected with the second error string, and
        // the error view is shown.
        email.setText("user@example");
        problem.setText("No connection at all");
        assertFalse(send.isEnabled());
        assertEquals(report.getString(R.string.report_activity_mail_exist_error), error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());

        email.setText("user@example.com");
        // A valid mail hides the error entirely (GONE, not INVISIBLE) and enables send. Clearing
        // the text then disables it again, so both fields are rechecked on each change.
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(send.isEnabled());
        problem.setText("");
        assertFalse(send.isEnabled());

        // Back finishes the screen without sending.
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }

    // The share tab opens the referral screen; a friend signing up with the code shows in the counters.
    @Test
    public void shareScreenShowsReferralsAndShares() throws Exception {
        MainActivity main = Launch.ToMain();
        // This is the device's own referral code, since this test is not signed in.
        String code = AppData.instance.referrerCode;
        // Signs up a friend by calling the auth endpoint directly, with this code as
        // invited_referrer_code. The nanoTime device_id makes the friend new on each run, and
        // reading all bytes lets the request finish before the counters are read.
        try (InputStream in = new URL("https://api-one.example/api/v2/auth?email=&device_id=friend-" + System.nanoTime()
                + "&invited_referrer_code=" + code + "&app_name=android_proxy").openStream()) {
            in.readAllBytes();
        }

        main.findViewById(R.id.main_tap_bar_view).findViewById(R.id.tap_bar_share).performClick();
        // The click only starts an intent. ShareActivity is built from that intent so it receives
        // the extras the main screen passed.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        TextView count = share.findViewById(R.id.share_referrals_cnt);
        // The counters arrive asynchronously. With exactly one referral the screen shows 1 and +1
        // referrals, and 7 and +7 days.
        Launch.Await(() -> count.getText().toString().equals("1"));
        assertTrue(((TextView) share.findViewById(R.id.share_description)).getText().toString().contains(code));
        assertEquals("+1", ((TextView) share.findViewById(R.id.share_referrals_cnt_income)).getText().toString());
        assertEquals("7", ((TextView) share.findViewById(R.id.share_days_cnt)).getText().toString());
        assertEquals("+7", ((TextView) share.findViewById(R.id.share_days_cnt_income)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_auth_layout).getVisibility());

        share.findViewById(R.id.share_faq_button).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_faq_layout).getVisibility());
        assertTrue(((TextView) share.findViewById(R.id.share_faq_content_1)).getText().toString().contains(AppData.instance.premiumLocalizedRu));
        share.findViewById(R.id.share_faq_layout_blocker).performClick();
        // Closing the FAQ by its blocker is not immediate, so the looper idles one second before
        // GONE is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, share.findViewById(R.id.share_faq_layout).getVisibility());

        share.findViewById(R.id.share_main_button).performClick();
        AssertShareSheet(shadowOf(share).getNextStartedActivity(), code);

        // Without the referral program the tab opens the share sheet at once.
        AppData.instance.isReferrerEnabled = false;
        // The flag is read when the tab is clicked, so flipping it on the shared AppData instance
        // is enough without a relaunch.
        main.findViewById(R.id.main_tap_bar_view).findViewById(R.id.tap_bar_share).performClick();
        AssertShareSheet(shadowOf(main).getNextStartedActivity(), code);
    }

    /**
     * Passing the text as the assertion message shows the actual share text when a check fails.
     */
    private static void AssertShareSheet(Intent chooser, String code) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with the localized share string and end with the store referrer
        // parameter that carries this device's code.
        assertTrue(text, text.startsWith(App.application.getString(R.string.global_share_text)));
        assertTrue(text, text.endsWith("com.torbetec.vpnproxy&referrer=" + code));
    }

    // The backend's rules, less a deleted one, plus an added one, reach the engine's config; the switch keeps them out.
    @Test
    public void routingRulesReachTheVpnConfig() throws Exception {
        RoutingActivity routing = OpenRouting();
        ListView list = routing.findViewById(R.id.list_routing);
        // The list starts with the backend's four rules in order. The row for a domain rule shows
        // its value without the "domain:" prefix.
        assertEquals(List.of("domain:example.com", "domain:example.org", "geosite:category-ads", "geoip:private"), Links(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("example.com", ((TextView) row.findViewById(R.id.routing_link)).getText().toString());

        // Surrounding spaces are trimmed and "domain:" is added, and the new entry goes to the
        // end. Deleting row 1 then removes the backend rule example.org, and the remaining order
        // is unchanged.
        Add(routing, " example.net ");
        list.getAdapter().getView(1, null, list).findViewById(R.id.routing_delete).performClick();
        List<String> expected = List.of("domain:example.com", "geosite:category-ads", "geoip:private", "domain:example.net");
        assertEquals(expected, Links(list));

        // Building the engine config from a link regenerates its routing. Only the routing rules
        // are checked here, not the values inside the link.
        XRayHandler.setConfig("vless://8a0c6f4e-2f4b-4f0e-9d3c-1b2a3c4d5e6f@127.0.0.1:10444?encryption=none&security=reality"
                + "&sni=www.example.org&pbk=_FP0en4dBWGlkPAsh9gGf2mtukBSPcGNep5MEE5CmOg&sid=1cfb925b12f10a45&type=tcp#nl");
        // geoip entries land in the "ip" list; domain and geosite entries land in the "domain"
        // list, in list order.
        assertEquals(Map.of("domain", List.of("domain:example.com", "geosite:category-ads", "domain:example.net"),
                "ip", List.of("geoip:private")), DirectRules());

        ((SwitchCompat) routing.findViewById(R.id.routing_enable_switch)).setChecked(false);
        // Once the switch is unchecked, a freshly built config has no direct rules at all.
        assertTrue(DirectRules().isEmpty());
        routing.finish();
        // The screen opened again shows the same, kept state.
        routing = OpenRouting();
        // After finishing and reopening, the switch state and the edited list come back from
        // storage, not from the old activity.
        assertFalse(((SwitchCompat) routing.findViewById(R.id.routing_enable_switch)).isChecked());
        assertEquals(expected, Links(routing.findViewById(R.id.list_routing)));
    }

    // J15 branches: a prefixed entry is kept as typed, a repeat of a kept entry is skipped, an added entry deleted is gone.
    @Test
    public void routingPrefixesAndDuplicates() {
        RoutingActivity routing = OpenRouting();
        ListView list = routing.findViewById(R.id.list_routing);
        Add(routing, "geosite:cn");
        Add(routing, "domain:example.net");
        EditText input = routing.findViewById(R.id.routing_enter_new_routing_edittext);
        input.setText("geosite:cn");
        // Repeating a kept entry through the keyboard's GO action adds no second row and leaves
        // the text in the field.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("geosite:cn", input.getText().toString());
        List<String> links = Links(list);
        // User-added entries follow the backend rules in the order they were added. A prefixed
        // entry such as geosite:cn is kept exactly as typed.
        assertEquals(List.of("domain:example.com", "domain:example.org", "geosite:category-ads", "geoip:private", "domain:example.net", "geosite:cn"), links);
        assertEquals("geosite:cn", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.routing_link)).getText().toString());

        // Deleting a user-added entry removes it from added_links and does not record it in
        // removed_links, which the earlier test's deletion of a backend rule relies on.
        list.getAdapter().getView(5, null, list).findViewById(R.id.routing_delete).performClick();
        assertFalse(Links(list).contains("geosite:cn"));
        SharedPreferences prefs = routing.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        assertFalse(prefs.getStringSet("added_links", null).contains("geosite:cn"));
        // removed_links defaults to an empty set because the key may not exist yet. added_links
        // must exist after the adds, so its null default would fail the call.
        assertFalse(prefs.getStringSet("removed_links", Set.of()).contains("geosite:cn"));
    }

    private RoutingActivity OpenRouting() {
        // Launches a new main screen on each call, so reopening routing walks the whole path from
        // main again.
        ProfileActivity profile = OpenProfile(Launch.ToMain());
        profile.findViewById(R.id.profile_routing_linearlayout).performClick();
        return Robolectric.buildActivity(RoutingActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    private static ProfileActivity OpenProfile(MainActivity main) {
        main.findViewById(R.id.main_tap_bar_view).findViewById(R.id.tap_bar_profile).performClick();
        // The profile is built from the intent the tab started, so it carries the main screen's
        // extras.
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void Add(RoutingActivity routing, String text) {
        ((EditText) routing.findViewById(R.id.routing_enter_new_routing_edittext)).setText(text);
        routing.findViewById(R.id.routing_add_button).performClick();
    }

    /**
     * Reads the adapter's items rather than row views, so rows not laid out on screen are counted
     * too.
     */
    private static List<String> Links(ListView list) {
        List<String> links = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            links.add(((Routing) adapter.getItem(i)).link);
        return links;
    }

    /** The engine config's rules, all to "direct": their "domain" and "ip" lists. */
    private static Map<String, List<String>> DirectRules() throws Exception {
        // Each rule must go to "direct". A rule may carry a domain list, an ip list or both, and
        // entries are merged per key in rule order. For example, rules
        // [{domain:[a]},{ip:[b]},{domain:[c]}] give {domain:[a,c], ip:[b]}. A key with no entries
        // is absent from the map, so no rules give an empty map.
        JSONArray rules = new JSONObject(V2RayServiceManager.INSTANCE.getV2rayConfig(App.application)).getJSONObject("routing").getJSONArray("rules");
        Map<String, List<String>> lists = new HashMap<>();
        for (int i = 0; i < rules.length(); i++) {
            assertEquals("direct", rules.getJSONObject(i).getString("outboundTag"));
            for (String key : new String[]{"domain", "ip"}) {
                JSONArray list = rules.getJSONObject(i).optJSONArray(key);
                for (int j = 0; list != null && j < list.length(); j++)
                    lists.computeIfAbsent(key, k -> new ArrayList<>()).add(list.getString(j));
            }
        }
        return lists;
    }

    // J16 and J17a: About from the profile shows the domain and version and opens the documents; rate-us opens the store.
    @Test
    public void aboutAndStorePageFromProfile() {
        ProfileActivity profile = OpenProfile(Launch.ToMain());
        profile.findViewById(R.id.profile_about_linearlayout).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The domain is shown as a bare host, and the version is the label followed by the version
        // name and the code in parentheses.
        assertEquals("api-one.example", ((TextView) about.findViewById(R.id.about_domain)).getText().toString());
        assertEquals(about.getString(R.string.about_activity_version) + " 2.8.1148(4000148)",
                ((TextView) about.findViewById(R.id.about_version_textview)).getText().toString());
        about.findViewById(R.id.about_license_button).performClick();
        Intent license = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, license.getAction());
        // The license and privacy documents open as VIEW intents at the current domain plus a
        // path.
        assertEquals(DomainHandler.GetDomain() + "/agreement", license.getDataString());
        about.findViewById(R.id.about_privacy_button).performClick();
        assertEquals(DomainHandler.GetDomain() + "/confidence", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_btn_back_imageview).performClick();
        assertTrue(about.isFinishing());

        // On a phone, the profile's rate-us item opens the store through a market: link directly,
        // with no dialog.
        profile.findViewById(R.id.profile_rate_us_linearlayout).performClick();
        Intent store = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torbetec.vpnproxy", store.getDataString());
    }

    // When the time has come a VPN stop shows the dialog; a good rating starts the Play in-app review.
    @Test
    public void goodRatingStartsInAppReview() {
        MainActivity main = SignedIn();
        // The first stop only records the prompt time, so no dialog shows. The next stop after 96
        // hours prompts.
        assertNull(StopVpnAfterHours(main, 0));
        Dialog dialog = StopVpnAfterHours(main, 96);
        assertTrue(dialog.isShowing());
        // Reset because the static counter keeps its value across tests.
        ShadowReviewManagerFactory.launched = 0;
        dialog.findViewById(R.id.rate_us_first_good).performClick();
        // Idling lets the review task's listeners run, which launch the flow and close the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowReviewManagerFactory.launched);
        assertFalse(dialog.isShowing());
        // Once rate_app is stored, no later stop prompts, even 10000 hours on.
        assertTrue(main.getSharedPreferences("app_values", Context.MODE_PRIVATE).getBoolean("rate_app", false));
        // Rated: no more prompts.
        assertNull(StopVpnAfterHours(main, 10000));
    }

    // A bad rating asks for a review of more than five characters, sends it as a report, then thanks.
    @Test
    public void badRatingSendsReview() {
        MainActivity main = SignedIn();
        assertNull(StopVpnAfterHours(main, 0));
        Dialog dialog = StopVpnAfterHours(main, 96);
        dialog.findViewById(R.id.rate_us_first_bad).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_us_second_layout).getVisibility());
        EditText review = dialog.findViewById(R.id.rate_us_enter_review_edittext);
        View send = dialog.findViewById(R.id.rate_us_send_button);
        // "Slow" (4 characters) keeps send disabled, while the longer review enables it.
        review.setText("Slow");
        assertFalse(send.isEnabled());
        review.setText("Slow in the evening");
        assertTrue(send.isEnabled());
        send.performClick();
        // Idling lets the dialog switch to the thank-you layout after sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_us_third_layout).getVisibility());
        // The review is sent asynchronously as a report whose JSON holds the "email" key followed
        // by the "text" key.
        Launch.Await(() -> Backend.Log().contains("\"email\":\"" + mail + "\",\"text\":\"Slow in the evening\""));
        dialog.findViewById(R.id.rate_us_third_button).performClick();
        assertFalse(dialog.isShowing());
    }

    // J17b timing: not before hours_to_first_rate_us after the first stop, then only every hours_between_rate_us; never signed out.
    @Test
    public void rateUsTiming() {
        MainActivity main = SignedIn();
        // Trace: the first stop sets the mark. 95 hours later there is still no dialog, and one
        // more hour (96 in all) shows it. Showing moves the mark, so 335 more hours give nothing
        // and the 336th shows it again.
        assertNull(StopVpnAfterHours(main, 0));
        assertNull(StopVpnAfterHours(main, 95));
        Dialog dialog = StopVpnAfterHours(main, 1);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertNull(StopVpnAfterHours(main, 335));
        assertTrue(StopVpnAfterHours(main, 1).isShowing());

        // Clearing the sign-in flag alone suppresses the prompt, whatever time has passed.
        AppData.instance.isAuthComplete = false;
        assertNull(StopVpnAfterHours(main, 10000));
    }

    /**
     * Moves the time of the last prompt back by hours (as if they had passed), stops the VPN as
     * the connect button does, and returns the rate-us dialog it shows, or null.
     */
    private static Dialog StopVpnAfterHours(MainActivity main, long hours) {
        // The stored prompt time is shifted back by the hours value itself, so it is counted in
        // hours. Before the first stop the key is absent and nothing is shifted, so that call only
        // lets the app set it.
        SharedPreferences prefs = main.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        if (prefs.contains("rate_app_dialog"))
            prefs.edit().putLong("rate_app_dialog", prefs.getLong("rate_app_dialog", 0) - hours).commit();
        // Comparing with the dialog that was latest before the stop keeps an older dialog from
        // counting as new.
        Dialog before = ShadowDialog.getLatestDialog();
        main.stop_vpn();
        // Lets the work posted by stop_vpn run before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog with the good-rating view counts as the rate-us dialog. Any other new
        // dialog gives null.
        return dialog == before || dialog.findViewById(R.id.rate_us_first_good) == null ? null : dialog;
    }
}
