/*
 * Runs Google sign-in and keeps the resulting email and ID token in the AppData singleton.
 * ConnectToGoogle reuses a cached account or starts the sign-in activity, guarded by
 * isInConnectionNow. The host activity must forward its result to OnActivityResult, which clears
 * that guard, stores the account or records an error flag in memory and in preferences, then runs
 * the caller's action. GetTokenForMail hands out the token only for the stored email.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class GoogleConnection {
    public static final int RC_SIGN_IN = 9001;

    public static void OnActivityResult(Context context, int requestCode, Intent intent, Runnable action){
        if (requestCode != RC_SIGN_IN)
            return;
        try {
            // Cleared first, so a later ConnectToGoogle can start a new sign-in even if this one
            // failed.
            AppData.instance.isInConnectionNow = false;
            HandleSignInResult(context, GoogleSignIn.getSignedInAccountFromIntent(intent));
        } catch (Exception ex) {
            Utils.PrefsPutBoolean(context, "googleConnectionError", true);
            AppData.instance.isGoogleConnectionError = true;
            DebugHandler.LogAppMetrica(context, "HandleSignInResult Error", "message", ex.toString());
        }
        // Runs after both success and failure, so the caller sees the outcome only through the
        // AppData fields and the error flag.
        action.run();
    }

    public static String GetMail() {
        return AppData.instance.googleMail;
    }

    public static String GetTokenForMail(String email) {
        if (Utils.IsStringNull(AppData.instance.googleToken))
            return "";
        // A token is returned only when the given email equals the stored one; any other email, or
        // a missing token, gives an empty string.
        if (Objects.equals(email, AppData.instance.googleMail))
            return AppData.instance.googleToken;
        return "";
    }

    private static void HandleSignInResult(Context context, Task<GoogleSignInAccount> completedTask){
        try{
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            SetupAppData(account);
            // A success clears the persisted error flag, but the in-memory isGoogleConnectionError
            // keeps its value.
            Utils.PrefsRemoveKey(context, "googleConnectionError");
        } catch(ApiException e){
            Utils.PrefsPutBoolean(context, "googleConnectionError", true);
            AppData.instance.isGoogleConnectionError = true;
            String message = "signInResult:failed code=" + e.getStatusCode();
            DebugHandler.LogAppMetrica(context, "HandleSignInResult Error", "message", message);
        }
    }

    private static void SetupAppData(GoogleSignInAccount account){
        AppData.instance.googleMail = account.getEmail();
        AppData.instance.googleToken = account.getIdToken();
    }

    public static void ConnectToGoogle(Activity activity, Runnable action) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // The cached account is reused only while its ID token has more than 300 s left.
        if (account != null && !account.isExpired()) {
            SetupAppData(account);
            action.run();
            return;
        }

        // While a sign-in is already showing, the call returns without running action.
        if (AppData.instance.isInConnectionNow)
            return;

        AppData.instance.isInConnectionNow = true;

        // Sign-in options built from the defaults, requesting an ID token for the app's client id.
        String clientId = activity.getResources().getString(AppResources.string.client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(clientId)
                .build();
        // The result of the sign-in Intent is handled in OnActivityResult.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, gso).getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * Only the email is cleared; the token stays, but GetTokenForMail no longer matches a real
     * address.
     */
    public static void SignOut(){
        AppData.instance.googleMail = "";
    }
}
