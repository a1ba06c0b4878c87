package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

/**
 * Stand-in for Google's sign-in service (Play services), which is not rebuilt here and is not on
 * the host. The app's real client (GoogleSignIn.getClient(...).getSignInIntent()) asks for a
 * sign-in; Answer gives the result that the client's sign-in screen hands back to the app's
 * onActivityResult, which the real GoogleSignIn.getSignedInAccountFromIntent then reads. The
 * account is the one given with GiveAccount (a test's own call); with none given the answer is the
 * service's failure, SIGN_IN_CANCELLED, as when no account is chosen.
 */
public final class GoogleSignInService {
    // Lifetime of a Google ID token
    private static final long ID_TOKEN_SECONDS = 3600;

    private static String accountMail;
    private static String accountIdToken;

    private GoogleSignInService() {
    }

    /**
     * The account the service signs in from now on; a null mail takes it away again.
     */
    public static synchronized void GiveAccount(String mail, String idToken) {
        accountMail = mail;
        accountIdToken = idToken;
    }

    /**
     * The result for one sign-in request (the Intent the app started for result). The account
     * gets the scopes the request asked for and an ID token that expires in an hour.
     */
    public static synchronized Instrumentation.ActivityResult Answer(Intent request) {
        Bundle config = request.getBundleExtra("config");
        SignInConfiguration signInConfiguration = config == null ? null : config.getParcelable("config");
        if (signInConfiguration == null)
            throw new IllegalArgumentException("not a sign-in request: " + request);

        if (accountMail == null) {
            Intent data = new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
        }
        GoogleSignInOptions options = signInConfiguration.zba();
        long expirationSeconds = System.currentTimeMillis() / 1000L + ID_TOKEN_SECONDS;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(accountMail, accountIdToken, accountMail,
                null, null, null, null, expirationSeconds, accountMail, new HashSet<>(options.getScopes()));
        Intent data = new Intent().putExtra("googleSignInAccount", account);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }
}
