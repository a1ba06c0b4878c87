package com.torbetec.vpnproxy;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README), not a test (its name does not end in Test):
 * mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the backend stand-in, launches the launcher WelcomeActivity of the real App under
 * Robolectric as the host does (Launch), runs until MainActivity shows or 120 s pass, and prints
 * the visible texts of each screen whenever they change.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static String shown = "";

    @Test
    public void start() {
        Backend.Start();
        WelcomeActivity welcome = Launch.Welcome();
        Intent main = Launch.Run(welcome, () -> Print(welcome), 120000);
        assertNotNull("MainActivity did not show within 120 s", main);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        Print(activity);
    }

    // Prints the visible texts of the activity's window and of a dialog over it, when they change.
    private static boolean Print(Activity activity) {
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        Texts(activity.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("  -- dialog\n");
            Texts(dialog.getWindow().getDecorView(), screen);
        }
        if (!screen.toString().equals(shown))
            System.out.print(shown = screen.toString());
        return false;
    }

    private static void Texts(View view, StringBuilder out) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                Texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
