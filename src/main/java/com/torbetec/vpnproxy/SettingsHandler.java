/*
 * Runs the battery-optimization and background-data checks on short-lived worker threads, and
 * opens the matching system settings screens. CheckDozeMode and CheckBackgroundStatus pass a
 * SettingsRunnable with a mode number to a fresh executor. runCheckDozeMode and
 * runCheckBackgroundStatus are the public ways into the private checks. Each check calls onSuccess
 * only if nothing throws, and otherwise logs the exception. RequestBackgroundStatus shows a dialog
 * whose two buttons each get a SettingsDialogClickListener with a different mode number.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsHandler {

    /**
     * Each call creates a new single-thread executor, so onSuccess runs off the main thread. The
     * executor is shut down once the check is handed to it, so its thread ends after the check.
     */
    public static void CheckDozeMode(Activity activity, Runnable onSuccess) {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SettingsRunnable(activity, onSuccess, 1));
        executor.shutdown();
    }


    public static void CheckBackgroundStatus(Activity activity, Runnable onSuccess) {

        // getRestrictBackgroundStatus exists only from API 24. On older devices the method returns
        // without running the check, so onSuccess is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SettingsRunnable(activity, onSuccess, 0));
        executor.shutdown();

    }

    public static void runCheckDozeMode(Activity activity, Runnable onSuccess) {
        checkDozeMode(activity, onSuccess);
    }

    public static void runCheckBackgroundStatus(Activity activity, Runnable onSuccess) {
        checkBackgroundStatus(activity, onSuccess);
    }

    private static void checkDozeMode(Activity activity, Runnable onSuccess) {

        try {
            String packageName = activity.getPackageName();

            PowerManager powerManager = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);

            if(powerManager != null)
                powerManager.isIgnoringBatteryOptimizations(packageName);

            // onSuccess runs whenever the lookup completes without throwing, including when
            // PowerManager is null.
            onSuccess.run();

        }
        catch (Exception ex) {
            // An exception thrown by onSuccess itself is also caught here and logged under the
            // doze-mode error name.
            DebugHandler.LogAppMetrica(activity, "CheckDozeMode Error", "Error", ex.toString());
        }
    }


    private static void checkBackgroundStatus(Activity activity, Runnable onSuccess) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager still counts as success.
            if (connectivityManager == null) {
                onSuccess.run();
                return;
            }

            connectivityManager.getRestrictBackgroundStatus();

            // onSuccess runs whatever status value the call returned. Only an exception prevents
            // it.
            onSuccess.run();

        }
        catch (Exception ex) {
            DebugHandler.LogAppMetrica(activity, "CheckBackgroundStatus Error", "Error", ex.toString());
        }
    }

    public static void RequestDozeMode(Activity activity) {

        try {
            Intent intent = new Intent();
            String packageName = activity.getPackageName();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The "package:<name>" data makes the system dialog ask about this app specifically.
            // If no activity can handle the intent, the exception is caught and logged.
            intent.setData(Uri.parse("package:" + packageName));
            activity.startActivity(intent);
        }
        catch (Exception ex) {
            DebugHandler.LogAppMetrica(activity, "RequestDozeMode Error", "Error", ex.toString());
        }
    }

    public static void RequestBackgroundStatus(Activity activity) {

        try {
            // The dialog cannot be cancelled, so the user has to choose one of the two buttons.
            new AlertDialog.Builder(activity)
                    .setTitle(AppResources.string.global_request_background_status_title)
                    .setMessage(AppResources.string.global_request_background_status_description)
                    .setPositiveButton(
                            AppResources.string.global_request_background_status_ok,
                            new SettingsDialogClickListener(activity, 0))
                    .setNegativeButton(
                            AppResources.string.global_request_background_status_discard,
                            new SettingsDialogClickListener(activity, 1))
                    .setCancelable(false)
                    .show();
        }
        catch (Exception ex) {
            DebugHandler.LogAppMetrica(activity, "RequestBackgroundStatus Error", "Error", ex.toString());
        }
    }

    public static void onBackgroundStatusDiscard(Activity activity, DialogInterface dialog, int which) {
        showBackgroundStatusMessage(activity, dialog, which);
    }

    public static void onBackgroundStatusOk(Activity activity, DialogInterface dialog, int which) {
        openBackgroundDataSettings(activity, dialog, which);
    }

    private static void openBackgroundDataSettings(Activity activity, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        // Uri.fromParts builds "package:<name>", which points the settings screen at this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static void showBackgroundStatusMessage(Activity activity, DialogInterface dialog, int which) {
        // The discard path only shows a short toast and leaves the settings unchanged.
        Toast.makeText(activity, AppResources.string.global_request_background_status_message, Toast.LENGTH_SHORT).show();
    }

}
