/*
 * Calls SettingsHandler and InternetChecker directly on a bare Robolectric Activity and checks
 * their visible effects. These are the intents started for system settings, the dialog buttons and
 * toasts, the thread a callback ran on, and the fields of AppData.instance. The internet tests
 * start or stop Backend so the ping either answers or fails. They then wait on an AtomicReference
 * that the success action or the error action fills.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The settings dialogs (SettingsHandler) and the internet check (InternetChecker), called as public calls. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a new activity and a new AppData.instance, so connectionStatus and status
        // start from AppData's defaults.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppData.instance = new AppData();
    }

    // The battery-optimisation request asks the system about this package.
    @Test
    public void requestDozeModeAsksToIgnoreBatteryOptimisations() {
        SettingsHandler.RequestDozeMode(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The data must be this app's package: URI, so the system asks about this package only.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    // The background-restriction dialog cannot be cancelled: OK opens the settings, discard shows the toast.
    @Test
    public void requestBackgroundStatusOkOpensSettingsAndDiscardShowsToast() {
        SettingsHandler.RequestBackgroundStatus(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog is not cancelable, back or an outside touch cannot dismiss it, and
        // only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work run before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        SettingsHandler.RequestBackgroundStatus(activity);
        // A second dialog is opened for the negative button, because the first one has already
        // been used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.global_request_background_status_message), ShadowToast.getTextOfLatestToast());
        // The first intent was already taken from the queue, so null here shows that discard
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Both checks run their callback on an executor thread.
    @Test
    public void checksRunTheCallbackOnTheExecutor() throws Exception {
        // Each future is completed with the thread the callback ran on. get waits up to ten
        // seconds, so a callback that never runs fails the test by timing out.
        CompletableFuture<Thread> doze = new CompletableFuture<>();
        SettingsHandler.CheckDozeMode(activity, () -> doze.complete(Thread.currentThread()));
        // assertNotSame against the test thread proves the callback was not run inline.
        assertNotSame(Thread.currentThread(), doze.get(10, TimeUnit.SECONDS));

        CompletableFuture<Thread> background = new CompletableFuture<>();
        SettingsHandler.CheckBackgroundStatus(activity, () -> background.complete(Thread.currentThread()));
        assertNotSame(Thread.currentThread(), background.get(10, TimeUnit.SECONDS));
    }

    // The ping (www.google.com, mapped to the backend stand-in by stubs/backend/hosts) runs action0
    // when answered and action1 when nothing answers.
    @Test
    public void internetCheckRunsSuccessOrErrorAction() {
        Backend.Start();
        // On success the check also leaves connectionStatus at 5 and status at the preparing text.
        assertEquals("ok", Check());
        assertEquals(5, AppData.instance.connectionStatus);
        assertEquals(activity.getString(R.string.main_activity_preparing), AppData.instance.status);

        Backend.Stop();
        // With Backend stopped, nothing answers the ping, so the error action runs.
        assertEquals("error", Check());
    }

    // IsInternetExist answers true without a ping while a network is up; without one it starts the check.
    @Test
    public void isInternetExistChecksOnlyWithoutNetwork() {
        Backend.Start();
        AtomicReference<String> ran = new AtomicReference<>();
        // With Robolectric's default active network, the call returns true at once.
        // connectionStatus is still DISCONNECT, which shows the success action did not run.
        assertTrue(InternetChecker.IsInternetExist(activity, () -> ran.set("ok"), () -> ran.set("error")));
        assertEquals(AppData.DISCONNECT, AppData.instance.connectionStatus);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, IsInternetExist returns false and starts the check. Its
        // success action runs because Backend is up.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(InternetChecker.IsInternetExist(activity, () -> ran.set("ok"), () -> ran.set("error")));
        assertEquals("ok", Await(ran));
    }

    /**
     * Runs CheckInternet with actions that store ok or error, and waits until one of them has run.
     */
    private String Check() {
        AtomicReference<String> ran = new AtomicReference<>();
        InternetChecker.CheckInternet(activity, () -> ran.set("ok"), () -> ran.set("error"));
        return Await(ran);
    }

    // Runs the main looper (Volley delivers there) until a callback has run.
    private static String Await(AtomicReference<String> ran) {
        // Returns the value stored by the first action to run.
        Launch.Await(() -> ran.get() != null);
        return ran.get();
    }
}
