/*
 * Checks the Utils helpers under Robolectric, using the application context from setUp for string
 * resources and preferences. Expected texts are built from the same resources the code reads, so
 * they hold in any language. Some tests set fields of AppData.instance (userTariffExpired,
 * tariffsList, userTariffName) first, because Utils reads its tariff state from there. The
 * referrer test goes through InstallReferrerListener and reads the result back from preferences.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The rules the jobs rest on: null texts, e-mail, date and duration texts, the user's tariff. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nullTextsAreNullAndOthersAreNot() {
        // Only null, the empty text and the exact lowercase "null" count as null: " " shows there
        // is no trimming, and "NULL" shows the match is case-sensitive.
        assertTrue(Utils.IsStringNull(null));
        assertTrue(Utils.IsStringNull(""));
        assertTrue(Utils.IsStringNull("null"));
        assertFalse(Utils.IsStringNull(" "));
        assertFalse(Utils.IsStringNull("NULL"));
        assertFalse(Utils.IsStringNull("nl"));
    }

    @Test
    public void emailCheck() {
        assertTrue(Utils.IsValidEmail("user.name+vpn@mail.example"));
        assertFalse(Utils.IsValidEmail("user@"));
        assertFalse(Utils.IsValidEmail("user mail@mail.example"));
        // The text "null" is rejected as an address, the same as a real null.
        assertFalse(Utils.IsValidEmail("null"));
        assertFalse(Utils.IsValidEmail(null));
    }

    @Test
    public void durationTexts() {
        // The argument is in seconds: 3725 = 1 h, 2 min, 5 s. Minutes and seconds get two digits
        // and hours none.
        assertEquals("1:02:05", Utils.GetDurationLongSecondsString(3725));
        // This argument is in milliseconds: 1450 = 1 s and 450 ms, with zero hours and minutes
        // still written.
        assertEquals("0:00:01.450", Utils.GetDurationString(1450));
    }

    @Test
    public void backendDateTextsAreReadAsUtc() {
        long expected = 1741064767000L; // 2025-03-04 05:06:07 UTC
        // The backend text has no zone. Reading it as UTC makes the result the same under any
        // default time zone.
        assertEquals(expected, Utils.StringToDate("2025-03-04 05:06:07").getTime());

        // Unreadable text still gives a date, the current one.
        long before = System.currentTimeMillis();
        // The fallback is the current time, so it is compared with a time taken before the call.
        assertTrue(Utils.StringToDate("soon").getTime() >= before);
    }

    @Test
    public void countsTakeTheRussianWordForms() {
        String one = context.getString(AppResources.string.global_day_one);
        String couple = context.getString(AppResources.string.global_day_couple);
        String some = context.getString(AppResources.string.global_day_some);
        String hour = context.getString(AppResources.string.global_hour_one);
        String hours = context.getString(AppResources.string.global_hour_some);

        // Hours become whole days where they divide: 24 gives 1 with the singular form, 72 gives 3
        // with the "couple" form, and 264 gives 11 with the "some" form.
        assertEquals("1 " + one, Utils.GetConvertedExpireTime(context, 24));
        assertEquals("3 " + couple, Utils.GetConvertedExpireTime(context, 72));
        assertEquals("11 " + some, Utils.GetConvertedExpireTime(context, 11 * 24));
        // 29 h is 1 day and 5 h, with 5 taking the "some" form of hour. 21 h stays in hours and,
        // ending in 1, takes the singular. A negative count gives "".
        assertEquals("1 " + one + " 5 " + hours, Utils.GetConvertedExpireTime(context, 29));
        assertEquals("21 " + hour, Utils.GetConvertedExpireTime(context, 21));
        assertEquals("", Utils.GetConvertedExpireTime(context, -1));
    }

    @Test
    public void countdownAndDaysToEnd() {
        String min = context.getString(AppResources.string.global_minutes_short_with_space);
        String sec = context.getString(AppResources.string.global_seconds_short_with_space);
        String day = context.getString(AppResources.string.global_day_one);
        String hours = context.getString(AppResources.string.global_hour_couple);

        // 93909 s is 1 day, 2 h, 5 min and 9 s. The seconds are dropped once days are shown. The
        // minute text carries its own leading space.
        assertEquals("1 " + day + " 2 " + hours + " 5" + min, Utils.GetDateString(context, 86400 + 2 * 3600 + 5 * 60 + 9, false));
        // 42 s still shows zero minutes before the seconds.
        assertEquals("0" + min + " 42" + sec, Utils.GetDateString(context, 42, false));

        // A tariff end stored as the text "null" gives no countdown.
        AppData.instance.userTariffExpired = "null";
        assertEquals("", Utils.DaysToEnd(context, false));
        // The extra minute keeps the remaining time above 3 days and 2 hours while the test runs.
        // It also absorbs the milliseconds that utc drops.
        long inThreeDays = System.currentTimeMillis() + 3 * 86400_000L + 2 * 3600_000L + 60_000L;
        AppData.instance.userTariffExpired = utc(inThreeDays);
        String daysWord = context.getString(AppResources.string.global_day_couple);
        assertEquals("3 " + daysWord, Utils.DaysToEnd(context, false));
        // With true, the remaining hours follow the days.
        assertEquals("3 " + daysWord + " 2 " + hours, Utils.DaysToEnd(context, true));
    }

    @Test
    public void userTariffIsFoundByNameElseTheDefaultOne() {
        Tariff free = tariff("free", true);
        Tariff gold = tariff("gold", false);
        AppData.instance.tariffsList = new ArrayList<>(Arrays.asList(free, gold));

        AppData.instance.userTariffName = "gold";
        assertSame(gold, Utils.GetUserTariff());

        AppData.instance.userTariffName = "pro";
        // An unknown name makes GetUserTariff fall back to the tariff marked default. GetTariff,
        // by contrast, gives null.
        assertSame(free, Utils.GetUserTariff());
        assertNull(Utils.GetTariff("pro"));

        // No tariffs loaded yet: a default tariff of the user's name, never null.
        AppData.instance.tariffsList = new ArrayList<>();
        Tariff stand = Utils.GetUserTariff();
        assertEquals("pro", stand.name);
        assertTrue(stand.is_default);
    }

    @Test
    public void onlyAnInvitersCodeIsKeptAsReferrer() {
        // A store-style query string is not kept as a referrer, so the stored value stays "".
        InstallReferrerListener.handleReferrer(context, "utm_source=google-play&utm_medium=organic");
        assertEquals("", Utils.PrefsGetString(context, AppData.REFERRER_KEY));

        InstallReferrerListener.handleReferrer(context, "AB12CD");
        assertEquals("AB12CD", Utils.PrefsGetString(context, AppData.REFERRER_KEY));
    }

    /**
     * Writes the same zone-less UTC form that StringToDate reads. Locale.US keeps the digits
     * ASCII.
     */
    private static String utc(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ms));
    }

    /**
     * Sets only the fields these tests read. The label is simply the name.
     */
    private static Tariff tariff(String name, boolean isDefault) {
        Tariff t = new Tariff();
        t.name = name;
        t.label_ru = name;
        t.is_default = isDefault;
        return t;
    }
}
