/*
 * Runs the app under the television qualifier and checks that the main, tariffs, server, profile,
 * sign-in and mail-confirm screens request landscape and inflate their TV layouts. The layout
 * variant is told apart by which view ids exist. A TV purchase must show the payment link as a QR
 * code in an alert dialog instead of starting a browser. A good rating must open the store page
 * over https in the store app. tearDown clears any Google account a test gave.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app on a television (the "television" UI mode qualifier). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvTest {
    @After
    public void tearDown() {
        // Giving null clears the account, so an account given in one test does not carry into the
        // next.
        GoogleSignInService.GiveAccount(null, null);
    }

    // The launch reaches the TV main screen: landscape, its _tv layout, the offer's button focused
    // once the offer has slid in (the remote needs a target).
    @Test
    public void tvLaunchShowsTheTvMainScreen() {
        MainActivity main = Launch.ToMain();
        assertTrue(Utils.IsTV(main));
        assertEquals("tv", Utils.GetFormFactor(main));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        // new_tariff_layout_tv has no image, the phone's new_tariff_layout has one
        assertNull(main.findViewById(R.id.new_tariff_image));
        assertNotNull(main.findViewById(R.id.new_tariff_button));
        // Waits 600 ms so the offer has finished sliding in before its button's focus is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(main.findViewById(R.id.main_offer_button).isFocused());
    }

    // A signed-in TV user buying a tariff gets the payment link as a QR code, no browser.
    @Test
    public void tvPurchaseShowsThePayLinkAsQrCode() {
        // A nanoTime mail makes each run sign in as a new user.
        GoogleSignInService.GiveAccount("tv-" + System.nanoTime() + "@example.com", "tv-token");
        MainActivity main = Launch.ToMain();
        main.findViewById(R.id.main_tap_bar_view).findViewById(R.id.tap_bar_tariff).performClick();
        Intent toTariffs = shadowOf(main).getNextStartedActivity();
        TariffsActivity tariffs = Robolectric.buildActivity(TariffsActivity.class, toTariffs).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tariffs.getRequestedOrientation());
        assertNotNull(tariffs.findViewById(R.id.tariff_goals));

        ListView list = tariffs.findViewById(R.id.list_tariffs);
        // The first tariff is read from the adapter for its label. Clicking its row selects it,
        // and the purchase button then buys that selection.
        Tariff tariff = (Tariff) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tariff_item_content).performClick();
        tariffs.findViewById(R.id.tariff_purchase_button).performClick();

        // Polls until a showing alert dialog holds the QR view, since other alert dialogs may be
        // latest first.
        Launch.Await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.qrShowView) != null;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppData.instance.payLink, AppData.instance.payLink.startsWith("https://"));
        assertTrue(AppData.instance.userIsInPayment);
        ImageView qr = dialog.findViewById(R.id.qrShowView);
        // The QR image must be a bitmap drawable with a bitmap, and the dialog's label must be the
        // tariff's Russian label.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals(tariff.label_ru, ((TextView) dialog.findViewById(R.id.qrShowViewLabel)).getText().toString());
        // No started activity means no browser intent was fired for the payment link.
        assertNull(shadowOf(tariffs).getNextStartedActivity());
    }

    // The other TV screens run on their _tv layouts in landscape; a good rating opens the store page.
    @Test
    public void tvScreensAndRateUsOpenTheStorePage() {
        GoogleSignInService.GiveAccount("tv-" + System.nanoTime() + "@example.com", "tv-token");
        MainActivity main = Launch.ToMain();
        Class<?>[] screens = {ServerActivity.class, ProfileActivity.class, AuthorizeActivity.class, MailConfirmActivity.class};
        for (Class<?> screen : screens) {
            // Each screen is built directly with the AppData bundle as its extras rather than
            // reached by clicks, to check only its orientation and layout.
            Intent intent = new Intent(main, screen).putExtras(AppData.instance.ToBundle());
            android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get();
            assertEquals(screen.getSimpleName(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            if (screen == ProfileActivity.class) {
                // activity_profile_tv has no routing, report or telegram items
                assertNotNull(activity.findViewById(R.id.profile_sign_out_button));
                // The TV profile keeps sign-out but has no routing item.
                assertNull(activity.findViewById(R.id.profile_routing_linearlayout));
            }
        }

        // A stored prompt time of 0 makes the last prompt look long past, so this stop prompts at
        // once without the first-stop wait.
        main.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit().putLong("rate_app_dialog", 0).commit();
        main.stop_vpn();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_us_first_good).performClick();
        // On TV the good answer starts a store intent instead of the in-app review. Its package is
        // set to com.android.vending so the store app handles it.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }
}
