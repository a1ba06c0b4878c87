package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.Executors;

public class InternetChecker {
    /**
     * The status fields are set before any check. On a bad TV the check is skipped and action0
     * runs at once on the calling thread.
     */
    public static void CheckInternet(Activity activity, Runnable action0, Runnable action1) {
        AppData.instance.connectionStatus = 5;
        AppData.instance.status = activity.getString(AppResources.string.main_activity_preparing);

        if (Utils.isBadTV()) {
            action0.run();
            return;
        }

        // Each call creates its own single-thread executor.
        Executors.newSingleThreadExecutor().execute(new FaqLayoutRunnable(activity, action0, action1, 2));
    }

    /**
     * Returns true with no side effects when connected. Otherwise it starts CheckInternet and
     * returns false.
     */
    public static boolean IsInternetExist(Activity activity, Runnable action0, Runnable action1) {
        if (!Utils.IsInternetExist(activity)) {
            CheckInternet(activity, action0, action1);
            return false;
        }
        return true;
    }

    public static void pingGoogle(final Activity activity, final Runnable action0, final Runnable action1) {
        sendPingRequest(activity, "https://www.google.com", action0, action1);
    }

    public static void onPingSuccess(Runnable action, String response) {
        runCallback(action, response);
    }

    public static void onPingError(Activity activity, Runnable action, VolleyError error) {
        logErrorAndRun(activity, action, error);
    }

    private static void sendPingRequest(final Activity activity, final String url, final Runnable action0, final Runnable action1) {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(activity, null);
            requestQueue.getCache().clear();
            // String.format with no arguments leaves url unchanged as long as it holds no % sign.
            String u = String.format(url);

            Response.Listener<String> preParsedSuccess = new ConnectionCallbacks(action0);

            Response.ErrorListener preParsedFailureListener = new TariffCallbacks(activity, action1);

            // Request a string response from the provided URL.
            StringRequest jsonObjectRequest = new StringRequest(0, u, preParsedSuccess, preParsedFailureListener);

            DefaultRetryPolicy newRetryPolicy = new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(newRetryPolicy);

            // Add the request to the RequestQueue.
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            DebugHandler.LogAppMetrica(activity, "CheckInternet", "Error", e.toString());
        }
    }

    /**
     * The response body is ignored.
     */
    private static void runCallback(Runnable action, String ignoredString) {
        action.run();
    }

    private static void logErrorAndRun(Activity activity, Runnable action, VolleyError error) {
        DebugHandler.LogAppMetrica(activity, "CheckInternet", error);
        action.run();
    }

}
