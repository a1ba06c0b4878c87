/*
 * Checks that ServerConnection's auth and server-list calls, run against Backend, fill AppData,
 * and that a domain that does not answer makes the request move on to the next one. Each test
 * starts Backend, builds a bare Activity with Robolectric and gives AppData a new device through
 * Launch.NewDevice. It then waits for each call by polling AppData.instance.status on the main
 * looper.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** ServerConnection's launch calls against the backend stand-in (Backend, stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Passed for every callback slot, so the tests read results only from AppData and its status
     * text.
     */
    private final Runnable none = () -> { };
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Backend.Start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same "app_values" file that holds domainNum and domainTries, read by the fallback
        // test.
        prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        // Runs after Backend.Start and replaces AppData, so tokens and lists from an earlier test
        // are gone; the returned e-mail is not used here.
        Launch.NewDevice();
    }

    // /auth gives the device a token and the free tariff, /server fills AppData from the data file.
    @Test
    public void authAndServersFillAppDataFromTheBackend() throws Exception {
        ServerConnection.AuthUser(activity, "", none, none, none);
        // Returns once the status equals this string's text, or fails with an AssertionError after
        // 20 s.
        Await(R.string.welcome_activity_status_auth_complete);
        // Unset values are compared as the text "null", so a token was given if this field holds
        // anything else.
        assertNotEquals("null", AppData.instance.userToken);
        assertEquals("free", AppData.instance.userTariffName);
        assertEquals("10", AppData.instance.userTariffSpeed);
        assertEquals("null", AppData.instance.userMail);
        assertFalse(AppData.instance.isAuthComplete);

        ServerConnection.GetServers(activity, none, none, none);
        Await(R.string.welcome_activity_status_getting_servers_complete);
        // Expectations come from the JSON in Backend.DATA, read as UTF-8, not from literals, so
        // the test follows changes to that data.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(Backend.DATA)), StandardCharsets.UTF_8));
        JSONArray countries = data.getJSONArray("countries");
        assertEquals(countries.length(), AppData.instance.serverList.size());
        for (int i = 0; i < countries.length(); i++) {
            // Compared index by index, so serverList must keep the order of the reply's countries.
            assertEquals(countries.getJSONObject(i).getString("country_alpha_code"), AppData.instance.serverList.get(i).country_alpha_code);
            assertEquals(countries.getJSONObject(i).getString("country_label_ru"), AppData.instance.serverList.get(i).country_label_ru);
        }
        JSONArray tariffs = data.getJSONArray("tariffs");
        assertEquals(tariffs.length(), AppData.instance.tariffsList.size());
        // The data's third tariff must carry an offer, or getJSONObject throws a JSONException
        // here.
        assertEquals(tariffs.getJSONObject(2).getJSONObject("offer").getInt("new_price"), AppData.instance.tariffsList.get(2).tariffOffer.newPrice);
        assertEquals(data.getJSONArray("offers").getJSONObject(0).getString("name"), AppData.instance.offersList.get(0).name);
        assertEquals(data.getJSONArray("routing").getString(0), AppData.instance.routingList.get(0).link);
        assertTrue(AppData.instance.isReferrerEnabled);
        assertEquals(data.getInt("cert_expire_hours"), AppData.instance.cert_expire_hours);
        // The referral counters are this token's user's.
        assertEquals(0, AppData.instance.referrerCount);
        assertTrue(AppData.instance.referrerDescription.contains(AppData.instance.referrerCode));
        assertTrue(AppData.instance.IsAppDataExist());
    }

    // The first domain does not answer: the request goes again to the second, which stays chosen.
    @Test
    public void firstDomainDownFallsBackToTheNext() throws Exception {
        // DataWith writes a temporary copy of the data with unreachable_hosts set, deleted on JVM
        // exit.
        Backend.Start(LaunchTest.DataWith("unreachable_hosts", new JSONArray().put("api-one.example")));
        ServerConnection.GetServers(activity, none, none, none);
        Await(R.string.welcome_activity_status_getting_servers_complete);
        assertTrue(Backend.Log().contains("not answering on api-one.example"));
        // Domains count from 0, so 1 is the second domain; the default of -1 makes a missing
        // domainTries fail.
        assertEquals(1, prefs.getInt("domainNum", 0));
        assertEquals(0, prefs.getInt("domainTries", -1));
        assertTrue(DomainHandler.GetApiProd(activity).startsWith("https://api-two.example/"));
    }

    // Runs the main looper (Volley delivers there) until the status is the given one.
    private void Await(int status) {
        Launch.Await(() -> activity.getString(status).equals(AppData.instance.status));
    }
}
