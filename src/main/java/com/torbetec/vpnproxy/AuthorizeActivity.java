/*
 * Sign-in screen. The user must tick a confirm toggle and then either submit an email or sign in
 * with a Google account. Both paths end in ServerConnection.AuthUser, whose callbacks are
 * AuthorizeRunnable objects that route back to activity methods by numeric code. When sign-in
 * completes, the screen moves to email confirmation if the user is not approved; otherwise it goes
 * to the tariffs screen or simply closes, depending on the static Source, and then refreshes the
 * server list. On create and on resume, if the shared AppData is not usable, the user is sent to
 * the welcome screen instead.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

public class AuthorizeActivity extends Activity {
    public static final int PROFILE = 1, TARIFF = 2;
    /**
     * Static, so it outlives any one instance. It is reset to 0 each time the screen leaves or
     * redirects, so an old value cannot reroute a later visit.
     */
    public static int Source = 0; //источник вызова экрана: 0 - никто, 1 - профиль, 2 - тарифы

    /**
     * Stops a second sign-in from starting while one is running. It is set before each request and
     * cleared in AuthComplete, on an invalid email, in OnCreateSetup and in onResume. AuthFailed
     * leaves it as it is.
     */
    private boolean isInServerConnection = false;

    /**
     * Callback targets with empty bodies: progress, failure and the server-refresh results cause
     * no change on this screen.
     */
    void AuthProgress() {
    }

    void AuthFailed() {
    }

    void Dummy() {
    }

    /**
     * Marks the screen busy and starts account selection. The CONNECT_TO_GOOGLE runnable makes
     * OnGoogleConnected run once an account is obtained.
     */
    private void AuthByGoogle() { //Подключаемся к google аккаунту
        if (isInServerConnection) return;
        isInServerConnection = true;
        Analytics.Send(this, "AuthByGoogleFromAuthorize");
        GoogleConnection.ConnectToGoogle(AuthorizeActivity.this, new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.CONNECT_TO_GOOGLE));
    }

    /**
     * Authorizes with the mail address that GoogleConnection now holds. Separate runnables route
     * progress, completion and failure back to this activity.
     */
    void OnGoogleConnected() { //Авторизуемся после получения google аккаунта
        ServerConnection.AuthUser(AuthorizeActivity.this, GoogleConnection.GetMail(), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_PROGRESS), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_COMPLETE), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_FAILED));
    }

    private void EnterEmail() { //Авторизация через почту
        if (isInServerConnection) return;
        ToggleButton confirmToggle = findViewById(R.id.authorize_confirm_toggle);
        // Checked here as well as through the disabled buttons, because the keyboard's Go action
        // reaches this method without pressing any button.
        if (!confirmToggle.isChecked()) return;
        Analytics.Send(this, "AuthEnterEmail");

        TextInputLayout emailLayout = findViewById(R.id.authorize_enter_email_textInputLayout);
        TextInputEditText emailText = findViewById(R.id.authorize_enter_email_edittext);

        // Set before validation so a quick repeat call returns early. The else branch below clears
        // it again when the address is rejected.
        isInServerConnection = true;

        String email = emailText.getText().toString().trim();
        if (Utils.IsValidEmail(email)) {
            Utils.HideKeyboard(AuthorizeActivity.this);
            ServerConnection.AuthUser(AuthorizeActivity.this, email, new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_PROGRESS), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_COMPLETE), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.AUTH_FAILED));
        } else {
            isInServerConnection = false;
            // The error stays visible until the user types, when the TextWatcher turns it off.
            emailLayout.setError(getString(R.string.profile_activity_invalid_email));
        }
    }

    /**
     * Clears the busy flag first, so a later sign-in can start whichever way navigation goes.
     */
    void AuthComplete() { //Вызывается, когда авторизация завершена либо по google аккаунту, либо по почте

        isInServerConnection = false;

        // A signed-in but unapproved user goes to mail confirmation, with the shared state passed
        // along as extras. NO_HISTORY keeps that screen out of the back stack once it is left.
        if (AppData.instance.isAuthComplete && !AppData.instance.userIsApproved) { //В случае, если пользователь не подвтерждел email
            Source = 0;
            Intent intent = new Intent(AuthorizeActivity.this, MailConfirmActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(AppData.instance.ToBundle());
            AuthorizeActivity.this.startActivity(intent);
        } else {
            Close();
        }
        // Runs after navigation in both branches. All three callbacks are DUMMY, so the result
        // causes no change on this screen.
        ServerConnection.GetServers(AuthorizeActivity.this, new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.DUMMY), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.DUMMY), new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.DUMMY));
    }

    /**
     * With Source == TARIFF, this opens the tariffs screen and does not finish this activity; any
     * other value just finishes it. Source is then reset and the transition uses empty animations.
     */
    private void Close() {
        if (Source == TARIFF) {
            Intent intent = new Intent(AuthorizeActivity.this, TariffsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(AppData.instance.ToBundle());
            AuthorizeActivity.this.startActivity(intent);
        } else {
            finish();
        }
        Source = 0;
        overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TV devices are locked to landscape and others to portrait, matching the layout that
        // OnCreateSetup picks.
        if (Utils.IsTV(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The restore happens before the check, so saved state can make the data usable again
        // after the process is recreated. On a fresh start the bundle is null and nothing changes.
        AppData.instance.RestoreFromBundle(savedInstanceState);
        // The return skips OnCreateSetup, so no layout is set; onResume handles that later.
        if (!AppData.instance.IsAppDataExist()) {
            Source = 0;
            Intent intent = new Intent(AuthorizeActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        Analytics.Send(this, "OpenAuthorizeActivity");
        OnCreateSetup();
    }

    /**
     * Builds the layout and wires every listener. It is called from onCreate, and from onResume
     * when no layout exists yet.
     */
    private void OnCreateSetup() {
        if (Utils.IsTV(this)) {
            setContentView(R.layout.activity_authorize_tv);
        } else {
            setContentView(R.layout.activity_authorize);
        }

        isInServerConnection = false;

        TextView policyLinks = findViewById(R.id.authorize_enter_privacy_policy_links);
        // Maps each link text to a page on the current domain, and ApplyLinksToTextView turns
        // those parts of the bottom text into links.
        Map<String, String> linkList = new HashMap<>();
        linkList.put(getString(R.string.authorize_activity_agreement), DomainHandler.GetDomain() + "/agreement");
        linkList.put(getString(R.string.authorize_activity_policy), DomainHandler.GetDomain() + "/confidence");
        Utils.ApplyLinksToTextView(policyLinks, AuthorizeActivity.this, getString(R.string.authorize_activity_bottom), linkList);

        //toolbar back
        ImageButton backButton = findViewById(R.id.authorize_btn_back_imageview);
        backButton.setOnClickListener(new AuthorizeClickListener(AuthorizeActivity.this, AuthorizeClickListener.CLOSE));

        //login buttons
        Button loginButton = findViewById(R.id.authorize_login_button);
        loginButton.setOnClickListener(new AuthorizeClickListener(AuthorizeActivity.this, AuthorizeClickListener.ENTER_EMAIL));

        Button googleButton = findViewById(R.id.authorize_login_by_google_button);
        Utils.SetTextWithIcon(googleButton, getString(R.string.profile_activity_enter_by_google), getDrawable(R.drawable.icon_google_play));
        googleButton.setOnClickListener(new AuthorizeClickListener(AuthorizeActivity.this, AuthorizeClickListener.CONNECT_TO_GOOGLE));

        //confirm toggle
        ToggleButton confirmToggle = findViewById(R.id.authorize_confirm_toggle);
        // The sign-in buttons follow the toggle. setChecked(false) fires this listener only if the
        // toggle was checked, so the two lines below disable the buttons explicitly.
        confirmToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginButton.setEnabled(isChecked);
            googleButton.setEnabled(isChecked);
        });
        confirmToggle.setChecked(false);
        loginButton.setEnabled(false);
        googleButton.setEnabled(false);

        //mail edit
        TextInputLayout emailLayout = findViewById(R.id.authorize_enter_email_textInputLayout);
        TextInputEditText emailText = findViewById(R.id.authorize_enter_email_edittext);
        emailText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides any invalid-email error as soon as the text changes.
                emailLayout.setErrorEnabled(false);
            }

        });
        // The keyboard's Go action submits the email the same way the login button does.
        emailText.setOnEditorActionListener(new AuthorizeEditorActionListener(AuthorizeActivity.this, emailText, AuthorizeEditorActionListener.ENTER_EMAIL));
        // Clears the floating hint whenever the field gains or loses focus.
        emailText.setOnFocusChangeListener(new AuthorizeFocusChangeListener(emailLayout, AuthorizeFocusChangeListener.ENTER_EMAIL));

        //top offset
        Utils.FixScreenOffsets(this);
    }

    /**
     * Every result that reaches this screen is treated as the Google sign-in result. It marks the
     * screen busy and hands the request code and data to GoogleConnection, which runs
     * OnGoogleConnected through the CONNECT_TO_GOOGLE runnable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  //Пришли с авторизации через google аккаунт
        super.onActivityResult(requestCode, resultCode, data);
        isInServerConnection = true;
        GoogleConnection.OnActivityResult(AuthorizeActivity.this, requestCode, data, new AuthorizeRunnable(AuthorizeActivity.this, AuthorizeRunnable.CONNECT_TO_GOOGLE));
    }

    @Override
    public void onBackPressed() {
        // Back goes through Close, so a visit opened from tariffs returns to the tariffs screen.
        Close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shared state with the activity, so onCreate or onRestoreInstanceState can
        // restore it.
        AppData.instance.SaveToBundle(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same check as onCreate, repeated because the shared data can go stale or be lost
        // while the screen is in the background.
        if (!AppData.instance.IsAppDataExist()) {
            Source = 0;
            Intent intent = new Intent(AuthorizeActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // Clearing the flag on every resume lets the user try again after returning from the
        // Google screen or after a failed attempt.
        isInServerConnection = false;

        TextView policyLinks = findViewById(R.id.authorize_enter_privacy_policy_links);
        // A missing view means setContentView never ran, because onCreate redirected; the layout
        // is built now that the data is usable.
        if (policyLinks == null) OnCreateSetup();
    }

    // Listener classes
    class AuthorizeClickListener implements View.OnClickListener {
        /**
         * Action codes, meaningful only within this listener; 0 does nothing.
         */
        public static final int CONNECT_TO_GOOGLE = 1, ENTER_EMAIL = 2, CLOSE = 3;
        private AuthorizeActivity authorizeActivity;
        private int action = 0; //0 - nothing;

        public AuthorizeClickListener(AuthorizeActivity authorizeActivity, int action) {
            this.authorizeActivity = authorizeActivity;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if (this.action == CONNECT_TO_GOOGLE) {
                authorizeActivity.runAuthByGoogle(v);
            } else if (this.action == ENTER_EMAIL) {
                authorizeActivity.runEnterEmail(v);
            } else if (this.action == CLOSE) {
                authorizeActivity.runClose(v);
            }
        }
    }

    /**
     * Bridges from the click listener; the view argument is not used.
     */
    void runClose(View view) {
        Close();
    }

    void runEnterEmail(View view) {
        EnterEmail();
    }

    void runAuthByGoogle(View view) {
        AuthByGoogle();
    }

    class AuthorizeEditorActionListener implements TextView.OnEditorActionListener {
        public static final int ENTER_EMAIL = 3;
        protected int action = 0;
        protected TextInputEditText email;
        private AuthorizeActivity authorizeActivity;

        public AuthorizeEditorActionListener(AuthorizeActivity authorizeActivity, TextInputEditText email, int action) {
            this.authorizeActivity = authorizeActivity;
            this.email = email;
            this.action = action;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Only the Go action is handled. Returning false for other actions lets the system
            // handle them.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                return authorizeActivity.onEditorAction(email, view, actionId, event);
            }
            return false;
        }
    }

    /**
     * Hides the keyboard for the email field before submitting, then reports the action as
     * consumed.
     */
    boolean onEditorAction(TextInputEditText mail, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            Utils.HideKeyboard(AuthorizeActivity.this, mail);
            EnterEmail();
            return true;
        }

        return false;
    }

    static class AuthorizeFocusChangeListener implements View.OnFocusChangeListener {
        public static final int ENTER_EMAIL = 1;
        private TextInputLayout inputText;
        private int action = 0;

        public AuthorizeFocusChangeListener(TextInputLayout inputText, int action) {
            this.inputText = inputText;
            this.action = action;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Both branches end up clearing the hint; onEmailFocusChanged ignores the view and the
            // focus state.
            if (this.action == ENTER_EMAIL) {
                AuthorizeActivity.onEmailFocusChanged(inputText, v, hasFocus);
            } else {
                inputText.setHint(null);
            }
        }
    }

    static void onEmailFocusChanged(TextInputLayout emailLayout, View view, boolean hasFocus) {
        emailLayout.setHint(null);
    }

    /**
     * One Runnable class serves every callback, choosing the activity method by code. Unknown
     * codes fall through to Dummy.
     */
    static class AuthorizeRunnable implements Runnable {
        /**
         * These numbers overlap the listener codes, for example CONNECT_TO_GOOGLE is 0 here and 1
         * in AuthorizeClickListener, so codes must not be mixed between the classes.
         */
        public static final int CONNECT_TO_GOOGLE = 0, DUMMY = 1, AUTH_COMPLETE = 2, AUTH_FAILED = 3, AUTH_PROGRESS = 4;
        private int whatWeUsed = DUMMY;
        private AuthorizeActivity authorizeActivity;

        public AuthorizeRunnable(AuthorizeActivity authorizeActivity, int whatWeUsed) {
            this.authorizeActivity = authorizeActivity;
            this.whatWeUsed = whatWeUsed;
        }

        @Override
        public void run() {
            switch (this.whatWeUsed) {
                case CONNECT_TO_GOOGLE:
                    authorizeActivity.OnGoogleConnected();
                    break;
                case AUTH_COMPLETE:
                    authorizeActivity.AuthComplete();
                    break;
                case AUTH_FAILED:
                    authorizeActivity.AuthFailed();
                    break;
                case AUTH_PROGRESS:
                    authorizeActivity.AuthProgress();
                    break;
                case DUMMY:
                default:
                    authorizeActivity.Dummy();
                    break;
            }
        }
    }
}
