/*
 * Talks to the VPN backend over HTTP with Volley and turns each JSON reply into shared state on
 * AppData.instance, AppDataPrefs and SharedPreferences. Each public entry point reads that state
 * to build a GET URL and queues a fresh StringRequest, then hands the reply to an on-prefixed
 * wrapper, which passes a fixed cache key to a private handler. Success handlers parse the reply,
 * cache the raw text under that key and run the caller's runnables. Error handlers log, retry the
 * same entry point while DomainHandler offers a fallback domain, then fall back to the cached
 * reply where one exists. GetServers, AuthUser and GetPayLink share the isInConnectionNow flag, so
 * only one of them runs at a time.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.appmetrica.analytics.AppMetrica;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * Appended as the app_name query value at the end of every URL template below, after the
     * format placeholders are filled.
     */
    private final static String AppName = "android_proxy";
    private final static String AppKeyProd = "base64:YOUR_PROD_APP_KEY";
    private final static String AppKeyStage = "base64:YOUR_STAGE_APP_KEY";

    /**
     * Picks the app key sent as app_key by AuthUser; with IsProd fixed to true this always returns
     * AppKeyProd.
     */
    public static String GetApiKey() {
        if (IsProd) return AppKeyProd; else return AppKeyStage;
    }

    /**
     * Compile-time constant, so the AppKeyStage branch in GetApiKey is never taken while this
     * stays true.
     */
    public static final boolean IsProd = true;

    /**
     * Initial socket timeout for DefaultRetryPolicy. With one retry and Volley's default backoff
     * multiplier of 1, the second attempt waits 2500 + 2500 * 1 = 5000 ms, so a dead server costs
     * about 7.5 s before the error handler runs.
     */
    private final static int TIMEOUT_MS = 2500;
    /**
     * Fallback for the "tries_for_cached_data" pref, which TryParseConfig overwrites from the
     * server config. Error handlers only accept a cached reply once AppData.instance.launchTries
     * reaches this count.
     */
    private final static int TRIES_FOR_CACHED_DATA = 1;

    /**
     * Every URL builder calls this when it runs, so a retry after DomainHandler.TryFallBackDomain
     * picks up whatever domain DomainHandler now returns.
     */
    public static String GetApiPath(Context context) {
        return DomainHandler.GetApiProd(context);
    }

    /**
     * Fetches countries, tariffs, offers, config and routing. The status text and
     * GetServersRunnableProgress are set and run before the busy check, so the UI still updates
     * when a request is already in flight.
     */
    public static void GetServers(Activity Activity,
                                  Runnable GetServersRunnableProgress,
                                  Runnable GetServersRunnableComplete,
                                  Runnable GetServersRunnableFailed) {

        AppData.instance.status = Activity.getString(R.string.welcome_activity_status_getting_servers);
        GetServersRunnableProgress.run();

        // Busy guard shared with AuthUser and GetPayLink. The flag is cleared only in the servers,
        // auth, pay-link and referrer handlers, so a request that never calls back would keep
        // these three entry points blocked.
        if (AppData.instance.isInConnectionNow) return;
        AppData.instance.isInConnectionNow = true;

        String currentCountryShortName = SelectServerHelper.GetSavedServerCountryCode(Activity);

        int userTimeZoneOffset = Utils.GetUserTimeZoneOffsetInHours();

        String formFactor = Utils.GetFormFactor(Activity);

        String language = Locale.getDefault().getLanguage();

        // Arguments must follow the placeholder order in GetServersURL: token, country code,
        // version, form factor, tz, locale. The int offset is printed through %s, so -3 appears as
        // tz=-3.
        final String url = String.format(GetServersURL(Activity),
                AppData.instance.userToken,
                currentCountryShortName,
                BuildConfig.VERSION_NAME,
                formFactor,
                userTimeZoneOffset,
                language);

        // The success lambda keeps the caller's order Progress, Complete, Failed. The error lambda
        // passes Progress, Failed, Complete to match onGetServersError's parameter order.
        StringRequest sr = new StringRequest(
                Request.Method.GET,
                url,
                response -> onGetServersSuccess(Activity, response, GetServersRunnableProgress, GetServersRunnableComplete, GetServersRunnableFailed),
                ex -> onGetServersError(Activity, GetServersRunnableProgress, GetServersRunnableFailed, GetServersRunnableComplete, ex));
        // One retry with a 2500 ms initial timeout. See TIMEOUT_MS for the total wait.
        sr.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new queue is created and started on each call, and its disk cache is emptied before
        // adding. That way a stale cached GET reply is never returned in place of a live one.
        RequestQueue queue = Volley.newRequestQueue(Activity, null);
        queue.getCache().clear();
        queue.add(sr);
    }

    /**
     * Six %s placeholders, filled positionally by GetServers, and vpn_type is fixed in the
     * template.
     */
    private static String GetServersURL(Context context) {
        return GetApiPath(context) + "/server?token=%s&current_country_alpha_code=%s&vpn_type=xray_reality&app_version=%s&form_factor=%s&tz=%s&locale=%s&app_name=" + AppName;
    }

    /**
     * Binds the fixed prefs key under which the last parsable servers reply is stored and later
     * read back by getServersError.
     */
    static void onGetServersSuccess(Activity Activity, String response,
                                            Runnable GetServersRunnableProgress,
                                            Runnable GetServersRunnableComplete,
                                            Runnable GetServersRunnableFailed)
    {
        getServersSuccess(Activity, "GetServers2.8.1148", GetServersRunnableProgress, GetServersRunnableComplete, GetServersRunnableFailed, response);
    }

    /**
     * The runnables arrive as Progress, Failed, Complete and are forwarded in that same order,
     * which matches getServersError's signature.
     */
    static void onGetServersError(Activity Activity,
                                          Runnable GetServersRunnableProgress,
                                          Runnable GetServersRunnableFailed,
                                          Runnable GetServersRunnableComplete,
                                          VolleyError ex) {
        getServersError(Activity, GetServersRunnableProgress, GetServersRunnableFailed, GetServersRunnableComplete, "GetServers2.8.1148", ex);
    }

    /**
     * Runs the start runnable with the status text before the busy check, so the UI updates even
     * when the call is dropped. Whoever owns the in-flight request must clear isInConnectionNow.
     */
    public static void AuthUser(Activity Activity,
                                String UserMail,
                                Runnable AuthUserRunnableStart,
                                Runnable AuthUserRunnableEnd,
                                Runnable GetServersRunnableEnd)
    {
        AppData.instance.status = Activity.getString(R.string.welcome_activity_status_auth);
        AuthUserRunnableStart.run();

        if (AppData.instance.isInConnectionNow) return;
        AppData.instance.isInConnectionNow = true;

        // A null mail becomes "", which SignOutUser and AuthUserFromPrefs also pass. The request
        // still goes out with an empty email value.
        String safeUserMail = Utils.IsStringNull(UserMail) ? "" : UserMail;

        String referrer = Utils.PrefsGetString(Activity, "referrer");
        // A referrer saved in prefs wins, and AppData's referrerInviter is only used when prefs
        // hold none.
        if (Utils.IsStringNull(referrer) && !Utils.IsStringNull(AppData.instance.referrerInviter)) referrer = AppData.instance.referrerInviter;

        String language = Locale.getDefault().getLanguage();

        // Only the email and referrer pass through Uri.encode. The device name, key, Google token,
        // locale and secure id are inserted exactly as returned.
        final String url = String.format(GetAuthURL(Activity),
                Uri.encode(safeUserMail),
                AppData.instance.deviceName,
                GetApiKey(),
                GoogleConnection.GetTokenForMail(safeUserMail),
                        Uri.encode(referrer),
                language,
                AppData.instance.deviceSecureId);

        // Positionally the caller's AuthUserRunnableStart lands in onAuthUserSuccess's
        // AuthUserRunnableEnd parameter and AuthUserRunnableEnd in its GetServersRunnableEnd
        // parameter. So a successful auth runs start, then end. The error lambda keeps all three
        // runnables plus the mail for a retry.
        StringRequest sr = new StringRequest(
                Request.Method.GET,
                url,
                response -> onAuthUserSuccess(Activity, AuthUserRunnableStart, AuthUserRunnableEnd, response),
                    ex -> onAuthUserError(Activity, AuthUserRunnableStart, AuthUserRunnableEnd, GetServersRunnableEnd, UserMail, ex));
        sr.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue( Activity, null );
        queue.getCache().clear();
        queue.add(sr);
    }

    /**
     * Seven %s placeholders in the order AuthUser formats them.
     */
    private static String GetAuthURL(Context context) {
        return GetApiPath(context) + "/auth?email=%s&device_id=%s&app_key=%s&google_token=%s&invited_referrer_code=%s&locale=%s&device_secure_id=%s&app_name=" + AppName;
    }

    /**
     * Adds the fixed key under which authUserSuccess caches the raw reply for authUserError's
     * offline path.
     */
    static void onAuthUserSuccess(Activity Activity,
                                          Runnable AuthUserRunnableEnd,
                                          Runnable GetServersRunnableEnd,
                                          String response)
    {
        authUserSuccess(Activity, "Auth2.8.1148", AuthUserRunnableEnd, GetServersRunnableEnd, response);
    }

    /**
     * Forwards the original mail so a fallback-domain retry re-authenticates the same user.
     */
    static void onAuthUserError(Activity Activity,
                                        Runnable AuthUserRunnableStart,
                                        Runnable AuthUserRunnableEnd,
                                        Runnable GetServersRunnableEnd,
                                        String UserMail,
                                        VolleyError ex) {
        authUserError(Activity, UserMail, AuthUserRunnableStart, AuthUserRunnableEnd, GetServersRunnableEnd, "Auth2.8.1148", ex);
    }

    /**
     * The mail comes from the "user_mail_key" pref, then GoogleConnection.GetMail(), then "". An
     * empty value still goes through a full AuthUser request.
     */
    public static void AuthUserFromPrefs(Activity Activity, Runnable AuthUserRunnableStart, Runnable AuthUserRunnableEnd, Runnable GetServersRunnableEnd)
    {
        String userMail = Utils.PrefsGetString(Activity, "user_mail_key");
        if (Utils.IsStringNull(userMail) && !Utils.IsStringNull(GoogleConnection.GetMail())) userMail = GoogleConnection.GetMail();
        if (Utils.IsStringNull(userMail)) userMail = "";
        AuthUser(Activity, userMail, AuthUserRunnableStart, AuthUserRunnableEnd, GetServersRunnableEnd);
    }

    public static void SignOutUser(Activity Activity,
                                        Runnable AuthUserRunnableStart,
                                        Runnable AuthUserRunnableEnd,
                                        Runnable GetServersRunnableEnd){

        // The Google sign-out and pref edits come before the new auth, so AuthUserFromPrefs would
        // no longer find the old mail. "is_signed_out" stays set until ParseAuth sees a non-"null"
        // email.
        GoogleConnection.SignOut();
        SharedPreferences prefs = Activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("user_mail_key");
        editor.putBoolean("is_signed_out", true);
        editor.apply();

        // Authenticates again with an empty mail, and the reply then replaces the token and user
        // fields in AppData.
        AuthUser(Activity, "", AuthUserRunnableStart, AuthUserRunnableEnd, GetServersRunnableEnd);
    }

    /**
     * Reads the flag SignOutUser sets and ParseAuth removes after a completed auth.
     */
    public static boolean IsUserSignedOut(Activity Activity){
        return Utils.PrefsGetBoolean(Activity, "is_signed_out");
    }

    /**
     * True when a mail was saved by ParseAuth and not yet removed by SignOutUser.
     */
    public static boolean IsAnyUserInPrefs(Activity Activity){
        return !Utils.IsStringNull( Utils.PrefsGetString(Activity, "user_mail_key"));
    }

    /**
     * Has no busy check and no retry policy, so Volley's default policy applies and the call never
     * touches isInConnectionNow.
     */
    public static void SendProblem(Activity Activity, String entered_email, String entered_problem) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("entered_email", entered_email);
        params.put("entered_problem", entered_problem);
        // The analytics event is sent before the request, so it is recorded even if the report
        // upload fails.
        Analytics.Send(Activity, Analytics.ReportProblem, params);

        RequestQueue queue = Volley.newRequestQueue( Activity, null );
        queue.getCache().clear();

        // The token is inserted raw, while the email and problem text are encoded because they are
        // free user input carried in the query string.
        final String url = String.format(SendServerURL(Activity),
                AppData.instance.userToken, Uri.encode(entered_email), Uri.encode(entered_problem));

        // This request is built with Request.Method.POST, where all the others use GET.
        queue.add(new StringRequest(Request.Method.POST, url, response -> onSendProblemSuccess(response), ex -> onSendProblemError(Activity, ex)));
    }

    /**
     * Three %s placeholders: token, email, text.
     */
    private static String SendServerURL(Context context) {
        return GetApiPath(context) + "/user/report?token=%s&email=%s&text=%s&app_name=" + AppName;
    }

    /**
     * Only logs, with no retry or fallback domain, so a failed report is dropped.
     */
    static void onSendProblemError(Activity Activity, VolleyError ex) {
        sendProblemError(Activity, ex);
    }

    private static void onSendProblemSuccess(String response) {
        sendProblemSuccess(response);
    }

    /**
     * Has no isInConnectionNow guard, so it can overlap the other requests. Unlike the other entry
     * points, GetCertRunnableStart is the success continuation and GetCertRunnableEnd the failure
     * one.
     */
    public static void GetCert(Context Context, Runnable GetCertRunnableStart, Runnable GetCertRunnableEnd)
    {
        // Without a selected country there is nothing to request, so it fails at once with the
        // failed status.
        if (Utils.IsStringNull(AppDataPrefs.GetSelectedServerCountryAlphaCode())) {
            AppData.instance.status = Context.getString(R.string.main_activity_preparing_failed);
            GetCertRunnableEnd.run();
            return;
        }

        // Only sets the status text, and the runnables run later from the handlers.
        AppData.instance.status = Context.getString(R.string.main_activity_preparing);

        String language = Locale.getDefault().getLanguage();

        // Reads the token from AppDataPrefs rather than AppData.instance, unlike GetServers and
        // GetReferrer.
        final String url = String.format(GetCertURL(Context),
                AppDataPrefs.GetUserToken(),
                AppDataPrefs.GetSelectedServerCountryAlphaCode(),
                Utils.GetUserTimeZoneOffsetInHours(),
                language);

        StringRequest sr = new StringRequest(
                Request.Method.GET,
                url,
                response -> onGetCertSuccess(Context, GetCertRunnableStart, GetCertRunnableEnd, response),
                ex -> onGetCertError(Context, GetCertRunnableStart, GetCertRunnableEnd, ex));
        sr.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue queue = Volley.newRequestQueue( Context, null );
        queue.getCache().clear();
        queue.add(sr);
    }

    /**
     * Four %s placeholders: token, country, tz, locale.
     */
    private static String GetCertURL(Context context) {
        return GetApiPath(context) + "/server/config?token=%s&country_alpha_code=%s&vpn_type=xray_reality&tz=%s&locale=%s&app_name=" + AppName;
    }

    /**
     * The fixed key under which a parsable cert reply is cached for getCertError.
     */
    static void onGetCertSuccess(Context Context, Runnable GetCertRunnableStart,
                                         Runnable GetCertRunnableEnd, String response) {
        getCertSuccess(Context, "GetCert2.8.1148", GetCertRunnableStart, GetCertRunnableEnd, response);
    }

    static void onGetCertError(Context Context, Runnable GetCertRunnableStart,
                                       Runnable GetCertRunnableEnd, VolleyError ex) {
        getCertError(Context, GetCertRunnableStart, GetCertRunnableEnd,
                "GetCert2.8.1148", ex);
    }

    /**
     * Like GetServers, it updates status and runs the start runnable before the busy check.
     */
    public static void GetPayLink(Activity Activity, Tariff tariff, Runnable GetPayLinkRunnableStart,
                                  Runnable GetPayLinkRunnableEnd, Runnable BuyNowRunnableEnd) {

        AppData.instance.status = Activity.getString(R.string.welcome_activity_status_payment);
        GetPayLinkRunnableStart.run();

        if (AppData.instance.isInConnectionNow) return;
        AppData.instance.isInConnectionNow = true;

        String email = AppData.instance.userMail;
        String tariffName = tariff.name;
        // With no offer attached, the literal text "null" is sent as offer_name.
        String offerName = tariff.tariffOffer == null ? "null" : tariff.tariffOffer.name;
        String appMetricaProfileId = AppMetrica.getUuid(Activity);
        String appVersion = BuildConfig.VERSION_NAME;

        // Only the email is encoded. Tariff and offer names, the AppMetrica id and the version go
        // in raw.
        final String url = String.format(GetPayURL(Activity),
                Uri.encode(email), tariffName, offerName, appMetricaProfileId, appVersion);

        // The success lambda passes GetPayLinkRunnableStart into onGetPayLinkSuccess's
        // GetPayLinkRunnableEnd slot. The error lambda keeps the tariff so a fallback retry can
        // rebuild the same URL.
        StringRequest sr = new StringRequest(
                Request.Method.GET,
                url,
                response -> onGetPayLinkSuccess(Activity, GetPayLinkRunnableStart, BuyNowRunnableEnd, response),
                ex -> onGetPayLinkError(Activity, GetPayLinkRunnableStart, GetPayLinkRunnableEnd,
                        tariff, BuyNowRunnableEnd, ex));

        // Turning off redirect following keeps the 302 from the payment endpoint from being
        // chased. Volley then reports it to the error listener, where getPayLinkError reads the
        // Location header.
        RequestQueue queue = Volley.newRequestQueue( Activity, new HurlStack() {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection con = super.createConnection(url);
                con.setInstanceFollowRedirects(false);
                return con;
            }
        });
        // Here the request is set up after the queue, unlike the other methods. It still happens
        // before queue.add(sr) adds the request.
        sr.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.getCache().clear();
        queue.add(sr);
    }

    /**
     * Five %s placeholders: email, tariff, offer name, AppMetrica id, version.
     */
    private static String GetPayURL(Context context) {
        return GetApiPath(context) + "/user/payment/create?email=%s&tariff=%s&offer_name=%s&appmetrica_profile_id=%s&app_version=%s&app_name=" + AppName;
    }

    /**
     * Per GetPayLink's lambda, the first runnable here is the caller's start runnable.
     */
    static void onGetPayLinkSuccess(Activity Activity,
                                            Runnable GetPayLinkRunnableEnd,
                                            Runnable BuyNowRunnableEnd,
                                            String response) {
        getPayLinkSuccess(Activity, GetPayLinkRunnableEnd, BuyNowRunnableEnd, response);
    }

    /**
     * Forwards the tariff so getPayLinkError can call GetPayLink again on a fallback domain.
     */
    static void onGetPayLinkError(Activity Activity, Runnable GetPayLinkRunnableStart,
                                          Runnable GetPayLinkRunnableEnd, Tariff tariff,
                                          Runnable BuyNowRunnableEnd, VolleyError ex) {
        getPayLinkError(Activity, GetPayLinkRunnableStart, GetPayLinkRunnableEnd, tariff, BuyNowRunnableEnd, ex );
    }

    /**
     * No busy check and no flag set here, but both referrer handlers clear isInConnectionNow.
     */
    public static void GetReferrer(Activity Activity, Runnable RetrieveReferrerRunnableEnd, Runnable MainFragmentRunnableEnd) {
        String language = Locale.getDefault().getLanguage();

        // Two %s placeholders: token, then locale.
        final String url = String.format(GetReferrerURL(Activity), AppData.instance.userToken, language);

        StringRequest sr = new StringRequest(
                Request.Method.GET,
                url,
                response -> onGetReferrerSuccess(Activity, RetrieveReferrerRunnableEnd, MainFragmentRunnableEnd, response),
                ex -> onGetReferrerError(Activity, RetrieveReferrerRunnableEnd, MainFragmentRunnableEnd, ex));
        sr.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue( Activity, null );
        queue.getCache().clear();
        queue.add(sr);
    }

    /**
     * Returns only the referral block, which TryParseServers also parses when present in the
     * servers reply.
     */
    private static String GetReferrerURL(Context context) {
        return GetApiPath(context) + "/user/referrers_info?token=%s&locale=%s&app_name=" + AppName;
    }

    /**
     * The fixed key under which the last referral reply is cached for getReferrerError.
     */
    static void onGetReferrerSuccess(Activity Activity, Runnable RetrieveReferrerRunnableEnd,
                                             Runnable MainFragmentRunnableEnd, String response) {
        getReferrerSuccess(Activity, "GetReferrer2.8.1148", RetrieveReferrerRunnableEnd, MainFragmentRunnableEnd, response);

    }

    /**
     * Passes the same fixed key so the error path can reuse the cached referral reply.
     */
    static void onGetReferrerError(Activity Activity, Runnable RetrieveReferrerRunnableEnd,
                                           Runnable MainFragmentRunnableEnd, VolleyError ex) {
        getReferrerError(Activity, RetrieveReferrerRunnableEnd, MainFragmentRunnableEnd, "GetReferrer2.8.1148", ex);

    }

    /**
     * A 2xx reply counts as a domain success before parsing, so DomainHandler is told the domain
     * works even if the body is unusable.
     */
    private static void getCertSuccess(Context Activity, String key, Runnable GetCertRunnableStart,
            Runnable GetCertRunnableEnd, String response) {
        DomainHandler.OnRequestSuccess(Activity);

        // The raw reply is cached only when TryParseCert accepted it, so the cache never holds
        // text that failed to parse.
        if (TryParseCert(Activity, response)) {
            Utils.PrefsPutString(Activity, key, response);
            AppData.instance.status = Activity.getString(R.string.main_activity_preparing_complete);
            GetCertRunnableStart.run();
        } else {
            AppData.instance.status = Activity.getString(R.string.main_activity_preparing_failed);
            GetCertRunnableEnd.run();
        }
    }

    /**
     * Handles a failed cert request in three steps: retry on a fallback domain, reuse a cached
     * cert, or report failure.
     */
    private static void getCertError(Context Activity, Runnable GetCertRunnableStart,
                                     Runnable GetCertRunnableEnd, String key, VolleyError ex) {
        DebugHandler.LogAppMetrica(Activity, "SC GetCert Error", ex);

        // Retries the whole request while DomainHandler still has a domain to try. The recursion
        // ends once TryFallBackDomain returns false.
        if (DomainHandler.TryFallBackDomain(Activity)) {
            GetCert(Activity, GetCertRunnableStart, GetCertRunnableEnd);
            return;
        }

        // The cached reply is parsed again, which rewrites the cert and its download time in
        // AppDataPrefs. The status then says "skipped" rather than "complete".
        String cert = Utils.PrefsGetString(Activity, key);
        if (!Utils.IsStringNull(cert) && TryParseCert(Activity, cert)) {
            Analytics.Send(Activity, Analytics.GetCertSkipped);
            AppData.instance.status = Activity.getString(R.string.main_activity_preparing_skipped);
            GetCertRunnableStart.run();
        } else {
            AppData.instance.status = Activity.getString(R.string.main_activity_preparing_failed);
            GetCertRunnableEnd.run();
        }
    }

    /**
     * Clears the busy flag first so the completion runnables can start another guarded request.
     */
    private static void getServersSuccess(Activity Activity, String key,
            Runnable GetServersRunnableProgress,
            Runnable GetServersRunnableComplete, Runnable GetServersRunnableFailed, String response) {
        AppData.instance.isInConnectionNow = false;

        DomainHandler.OnRequestSuccess(Activity);

        // Progress runs on both branches so the UI shows the final status text before the
        // completion or failure runnable.
        if (TryParseServers(Activity, response)) {
            // Stores the raw text only after a full parse, so the offline path in getServersError
            // gets a reply known to parse.
            Utils.PrefsPutString(Activity, key, response);
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_getting_servers_complete);
            GetServersRunnableProgress.run();
            GetServersRunnableComplete.run();
        } else {
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_getting_servers_failed);
            GetServersRunnableProgress.run();
            GetServersRunnableFailed.run();
        }
    }

    /**
     * Clearing the flag before anything else lets the fallback retry of GetServers pass its own
     * busy check.
     */
    private static void getServersError(Activity Activity,  Runnable GetServersRunnableProgress,
                                        Runnable GetServersRunnableFailed, Runnable GetServersRunnableComplete,
                                        String key, VolleyError ex) {
        AppData.instance.isInConnectionNow = false;

        DebugHandler.LogAppMetrica(Activity, "SC GetServers Error", ex);

        if (ex.networkResponse != null)
        {
            // HTTP 426 sets isVersionBlocked and skips both the fallback domains and the cache,
            // since no domain would give a different answer.
            if (ex.networkResponse.statusCode == 426)
            {
                AppData.instance.status = Activity.getString(R.string.welcome_activity_status_unsupported_version);
                AppData.instance.isVersionBlocked = true;
                GetServersRunnableProgress.run();
                GetServersRunnableFailed.run();
                return;
            }
        }

        // Recursive retry on the next domain. GetServers resets the status text and runs Progress
        // again before sending.
        if (DomainHandler.TryFallBackDomain(Activity)) {
            GetServers(Activity, GetServersRunnableProgress, GetServersRunnableComplete, GetServersRunnableFailed);
            return;
        }

        String servers = Utils.PrefsGetString(Activity, key);
        int tries = Utils.PrefsGetInt(Activity, "tries_for_cached_data", TRIES_FOR_CACHED_DATA);
        // Cache is used only after enough launches. For example, with tries_for_cached_data 3 and
        // launchTries 2, a cached reply is ignored and the failed runnable runs. The cached text
        // is parsed again, refilling every list in AppData.
        if (!Utils.IsStringNull(servers) && AppData.instance.launchTries >= tries && TryParseServers(Activity, servers)) {
            Analytics.Send(Activity, Analytics.GetServersSkipped);
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_getting_servers_skipped);
            GetServersRunnableProgress.run();
            GetServersRunnableComplete.run();
        } else {
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_getting_servers_failed);
            GetServersRunnableProgress.run();
            GetServersRunnableFailed.run();
        }
    }

    /**
     * ParseAuth does its own error handling, so a reply that fails to parse still runs both
     * runnables with the "auth complete" status.
     */
    private static void authUserSuccess(Activity Activity, String key,
            Runnable AuthUserRunnableEnd, Runnable GetServersRunnableEnd, String response) {
        AppData.instance.isInConnectionNow = false;

        DomainHandler.OnRequestSuccess(Activity);

        AppData.instance.status = Activity.getString(R.string.welcome_activity_status_auth_complete);
        // The reply is cached before parsing and without a check, so authUserError may later
        // replay text that ParseAuth rejects.
        Utils.PrefsPutString(Activity, key, response);
        ParseAuth(Activity, response);
        AuthUserRunnableEnd.run();
        GetServersRunnableEnd.run();
    }

    /**
     * Clears the flag first so the fallback retry through AuthUser is not dropped by the busy
     * check.
     */
    private static void authUserError(Activity Activity, String UserMail,
            Runnable AuthUserRunnableStart, Runnable AuthUserRunnableEnd, Runnable GetServersRunnableEnd, String key, VolleyError ex) {
        AppData.instance.isInConnectionNow = false;

        DebugHandler.LogAppMetrica(Activity, "SC AuthUser Error", ex);

        if (DomainHandler.TryFallBackDomain(Activity)) {
            AuthUser(Activity, UserMail, AuthUserRunnableStart, AuthUserRunnableEnd, GetServersRunnableEnd);
            return;
        }

        String userData = Utils.PrefsGetString(Activity, key);
        int tries = Utils.PrefsGetInt(Activity, "tries_for_cached_data", TRIES_FOR_CACHED_DATA);
        // Unlike the servers path, the cached reply is not validated first; ParseAuth resets the
        // user fields to "null" if it fails.
        if (!Utils.IsStringNull(userData) && AppData.instance.launchTries >= tries) {
            Analytics.Send(Activity, Analytics.AuthSkipped);
            ParseAuth(Activity, userData);
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_auth_skipped);
            AuthUserRunnableStart.run();
            AuthUserRunnableEnd.run();
        } else {
            // On failure the caller's GetServersRunnableEnd runs instead of AuthUserRunnableEnd.
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_auth_failed);
            AuthUserRunnableStart.run();
            GetServersRunnableEnd.run();
        }
    }

    /**
     * Reached only for a 2xx reply; the payment link itself arrives as a 302 in getPayLinkError. A
     * 2xx is therefore reported as a payment failure and its body logged.
     */
    private static void getPayLinkSuccess(Activity Activity, Runnable GetPayLinkRunnableEnd,
            Runnable BuyNowRunnableEnd, String response) {
        AppData.instance.isInConnectionNow = false;

        try{
            // ¯\_(ツ)_/¯ redirect doesn't come here
            AppData.instance.status = Activity.getString(R.string.welcome_activity_status_payment_failed);
            DebugHandler.LogAppMetrica(Activity, "SC GetPayLink Error", "response", response);
            GetPayLinkRunnableEnd.run();
            BuyNowRunnableEnd.run();
        }
        catch (Exception e) {
            HashMap<String, Object> errorParams = new HashMap<>();
            errorParams.put("response", response);
            errorParams.put("exception on Success", e);
            DebugHandler.LogAppMetrica(Activity, "SC GetPayLink Error", errorParams);
            GetPayLinkRunnableEnd.run();
            BuyNowRunnableEnd.run();
        }
    }

    /**
     * A 302 is the expected outcome here and counts as success. Any other error is logged, then
     * the request is retried on a fallback domain, and only after that is failure reported.
     */
    private static void getPayLinkError(Activity Activity, Runnable GetPayLinkRunnableStart, Runnable GetPayLinkRunnableEnd, Tariff tariff, Runnable BuyNowRunnableEnd, VolleyError ex) {
        AppData.instance.isInConnectionNow = false;

        try{
            // A null networkResponse, for example after a timeout, skips this branch and goes to
            // the fallback logic.
            if (ex.networkResponse != null && ex.networkResponse.statusCode == 302) {
                DomainHandler.OnRequestSuccess(Activity);

                // The Location header becomes AppData.instance.payLink for the caller to open.
                // Nothing checks it here, so it may be null if the header is absent.
                String payLink = ex.networkResponse.headers.get("location");
                AppData.instance.payLink = payLink;

                AppData.instance.status = Activity.getString(R.string.welcome_activity_status_payment_complete);
                GetPayLinkRunnableStart.run();
                GetPayLinkRunnableEnd.run();
                return;
            }
            else {
                DebugHandler.LogAppMetrica(Activity, "SC GetPayLink Error", ex);
            }
        }
        catch (Exception e) {
            HashMap<String, Object> errorParams = new HashMap<>();
            errorParams.put("exception on Fail", e);
            DebugHandler.LogAppMetrica(Activity, "SC GetPayLink Error", errorParams);
        }

        // Like the other handlers, the busy flag is already cleared, so the recursive GetPayLink
        // passes its guard.
        if (DomainHandler.TryFallBackDomain(Activity)) {
            GetPayLink(Activity, tariff, GetPayLinkRunnableStart, GetPayLinkRunnableEnd, BuyNowRunnableEnd);
            return;
        }

        // On final failure the start runnable and BuyNowRunnableEnd run; GetPayLinkRunnableEnd is
        // not run.
        AppData.instance.status = Activity.getString(R.string.welcome_activity_status_payment_failed);
        GetPayLinkRunnableStart.run();
        BuyNowRunnableEnd.run();
    }

    /**
     * Clears the busy flag even though GetReferrer never sets it.
     */
    private static void getReferrerSuccess(Activity Activity, String key,
                                           Runnable RetrieveReferrerRunnableEnd, Runnable MainFragmentRunnableEnd, String response) {
        AppData.instance.isInConnectionNow = false;

        DomainHandler.OnRequestSuccess(Activity);

        // TryParseReferrers returns true for any input, so the reply is cached and
        // RetrieveReferrerRunnableEnd runs.
        if (TryParseReferrers(Activity, response)) {
            Utils.PrefsPutString(Activity, key, response);
            RetrieveReferrerRunnableEnd.run();
        } else {
            MainFragmentRunnableEnd.run();
        }
    }

    /**
     * Same fallback-then-cache order as the other error handlers, but without the launchTries
     * threshold.
     */
    private static void getReferrerError(Activity Activity, Runnable RetrieveReferrerRunnableEnd,
                                         Runnable MainFragmentRunnableEnd, String key, VolleyError ex) {
        AppData.instance.isInConnectionNow = false;

        DebugHandler.LogAppMetrica(Activity, "SC GetReferrer Error", ex);

        if (DomainHandler.TryFallBackDomain(Activity)) {
            GetReferrer(Activity, RetrieveReferrerRunnableEnd, MainFragmentRunnableEnd);
            return;
        }

        String referrerInfo = Utils.PrefsGetString(Activity, key);
        if (!Utils.IsStringNull(referrerInfo) && TryParseReferrers(Activity, referrerInfo)) {
            Analytics.Send(Activity, Analytics.GetReferrerSkipped);
            RetrieveReferrerRunnableEnd.run();
        } else {
            MainFragmentRunnableEnd.run();
        }
    }

    /**
     * Returns true only if "cert" exists; the country code and quality are optional. The catch
     * takes any exception, not just JSONException.
     */
    private static boolean TryParseCert(Context ctx, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String cert = obj.getString("cert");
            long now = Utils.getCurrentTime();
            // A missing or JSON-null country is stored as the literal text "null", which later
            // checks compare against.
            String country_alpha_code = obj.isNull("country_alpha_code") ? "null" : obj.getString("country_alpha_code");

            // The cert, time and country are written before quality is read. A non-integer quality
            // then leaves them stored but still returns false.
            AppDataPrefs.SetCert(cert);
            AppDataPrefs.SetCertDownloadTime(now);
            AppDataPrefs.SetCertCountryAlphaCode(country_alpha_code);
            // -1 marks a missing quality, and server quality is updated only when both the country
            // and the quality are present.
            int quality = obj.isNull("quality") ? -1 : obj.getInt("quality");
            if (!country_alpha_code.equals("null") && quality != -1)
                SelectServerHelper.SetServerQuality(country_alpha_code, quality);

            return true;
        } catch (Exception ex) {
            DebugHandler.LogAppMetrica(ctx, "SC TryParseCert Error", "response", response);
            return false;
        }
    }

    /**
     * "countries", "tariffs" and "current_country_cert_expire_hours" are required; a missing one
     * throws and returns false. The other keys are optional and passed on as null.
     */
    private static boolean TryParseServers(Activity Activity, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String countries = obj.getString("countries");
            String tariffs = obj.getString("tariffs");
            String offers = obj.isNull("offers") ? null : obj.getString("offers");
            String config = obj.isNull("app_config") ? null : obj.getString("app_config");
            String referrers_info = obj.isNull("referrers_info") ? null : obj.getString("referrers_info");
            // getJSONArray throws if "routing" is present but not an array, failing the whole
            // parse.
            JSONArray routing = obj.isNull("routing") ? null : obj.getJSONArray("routing");

            // The embedded cert is stored before the required expire-hours field is read. A reply
            // missing that field still replaces the stored cert, yet returns false.
            if (!obj.isNull("current_country_cert")) {
                String current_country_cert = obj.getString("current_country_cert");
                long now = Utils.getCurrentTime();
                String countryShortName = obj.isNull("current_country_alpha_code") ? "null" : obj.getString("current_country_alpha_code");
                AppDataPrefs.SetCert(current_country_cert);
                AppDataPrefs.SetCertDownloadTime(now);
                AppDataPrefs.SetCertCountryAlphaCode(countryShortName);
            }

            // number of hours, when certificate is no longer valid
            AppData.instance.cert_expire_hours = obj.getInt("current_country_cert_expire_hours");

            // Set before the sub-parsers run, so the load time and isAppDataLoaded stay set even
            // when one of them fails.
            AppData.instance.dataLoadedTime = Utils.getCurrentTime();

            AppData.instance.isAppDataLoaded = true;

            // The && chain stops at the first false, so later parsers are skipped and keep their
            // previous data. Only countries, tariffs and offers can return false.
            boolean all_success = TryParseCountries(Activity, countries);
            all_success = all_success && TryParseTariff(Activity, tariffs);
            all_success = all_success && TryParseOffers(Activity, offers);
            all_success = all_success && TryParseConfig(Activity, config);
            all_success = all_success && TryParseReferrers(Activity, referrers_info);
            all_success = all_success && TryParseRouting(Activity, routing);

            // The selected server is checked against the new lists only when every parser
            // succeeded.
            if (all_success)
                SelectServerHelper.CheckSelectedServer(Activity);

            return all_success;
        } catch (JSONException ex) {
            // Only JSONException is caught here, and the raw reply is logged for diagnosis.
            DebugHandler.LogAppMetrica(Activity, "SC TryParseServers Error", "response", response);
            return false;
        }
    }

    /**
     * Returns true for every input: null or empty leaves the referral fields as they were, and bad
     * JSON is only logged.
     */
    private static boolean TryParseReferrers(Activity Activity, String referrers_info) {
        if (referrers_info == null || referrers_info.isEmpty()) return true;

        try {
            JSONObject obj = new JSONObject(referrers_info);
            // Fields are assigned in order, so a reply missing a later key keeps the earlier new
            // values and the older values for the rest.
            AppData.instance.referrerDescription = obj.getString("description");
            AppData.instance.referrerCount = obj.getInt("referrers_count");
            AppData.instance.referrerCountDelta = obj.getInt("referrers_count_delta");
            AppData.instance.referrerGoldDays = obj.getInt("gold_days");
            AppData.instance.referrerGoldDaysDelta = obj.getInt("gold_days_delta");
            return true;
        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseReferrerInfo Error", "referrerStr", referrers_info);
            return true;
        }
    }

    /**
     * Always returns true and always saves the rulesets, even when routing is null and the list is
     * left unchanged.
     */
    private static boolean TryParseRouting(Activity Activity, JSONArray routing) {
        try {
            if (routing != null) {
                // Cleared only when a routing array is present. A bad entry partway through leaves
                // the entries added before it.
                AppData.instance.routingList.clear();
                for (int i = 0; i < routing.length(); ++i)
                {
                    String entry = routing.getString(i);

                    Routing routingObj = new Routing();
                    routingObj.link = entry;
                    AppData.instance.routingList.add(routingObj);
                }
            }
        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseRouting Error");
        }

        // Runs after both the success and the error path, persisting whatever routingList now
        // holds.
        Utils.SaveRoutingRulesets(Activity);
        return true;
    }

    /**
     * Clears the list before parsing, so a failure partway leaves only the countries parsed before
     * the bad item.
     */
    private static boolean TryParseCountries(Activity Activity, String countries) {
        try {
            AppData.instance.serverList.clear();
            JSONArray countriesArray = new JSONArray(countries);
            for (int i = 0; i < countriesArray.length(); i++) {
                JSONObject serverItem = countriesArray.getJSONObject(i);

                Server serverElement = new Server();
                serverElement.city = serverItem.getString("city");
                serverElement.country = serverItem.getString("country");
                serverElement.country_label_ru = serverItem.getString("country_label_ru");
                serverElement.country_alpha_code = serverItem.getString("country_alpha_code");
                // -1 marks a country with no quality value, matching the sentinel TryParseCert
                // uses.
                serverElement.quality = serverItem.isNull("quality") ? -1 : serverItem.getInt("quality");

                AppData.instance.serverList.add(serverElement);
            }
        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseCountries Error", "response", countries);
            return false;
        }
        return true;
    }

    /**
     * Clears the list even when offers is null or empty, so a reply without offers removes any
     * shown before.
     */
    private static boolean TryParseOffers(Activity Activity, String offers) {
        try {
            AppData.instance.offersList.clear();
            if (offers != null && !offers.isEmpty()) {
                JSONArray offersArray = new JSONArray(offers);
                for (int i = 0; i < offersArray.length(); i++) {
                    JSONObject offerObject = offersArray.getJSONObject(i);

                    Offer offer = new Offer();
                    offer.imgUrl = offerObject.getString("image_url");
                    offer.name = offerObject.getString("name");
                    offer.title = offerObject.getString("title");
                    offer.text = offerObject.getString("description");
                    offer.buttonText = offerObject.getString("button_label");
                    offer.buttonValue = offerObject.getString("button_value");
                    offer.buttonType = offerObject.getString("button_type");
                    offer.tariffName = offerObject.getString("tariff_name");
                    // Missing discount or expiry defaults to 0. The expiry is read as a long and
                    // cast to int, so values above Integer.MAX_VALUE wrap.
                    offer.discontValue = offerObject.isNull("discount") ? 0 : offerObject.getInt("discount");
                    offer.expireInSeconds = offerObject.isNull("expire_in_seconds") ? 0 : (int) offerObject.getLong("expire_in_seconds");
                    // Missing close icon color defaults to black in #RRGGBB form.
                    offer.closeIconColor = offerObject.isNull("close_icon_color") ? "#000000" : offerObject.getString("close_icon_color");

                    AppData.instance.offersList.add(offer);
                }
            }
        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseOffers Error", "offers", offers);
            return false;
        }
        return true;
    }

    /**
     * Each tariff needs name, speed_limit, price, is_default, label_ru and is_visible. One bad
     * tariff fails the whole list and leaves only those parsed before it.
     */
    private static boolean TryParseTariff(Activity Activity, String tariffs) {
        try {
            AppData.instance.tariffsList.clear();
            JSONArray tariffsArray = new JSONArray(tariffs);
            for (int i = 0; i < tariffsArray.length(); i++) {
                JSONObject tariffObject = tariffsArray.getJSONObject(i);

                Tariff tariff = new Tariff();

                tariff.name = tariffObject.getString("name");
                tariff.speed_limit = tariffObject.getInt("speed_limit");
                // -1 marks a tariff with no expiry in hours.
                tariff.expire_hours = tariffObject.isNull("expire_hours") ? -1 : tariffObject.getInt("expire_hours");
                tariff.price = tariffObject.getInt("price");
                tariff.is_default = tariffObject.getBoolean("is_default");
                tariff.label_ru = tariffObject.getString("label_ru");
                tariff.is_visible = tariffObject.getBoolean("is_visible");

                // Missing info texts come from the Tariff's own default methods rather than
                // staying null.
                tariff.servers_info = tariffObject.isNull("servers_info") ? tariff.getServersInfoByDefault() : tariffObject.getString("servers_info");
                tariff.price_info = tariffObject.isNull("price_info") ? tariff.getPriceInfoByDefault() : tariffObject.getString("price_info");

                // A broken nested offer only nulls tariffOffer and logs, so it never fails the
                // tariff list.
                TryParseTariffOffer(Activity, tariff, tariffObject.isNull("offer") ? null : tariffObject.getString("offer"));

                AppData.instance.tariffsList.add(tariff);
            }
        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseTariff Error", "response", tariffs);
            return false;
        }
        return true;
    }

    /**
     * A null offer clears tariffOffer; otherwise name, title, description and new_price are
     * required.
     */
    private static void TryParseTariffOffer(Activity Activity, Tariff tariff, String offer) {
        try {
            if (offer == null) {
                tariff.tariffOffer = null;
                return;
            }

            JSONObject offerObj = new JSONObject(offer);
            // The object is attached before its fields are read, so the catch must reset it to
            // null to avoid a half-filled offer.
            tariff.tariffOffer = new TariffOffer();

            tariff.tariffOffer.name = offerObj.getString("name");
            tariff.tariffOffer.title = offerObj.getString("title");
            tariff.tariffOffer.description = offerObj.getString("description");
            tariff.tariffOffer.newPrice = offerObj.getInt("new_price");
            tariff.tariffOffer.discontValue = offerObj.isNull("discount") ? 0 : offerObj.getInt("discount");
            tariff.tariffOffer.expireInSeconds = offerObj.isNull("expire_in_seconds") ? 0 : offerObj.getInt("expire_in_seconds");
        } catch (JSONException ex) {

            tariff.tariffOffer = null;
            DebugHandler.LogAppMetrica(Activity, "SC TryParseTariffOffer Error", "offerStr", offer);
        }
    }

    /**
     * Returns true for every input: null or empty leaves the config untouched, and bad JSON is
     * only logged.
     */
    private static boolean TryParseConfig(Activity Activity, String configStr) {
        if (configStr == null || configStr.isEmpty()) return true;

        try {
            JSONObject configObj = new JSONObject(configStr);
            // rate_us_enabled is required. If it is missing, nothing after it is applied and the
            // previous values remain.
            AppData.instance.rateUsEnabled = configObj.getBoolean("rate_us_enabled");
            AppData.instance.premiumLocalizedRu = configObj.isNull("premium_localized_ru") ? Activity.getString(R.string.global_premium_name) : configObj.getString("premium_localized_ru");
            AppData.instance.showNewReferrer = !configObj.isNull("show_new_referrer") && configObj.getBoolean("show_new_referrer");
            AppData.instance.isReferrerEnabled = !configObj.isNull("referrer_enabled") && configObj.getBoolean("referrer_enabled");
            // Defaults differ by flag: most booleans fall back to false via !isNull && getBoolean,
            // but auto-server falls back to true via isNull || getBoolean.
            AppData.instance.isAutoServerEnabled = configObj.isNull("is_auto_server_enabled") || configObj.getBoolean("is_auto_server_enabled");
            AppData.instance.isRunningInGBoxEnabled = !configObj.isNull("is_running_in_GBox_enabled") && configObj.getBoolean("is_running_in_GBox_enabled");
            AppData.instance.supportLink = configObj.isNull("support_link") ? "null" : configObj.getString("support_link");
            // Missing values default to 96 hours before the first rate-us prompt and 336 hours
            // between prompts.
            AppData.instance.hours_to_first_rate_us = configObj.isNull("hours_to_first_rate_us") ? 96 : configObj.getInt("hours_to_first_rate_us");
            AppData.instance.hours_between_rate_us = configObj.isNull("hours_between_rate_us") ? 336 : configObj.getInt("hours_between_rate_us");
            AppData.instance.website_url = configObj.isNull("website_url") ? "" : configObj.getString("website_url");
            AppData.instance.isConnectAfterCheck = configObj.isNull("is_connect_after_check") ? false : configObj.getBoolean("is_connect_after_check");

            // The fallback count goes to AppDataPrefs, where DomainHandler's constant is the
            // default when the key is absent.
            AppDataPrefs.SetFallbackCount(configObj.isNull("fallback_count") ? DomainHandler.DEFAULT_FALLBACK_COUNT : configObj.getInt("fallback_count"));
            AppDataPrefs.SetHiddenReconnectsCount(configObj.isNull("hidden_reconnects_count") ? 0 : configObj.getInt("hidden_reconnects_count"));

            // Persisted to prefs so getServersError and authUserError can read the threshold on a
            // later launch, even before any config loads.
            int tries = configObj.isNull("tries_for_cached_data") ? TRIES_FOR_CACHED_DATA : configObj.getInt("tries_for_cached_data");
            Utils.PrefsPutInt(Activity, "tries_for_cached_data", tries);

        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC TryParseConfig Error", "configStr", configStr);
        }
        return true;
    }

    /**
     * Fills the user session from an auth reply. Any missing required key leads to the catch,
     * which resets the user to the "null" and "free" sentinels.
     */
    private static void ParseAuth(Activity Activity, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // The token is saved to prefs before the other fields are read. If a later field
            // fails, the catch overwrites it with "null".
            AppData.instance.userToken = obj.getString("token");

            AppDataPrefs.SetUserToken(AppData.instance.userToken);

            // "tariff" and "user" are read as text and parsed again; org.json's getString coerces
            // a nested object to its JSON text, so both nested objects and JSON strings work.
            String tariffStr = obj.getString("tariff");
            JSONObject tariffObj = new JSONObject(tariffStr);
            AppData.instance.userTariffName = tariffObj.getString("name");
            AppData.instance.userTariffSpeed = tariffObj.getString("speed");
            AppData.instance.userTariffExpired = tariffObj.getString("expired");

            String userStr = obj.getString("user");
            JSONObject userObj = new JSONObject(userStr);
            AppData.instance.userMail = userObj.getString("email");

            AppData.instance.userType = obj.isNull("metrica_type") ? "" : obj.getString("metrica_type");
            AppData.instance.userIsApproved = userObj.getBoolean("approved");
            AppData.instance.referrerCode = userObj.isNull("referrer_code") ? "" : userObj.getString("referrer_code");
            // is_new is required; it is handed to NewTariffView.SetupDataOnAuth below.
            boolean newUser = userObj.getBoolean("is_new");

            Analytics.UpdateUser(Activity);

            AppData.instance.googleToken = "";
            // An email of the literal text "null" marks an anonymous session, so isAuthComplete is
            // false and the signed-out flag stays.
            AppData.instance.isAuthComplete = !Objects.equals(AppData.instance.userMail, "null");

            SharedPreferences sp = Activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
            // Runs before the editor is opened, using the same "app_values" prefs the rest of this
            // method writes.
            NewTariffView.SetupDataOnAuth(sp, newUser);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_mail_key", AppData.instance.userMail);
            editor.putString("last_user_tariff", AppData.instance.userTariffName);

            if (AppData.instance.isAuthComplete) editor.remove("is_signed_out");

            editor.apply();

        } catch (JSONException ex) {
            DebugHandler.LogAppMetrica(Activity, "SC ParseAuth Error", "response", response);

            // Sentinel values used when parsing fails: "null" strings, tariff "free" and not
            // approved, with the "null" token also saved to prefs.
            AppData.instance.isAuthComplete = false;
            AppData.instance.userToken = "null";

            AppData.instance.userTariffName = "free";
            AppData.instance.userTariffSpeed = "null";
            AppData.instance.userTariffExpired = "null";

            AppData.instance.userMail = "null";
            AppData.instance.userIsApproved = false;
            AppData.instance.referrerCode = "null";

            AppDataPrefs.SetUserToken("null");
        }
    }

    /**
     * Only logs; SendProblem has no retry or fallback domain.
     */
    private static void sendProblemError(Activity Activity, VolleyError ex) {
        DebugHandler.LogAppMetrica(Activity, "SC SendProblem Error", ex);
    }

    /**
     * Intentionally empty, since a successful report needs no follow-up.
     */
    private static void sendProblemSuccess(String response) {
    }

}
