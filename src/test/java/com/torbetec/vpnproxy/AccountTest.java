package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInService;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Signing in by e-mail and confirming it, signing in with Google, signing out, the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private String mail;

    @Before
    public void setUp() {
        mail = Launch.NewDevice();
    }

    // The address goes to /auth as typed, "+" and all; the signed-in, unapproved user goes on to
    // MailConfirmActivity.
    @Test
    public void mailSignInOpensTheConfirmationScreen() {
        mail = mail.replace("@", "+vpn@");
        MailConfirmActivity confirm = SignInByMail(Profile(Launch.ToMain()));
        assertTrue(Backend.Log(), Backend.Log().contains("backend: confirm " + mail + ": "));
        assertTrue(AppData.instance.isAuthComplete);
        assertFalse(AppData.instance.userIsApproved);
        assertEquals(mail, ((TextView) confirm.findViewById(R.id.mail_confirm_mail_textview)).getText().toString());
    }

    // After the mailed link is followed, the button re-reads the user and opens the main screen.
    @Test
    public void confirmedMailReachesTheMainScreen() {
        MailConfirmActivity confirm = SignInByMail(Profile(Launch.ToMain()));
        Backend.Confirm(mail);
        confirm.findViewById(R.id.mail_confirm_on_enter_screen_button).performClick();
        Idle();
        assertTrue(AppData.instance.userIsApproved);
        Next(confirm, MainActivity.class);
    }

    // The chosen account's e-mail and ID token go to /auth; the profile shows the e-mail.
    @Test
    public void googleSignInFromTheProfileShowsTheMail() {
        ProfileActivity profile = Profile(Launch.ToMain());
        GoogleSignInService.GiveAccount(mail, "id-token-1");
        profile.findViewById(R.id.profile_enter_by_google_linearlayout).performClick();
        AnswerGoogle(profile);
        assertTrue(Backend.Log(), Backend.Log().contains("backend: " + mail + " approved by its Google token"));
        assertTrue(AppData.instance.isAuthComplete);
        assertEquals(mail, ((TextView) profile.findViewById(R.id.profile_user_email_textview)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_authorized_email_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_user_email_not_approved_textview).getVisibility());
    }

    // Signed in with Google at launch; sign-out leaves an anonymous user and the next launch
    // asks Google no more, though the account is still there.
    @Test
    public void signOutShowsSignedOutAndTheNextLaunchSkipsGoogle() {
        GoogleSignInService.GiveAccount(mail, "id-token-1");
        ProfileActivity profile = Profile(Launch.ToMain());
        assertTrue(AppData.instance.isAuthComplete);
        profile.findViewById(R.id.profile_sign_out_button).performClick();
        Idle();
        assertFalse(AppData.instance.isAuthComplete);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_not_authorized_email_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_sign_out_button).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_premium_offer).getVisibility());
        assertTrue(profile.getSharedPreferences("app_values", Context.MODE_PRIVATE).getBoolean("is_signed_out", false));

        Launch.ToMain();
        assertFalse(AppData.instance.isAuthComplete);
        assertEquals("null", AppData.instance.userMail);
    }

    // A paid tariff shows its days left and expiry; the menu opens its screens and links.
    @Test
    public void profileShowsThePaidTariffAndItsMenuOpensItsScreens() throws Exception {
        GoogleSignInService.GiveAccount(mail, "id-token-1");
        MainActivity main = Launch.ToMain();
        Backend.Pay(mail, "gold");
        ProfileActivity profile = Profile(main);
        assertEquals("gold", AppData.instance.userTariffName);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_premium_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_premium_offer).getVisibility());
        String left = ((TextView) profile.findViewById(R.id.profile_premium_layout_first_line)).getText().toString();
        assertTrue(left, left.startsWith("Золотой, 29 "));
        SimpleDateFormat backend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        backend.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiry = new SimpleDateFormat("d MMMM yyyy", Utils.GetLocale(profile)).format(backend.parse(AppData.instance.userTariffExpired));
        String shown = ((TextView) profile.findViewById(R.id.profile_premium_layout_third_line)).getText().toString();
        assertTrue(shown, shown.endsWith(" " + expiry));

        ShadowActivity shadow = shadowOf(profile);
        profile.findViewById(R.id.profile_about_linearlayout).performClick();
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.profile_rate_us_linearlayout).performClick();
        assertView(shadow.getNextStartedActivity(), "market://details?id=" + profile.getPackageName());
        profile.findViewById(R.id.profile_routing_linearlayout).performClick();
        assertEquals(RoutingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.profile_report_linearlayout).performClick();
        assertView(shadow.getNextStartedActivity(), "https://api-one.example/support");
        profile.findViewById(R.id.profile_telegram_linearlayout).performClick();
        assertView(shadow.getNextStartedActivity(), "https://t.me/example_channel");
        profile.findViewById(R.id.profile_premium_layout_to_tariffs).performClick();
        assertEquals(TariffsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.profile_enter_by_email_button).performClick();
        assertEquals(AuthorizeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(AuthorizeActivity.PROFILE, AuthorizeActivity.Source);
    }

    // Branches of the sign-in screen: consent off keeps both buttons off and the keyboard's GO
    // sends nothing; an invalid address is refused on its field, and typing clears the error.
    @Test
    public void signInNeedsConsentAndAValidMail() {
        AuthorizeActivity authorize = Authorize(Profile(Launch.ToMain()));
        TextView field = authorize.findViewById(R.id.authorize_enter_email_edittext);
        TextInputLayout layout = authorize.findViewById(R.id.authorize_enter_email_textInputLayout);
        assertFalse(authorize.findViewById(R.id.authorize_login_button).isEnabled());
        assertFalse(authorize.findViewById(R.id.authorize_login_by_google_button).isEnabled());
        field.setText(mail);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Idle();
        assertFalse(Backend.Log().contains(mail));
        assertNull(layout.getError());

        authorize.findViewById(R.id.authorize_confirm_toggle).performClick();
        assertTrue(authorize.findViewById(R.id.authorize_login_by_google_button).isEnabled());
        field.setText("user@example");
        authorize.findViewById(R.id.authorize_login_button).performClick();
        assertEquals(authorize.getString(R.string.profile_activity_invalid_email), String.valueOf(layout.getError()));
        assertNull(shadowOf(authorize).getNextStartedActivity());
        assertFalse(AppData.instance.isAuthComplete);
        field.setText(mail);
        assertFalse(layout.isErrorEnabled());
    }

    // The Google service fails (no account chosen): the user stays signed out and the launch will
    // skip the Google step from now on.
    @Test
    public void googleFailureLeavesTheUserSignedOut() {
        ProfileActivity profile = Profile(Launch.ToMain());
        profile.findViewById(R.id.profile_enter_by_google_linearlayout).performClick();
        AnswerGoogle(profile);
        assertFalse(AppData.instance.isAuthComplete);
        assertTrue(profile.getSharedPreferences("app_values", Context.MODE_PRIVATE).getBoolean("googleConnectionError", false));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_not_authorized_email_layout).getVisibility());
    }

    // Unapproved (by e-mail) the profile shows the not-approved note; approved (by Google on the
    // sign-in screen opened from the tariffs) the screen closes back to the tariffs and the note goes.
    @Test
    public void unapprovedUserIsToldApprovedOneGoesBackToTariffs() {
        MainActivity main = Launch.ToMain();
        SignInByMail(Profile(main));
        assertEquals(View.VISIBLE, Profile(main).findViewById(R.id.profile_user_email_not_approved_textview).getVisibility());

        AuthorizeActivity.Source = AuthorizeActivity.TARIFF;
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, new Intent().putExtras(AppData.instance.ToBundle())).setup().get();
        authorize.findViewById(R.id.authorize_confirm_toggle).performClick();
        GoogleSignInService.GiveAccount(mail, "id-token-1");
        authorize.findViewById(R.id.authorize_login_by_google_button).performClick();
        AnswerGoogle(authorize);
        assertTrue(AppData.instance.userIsApproved);
        Next(authorize, TariffsActivity.class);
        assertEquals(0, AuthorizeActivity.Source);
        assertEquals(View.GONE, Profile(main).findViewById(R.id.profile_user_email_not_approved_textview).getVisibility());
    }

    // The profile, from the main screen's tap bar, once its own /auth has come back.
    private static ProfileActivity Profile(MainActivity main) {
        main.findViewById(R.id.tap_bar_profile).performClick();
        ProfileActivity profile = Next(main, ProfileActivity.class);
        Idle();
        return profile;
    }

    private static AuthorizeActivity Authorize(ProfileActivity profile) {
        profile.findViewById(R.id.profile_enter_by_email_button).performClick();
        return Next(profile, AuthorizeActivity.class);
    }

    // The user gives consent, types the test's address and taps the login button.
    private MailConfirmActivity SignInByMail(ProfileActivity profile) {
        AuthorizeActivity authorize = Authorize(profile);
        authorize.findViewById(R.id.authorize_confirm_toggle).performClick();
        ((TextView) authorize.findViewById(R.id.authorize_enter_email_edittext)).setText(mail);
        authorize.findViewById(R.id.authorize_login_button).performClick();
        Idle();
        return Next(authorize, MailConfirmActivity.class);
    }

    // The sign-in stand-in answers the request the activity started for result.
    private static void AnswerGoogle(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleConnection.RC_SIGN_IN, request.requestCode);
        Instrumentation.ActivityResult result = GoogleSignInService.Answer(request.intent);
        shadowOf(activity).receiveResult(request.intent, result.getResultCode(), result.getResultData());
        Idle();
    }

    // The activity started last must be of the type; it is set up from its intent.
    private static <T extends Activity> T Next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    // Runs the main looper (Volley delivers there) until no request of the app is on the way.
    private static void Idle() {
        Launch.Await(() -> !AppData.instance.isInConnectionNow);
    }
}
