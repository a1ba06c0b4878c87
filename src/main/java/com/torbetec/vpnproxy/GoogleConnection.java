package com.torbetec.vpnproxy;

import M1.d_2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public class GoogleConnection {
    public static final int RC_SIGN_IN = 9001;

    /**
     * Other request codes return without running action. For RC_SIGN_IN, action runs whether
     * parsing succeeds or fails.
     */
    public static void OnActivityResult(Context context, int requestCode, Intent intent, Runnable action){
        if (requestCode != RC_SIGN_IN)
            return;
        try {
            // This is cleared before parsing so a later ConnectToGoogle can start a new sign-in
            // even if parsing throws.
            AppData.instance.isInConnectionNow = false;
            HandleSignInResult(context, t4.f.m(intent));
        } catch (Exception ex) {
            // Any exception while reading the result is recorded as a connection error, both in
            // prefs and in memory.
            Utils.PrefsPutBoolean(context, "googleConnectionError", true);
            AppData.instance.isGoogleConnectionError = true;
            DebugHandler.LogAppMetrica(context, "HandleSignInResult Error", "message", ex.toString());
        }
        action.run();
    }

    public static String GetMail() {
        return AppData.instance.googleMail;
    }

    /**
     * The token is returned only for the mail it was stored with. Otherwise the result is an empty
     * string.
     */
    public static String GetTokenForMail(String email) {
        if (Utils.IsStringNull(AppData.instance.googleToken))
            return "";
        if (Objects.equals(email, AppData.instance.googleMail))
            return AppData.instance.googleToken;
        return "";
    }

    private static void HandleSignInResult(Context context, Task completedTask){
        try{
            // c() declares no checked exception, this keeps the d_2 catch legal.
            if (false)
                throw (d_2) null;
            GoogleSignInAccount account = (GoogleSignInAccount) completedTask.c();
            SetupAppData(account);
            // A successful sign-in clears the persisted error flag.
            Utils.PrefsRemoveKey(context, "googleConnectionError");
        } catch(d_2 e){
            Utils.PrefsPutBoolean(context, "googleConnectionError", true);
            AppData.instance.isGoogleConnectionError = true;
            String message = "signInResult:failed code=" + e.a.a;
            DebugHandler.LogAppMetrica(context, "HandleSignInResult Error", "message", message);
        }
    }

    private static void SetupAppData(GoogleSignInAccount account){
        AppData.instance.googleMail = account.d;
        AppData.instance.googleToken = account.c;
    }

    public static void ConnectToGoogle(Activity activity, Runnable action) {
        K1.i_2 service = K1.i_2.D(activity);
        GoogleSignInAccount account;
        // The cached account is read under the lock of service.
        synchronized (service) {
            account = (GoogleSignInAccount) service.c;
        }
        // h is compared with current epoch seconds. The cached account is reused only while now <
        // h - 300; with h 10000 that holds at 9699 but not at 9700.
        if (account != null && System.currentTimeMillis() / 1000L < account.h + -300L) {
            SetupAppData(account);
            action.run();
            return;
        }

        // This stops a second sign-in Intent from starting while one is pending. The flag is
        // cleared only in OnActivityResult.
        if (AppData.instance.isInConnectionNow)
            return;

        AppData.instance.isInConnectionNow = true;

        // Sign-in options built from the defaults, requesting an ID token for the app's client id.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.l;
        new HashSet<>();
        new HashMap<>();
        O1.y_2.i(defaultOptions);
        ArrayList defaultScopes = defaultOptions.b;
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String serverClientId = defaultOptions.g;
        Account defaultAccount = defaultOptions.c;
        String hostedDomain = defaultOptions.h;
        HashMap extensions = GoogleSignInOptions.d(defaultOptions.i);
        String logSessionId = defaultOptions.j;
        scopes.add(GoogleSignInOptions.m);
        String clientId = activity.getResources().getString(AppResources.string.client_id);
        O1.y_2.e(clientId);
        // clientId must match any server client id already in the defaults, or this check fails
        // with the given message.
        O1.y_2.b(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        if (scopes.contains(GoogleSignInOptions.p)) {
            Scope redundantScope = GoogleSignInOptions.o;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // scopes already holds m, so it is never empty here and n is always added.
        if (defaultAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, defaultAccount, true, serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        Y1.e_2 signInApi = I1.a_2.a;
        B2.e_2 exceptionMapper = new B2.e_2(8);
        Looper mainLooper = activity.getMainLooper();
        O1.y_2.j(mainLooper, "Looper must not be null.");
        M1.e_2 apiSettings = new M1.e_2(exceptionMapper, mainLooper);
        J1.a_2 signinClient = new J1.a_2(activity, activity, signInApi, gso, apiSettings);
        M1.b apiOptions = signinClient.d;
        Context clientContext = signinClient.a;
        int implementation = signinClient.c();
        int implementationIndex = implementation - 1;
        // An implementation value of 0 ends here with a NullPointerException.
        if (implementation == 0) {
            throw null;
        }
        Intent intent;
        // Implementation 3 gets the APPAUTH_SIGN_IN action, 4 gets the plain intent, and any other
        // value gets NO_IMPL.
        if (implementationIndex != 2) {
            if (implementationIndex != 3) {
                GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
                K1.h_2.a.d("getNoImplementationSignInIntent()");
                intent = K1.h_2.a(clientContext, signInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = K1.h_2.a(clientContext, (GoogleSignInOptions) apiOptions);
            }
        } else {
            GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
            K1.h_2.a.d("getFallbackSignInIntent()");
            intent = K1.h_2.a(clientContext, signInOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The result of the sign-in Intent is handled in OnActivityResult.
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Only the mail is cleared; googleToken keeps its value.
     */
    public static void SignOut(){
        AppData.instance.googleMail = "";
    }
}
