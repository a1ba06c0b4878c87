package com.torbetec.vpnproxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

/**
 * The launch as the host runs it (App is already started by Robolectric): the backend stand-in,
 * the launcher WelcomeActivity, its user accepting the privacy dialog, the sign-in stand-in
 * answering the Google step, the notification question answered, the main looper and Volley
 * driven until WelcomeActivity starts MainActivity.
 */
public class Launch {
    private static ShadowActivity.PermissionsRequest answered;

    /** Runs the launch from the launcher (Welcome) and returns the MainActivity it starts. */
    public static MainActivity ToMain() {
        Backend.Start();
        Intent main = Run(Welcome(), () -> false, 60000);
        if (main == null)
            throw new AssertionError("the launch stays on the welcome screen: " + AppData.instance.status);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Starts the launcher WelcomeActivity as in a new process: AppData anew and App.onCreate again
     * (Robolectric keeps statics between tests).
     */
    public static WelcomeActivity Welcome() {
        AppData.instance = new AppData();
        RuntimeEnvironment.getApplication().onCreate();
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Drives the welcome screen until it starts MainActivity (its intent is returned), or until
     * stop is true or millis have passed (null). While no request is on the way the looper's clock
     * goes on to its next task, so the code's delays pass at once.
     */
    public static Intent Run(WelcomeActivity welcome, BooleanSupplier stop, long millis) {
        ShadowActivity shadow = shadowOf(welcome);
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (stop.getAsBoolean())
                return null;
            // the user accepts the privacy dialog
            Dialog dialog = ShadowDialog.getLatestDialog();
            View accept = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.privacy_accept_button);
            if (accept != null)
                accept.performClick();
            // the Google step: the sign-in stand-in answers
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            if (request != null && request.requestCode == GoogleConnection.RC_SIGN_IN) {
                Instrumentation.ActivityResult result = GoogleSignInService.Answer(request.intent);
                shadow.receiveResult(request.intent, result.getResultCode(), result.getResultData());
            }
            // the notification question (its answer is not read)
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_DENIED});
            }
            for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName()))
                    return started;
            }
            if (!AppData.instance.isInConnectionNow && looper.getNextScheduledTaskTime().toMillis() > 0)
                looper.runToNextTask();
            else
                Sleep(10);
        }
        return null;
    }

    /**
     * A device of its own with no account: AppData anew with a new device name, the sign-in
     * stand-in given no account. Returns an e-mail address of its own for the test's user.
     */
    public static String NewDevice() {
        AppData.instance = new AppData();
        AppData.instance.deviceName = "device-" + System.nanoTime();
        AppData.instance.deviceSecureId = "secure-1";
        GoogleSignInService.GiveAccount(null, null);
        return "user" + System.nanoTime() + "@example.com";
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, for 20 s at most. */
    public static void Await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("still waiting: " + AppData.instance.connectionStatus + " " + AppData.instance.status);
            Sleep(20);
        }
    }

    private static void Sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
