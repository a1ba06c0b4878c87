/*
 * Confirms network access before the app goes on. CheckInternet sets the checking status and hands
 * the work to a FaqLayoutRunnable on a new single-thread executor. pingGoogle issues a Volley GET
 * whose success and error go through ConnectionCallbacks and TariffCallbacks. onPingSuccess and
 * onPingError run the given Runnable, the latter after logging the Volley error.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.Executors;

public class InternetChecker {
    /**
     * The status fields are set before any check. On a bad TV the check is skipped and onSuccess
     * runs at once on the calling thread.
     */
    public static void CheckInternet(Activity activity, Runnable onSuccess, Runnable onError) {
        AppData.instance.connectionStatus = AppData.INTERNET_CHECK;
        AppData.instance.status = activity.getString(AppResources.string.main_activity_preparing);

        if (Utils.isBadTV()) {
            onSuccess.run();
            return;
        }

        Executors.newSingleThreadExecutor().execute(new FaqLayoutRunnable(activity, onSuccess, onError, 2));
    }

    /**
     * Returns true when the device reports a network. Otherwise it starts CheckInternet, returns
     * false and leaves the next step to onSuccess or onError.
     */
    public static boolean IsInternetExist(Activity activity, Runnable onSuccess, Runnable onError) {
        if (!Utils.IsInternetExist(activity)) {
            CheckInternet(activity, onSuccess, onError);
            return false;
        }
        return true;
    }

    public static void pingGoogle(final Activity activity, final Runnable onSuccess, final Runnable onError) {
        sendPingRequest(activity, "https://www.google.com", onSuccess, onError);
    }

    public static void onPingSuccess(Runnable action, String response) {
        runCallback(action, response);
    }

    public static void onPingError(Activity activity, Runnable action, VolleyError error) {
        logErrorAndRun(activity, action, error);
    }

    private static void sendPingRequest(final Activity activity, final String url, final Runnable onSuccess, final Runnable onError) {
        try {
            // A new queue is built for each ping and its cache is cleared, so a stored response is
            // not reused.
            RequestQueue requestQueue = Volley.newRequestQueue(activity, null);
            requestQueue.getCache().clear();
            String u = String.format(url);

            Response.Listener<String> preParsedSuccess = new ConnectionCallbacks(onSuccess);

            Response.ErrorListener preParsedFailureListener = new TariffCallbacks(activity, onError);

            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, u, preParsedSuccess, preParsedFailureListener);

            // A 3000 ms initial timeout and 2 retries give up to three attempts before the error
            // listener fires.
            DefaultRetryPolicy newRetryPolicy = new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(newRetryPolicy);

            // Add the request to the RequestQueue.
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // On a setup failure only the log is written; neither onSuccess nor onError runs.
            DebugHandler.LogAppMetrica(activity, "CheckInternet", "Error", e.toString());
        }
    }

    /**
     * The response body is discarded; reaching the server is the only signal.
     */
    private static void runCallback(Runnable action, String ignoredString) {
        action.run();
    }

    private static void logErrorAndRun(Activity activity, Runnable action, VolleyError error) {
        DebugHandler.LogAppMetrica(activity, "CheckInternet", error);
        action.run();
    }

}
