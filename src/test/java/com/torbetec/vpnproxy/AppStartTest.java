/*
 * Checks what App.onCreate leaves for later code: a device name and a secure ID that survive a
 * process restart, a saved routing rule list that is empty on a new device, and an activated
 * analytics key that Analytics.Send reports under. The checks share one test because the restart
 * step compares against the ids read before it.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.appmetrica.analytics.AppMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App.onCreate (run by Robolectric before each test) leaves what the code reads later. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartKeepsDeviceIdsRoutingRulesAndTheAnalyticsClient() {
        App app = (App) RuntimeEnvironment.getApplication();
        String device = AppData.instance.deviceName;
        String secure = AppData.instance.deviceSecureId;
        assertFalse(Utils.IsStringNull(device));
        assertFalse(Utils.IsStringNull(secure));
        // On a first start an empty list is saved as "[]", not as an empty string.
        assertEquals("[]", Utils.PrefsGetString(app, Utils.ROUTING_RULESETS_KEY));
        assertTrue(AppMetrica.activatedApiKeys.contains("YOUR_APPMETRICA_API_KEY"));

        // the process starts again: the ids come back from "settings_data"
        AppData.instance = new AppData();
        app.onCreate();
        assertEquals(device, AppData.instance.deviceName);
        assertEquals(secure, AppData.instance.deviceSecureId);

        // Analytics.Send reaches the AppMetrica client through DebugHandler.LogAppMetrica
        AppMetrica.events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Analytics.Send(activity, Analytics.LaunchStart);
        // The events were cleared just before, so index 0 is the one this Send produced.
        AppMetrica.Event event = AppMetrica.events.get(0);
        assertEquals("Analytics LaunchStart", event.name);
        assertEquals("YOUR_APPMETRICA_API_KEY", event.apiKey);
        assertEquals(device, event.attributes.get("deviceId"));
    }
}
