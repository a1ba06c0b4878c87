package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tariffs screen, the purchase through the backend stand-in's payment link, and billing's answer. */
@RunWith(RobolectricTestRunner.class)
public class TariffsTest {

    // A signed-in, confirmed user picks the Pro offer and is sent to its payment page; back on
    // the main screen the user is read again and, unpaid, keeps the free tariff.
    @Test
    public void purchaseOpensThePaymentPage() {
        MainActivity main = Launch.ToMain();
        String mail = SignIn(main, true);
        TariffsActivity tariffs = OpenTariffs(main);
        NestedListView list = tariffs.findViewById(R.id.list_tariffs);
        assertEquals(2, list.getChildCount());
        View pro = list.getChildAt(1);
        assertEquals("12 months", Text(pro, R.id.tariff_item_name));
        assertEquals("1490 ₽", Text(pro, R.id.tariff_item_price));
        assertEquals("1990 ₽", Text(pro, R.id.tariff_item_price_crossed));
        assertEquals("-25%", Text(pro, R.id.tariff_item_offer_discount));
        assertEquals("124 ₽ per month", Text(pro, R.id.tariff_item_price_per_month));
        assertTrue(Text(pro, R.id.tariff_item_offer_timer).startsWith(tariffs.getString(R.string.offer_exipre_time)));

        pro.findViewById(R.id.tariff_item_content).performClick();
        Intent browser = Purchase(tariffs);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(Backend.Log().contains(" " + mail + " pro offer=pro_year_sale amount=1490 unpaid: " + browser.getDataString() + "\n"));

        ReturnTo(main);
        assertEquals("free", AppData.instance.userTariffName);
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
    }

    // Only the test's own billing call pays: then the return to the main screen shows the new tariff.
    @Test
    public void paidTariffShowsAfterBillingPays() {
        MainActivity main = Launch.ToMain();
        String mail = SignIn(main, true);
        Purchase(OpenTariffs(main));
        assertTrue(Backend.Pay(mail, "gold").startsWith("200 "));

        ReturnTo(main);
        assertEquals("gold", AppData.instance.userTariffName);
        assertEquals("Золотой", Text(main, R.id.main_content_tariff_name_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_new_tariff_layout).getVisibility());
        assertEquals("Золотой", Text(main, R.id.new_tariff_name));
    }

    // Not signed in: the purchase goes to the e-mail sign-in; signed in but not confirmed: to the profile.
    @Test
    public void purchaseNeedsAConfirmedUser() {
        MainActivity main = Launch.ToMain();
        TariffsActivity tariffs = OpenTariffs(main);
        tariffs.findViewById(R.id.tariff_purchase_button).performClick();
        assertEquals(AuthorizeActivity.class.getName(), shadowOf(tariffs).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AuthorizeActivity.Source);

        SignIn(main, false);
        tariffs = OpenTariffs(main);
        tariffs.findViewById(R.id.tariff_purchase_button).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(tariffs).getNextStartedActivity().getComponent().getClassName());
    }

    // The payment link request failing on every domain hides the loader and opens nothing.
    @Test
    public void failingLinkRequestOpensNothing() {
        MainActivity main = Launch.ToMain();
        SignIn(main, true);
        TariffsActivity tariffs = OpenTariffs(main);
        Backend.Stop();
        try {
            tariffs.findViewById(R.id.tariff_purchase_button).performClick();
            Launch.Await(() -> !AppData.instance.isInConnectionNow);
        } finally {
            Backend.Start();
        }
        assertEquals(tariffs.getString(R.string.welcome_activity_status_payment_failed), AppData.instance.status);
        assertEquals(View.GONE, tariffs.findViewById(R.id.tariff_loader_layout).getVisibility());
        assertNull(shadowOf(tariffs).getNextStartedActivity());
        assertFalse(AppData.instance.userIsInPayment);
    }

    /** Signs in by e-mail; confirmed follows the link the stand-in "mailed" and signs in again. */
    private static String SignIn(MainActivity main, boolean confirmed) {
        String mail = "buyer" + System.nanoTime() + "@example.com";
        Runnable none = () -> { };
        Launch.Await(() -> !AppData.instance.isInConnectionNow);
        ServerConnection.AuthUser(main, mail, none, none, none);
        Launch.Await(() -> !AppData.instance.isInConnectionNow);
        if (confirmed) {
            Backend.Confirm(mail);
            ServerConnection.AuthUser(main, mail, none, none, none);
            Launch.Await(() -> !AppData.instance.isInConnectionNow);
        }
        assertEquals(confirmed, AppData.instance.userIsApproved);
        return mail;
    }

    private static TariffsActivity OpenTariffs(MainActivity main) {
        main.findViewById(R.id.main_tap_bar_view).findViewById(R.id.tap_bar_tariff).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TariffsActivity.class.getName(), intent.getComponent().getClassName());
        TariffsActivity tariffs = Robolectric.buildActivity(TariffsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tariffs;
    }

    /** The purchase button with the selected row; returns what it started once the link has come. */
    private static Intent Purchase(TariffsActivity tariffs) {
        tariffs.findViewById(R.id.tariff_purchase_button).performClick();
        View loader = tariffs.findViewById(R.id.tariff_loader_layout);
        assertEquals(View.VISIBLE, loader.getVisibility());
        Launch.Await(() -> loader.getVisibility() != View.VISIBLE);
        assertTrue(AppData.instance.userIsInPayment);
        return shadowOf(tariffs).getNextStartedActivity();
    }

    /** Back on the main screen: its resume re-reads the user 2 s later. */
    private static void ReturnTo(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Launch.Await(() -> !AppData.instance.isInConnectionNow);
    }

    private static String Text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String Text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
