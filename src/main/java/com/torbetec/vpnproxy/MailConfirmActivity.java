/*
 * Shows the user's email, waits for them to confirm it, re-runs authorization and opens
 * MainActivity on success. Both the button and the back key go through CheckAuthOnClose. It
 * disables the button and calls ServerConnection.AuthUser with progress, completion and failure
 * callbacks. The AppData singleton is saved to and restored from the instance bundle. If it is
 * empty, the activity sends the user to WelcomeActivity instead of building its layout.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MailConfirmActivity extends Activity {

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Refills the AppData singleton from the same bundle that onSaveInstanceState wrote.
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppData.instance.SaveToBundle(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TV devices are locked to landscape and all other devices to portrait.
        if(Utils.IsTV(this))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppData.instance.RestoreFromBundle(savedInstanceState);
        // Without app data nothing is set up and the user is sent back to WelcomeActivity;
        // onResume repeats this check.
        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        OnCreateSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        // A missing button means onCreate returned before setup, so the layout is built here.
        Button button = findViewById(AppResources.id.mail_confirm_on_enter_screen_button);
        if(button == null)
            OnCreateSetup();
    }

    private void OnCreateSetup(){
        // Both the TV and phone layouts must contain the button and mail TextView ids, or the
        // lookups below return null.
        if(Utils.IsTV(this))
            setContentView(AppResources.layout.activity_mail_confirm_tv);
        else
            setContentView(AppResources.layout.activity_mail_confirm);
        Button button = findViewById(AppResources.id.mail_confirm_on_enter_screen_button);
        button.setOnClickListener(v -> CheckAuthOnClose());
        TextView userMailTv = findViewById(AppResources.id.mail_confirm_mail_textview);
        userMailTv.setText(AppData.instance.userMail);
        Utils.FixScreenOffsets(this);
    }

    @Override
    public void onBackPressed() {
        CheckAuthOnClose();
    }

    private void CheckAuthOnClose() {
        Button button = findViewById(AppResources.id.mail_confirm_on_enter_screen_button);
        // Disabled to block repeated requests while AuthUser runs; only AuthComplete enables it
        // again.
        button.setEnabled(false);
        // The three runnables bind progress, completion and failure, in that order.
        ServerConnection.AuthUser(this, AppData.instance.userMail,
                () -> AuthProgress(),
                () -> AuthComplete(),
                () -> AuthFailed());
    }

    private void AuthProgress() {
    }

    private void AuthFailed() {
    }

    private void AuthComplete() {
        Button button = findViewById(AppResources.id.mail_confirm_on_enter_screen_button);
        button.setEnabled(true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The AppData contents travel as extras. With CLEAR_TOP, if MainActivity is already in the
        // task, the activities above it, this one included, are finished.
        intent.putExtras(AppData.instance.ToBundle());
        startActivity(intent);
        overridePendingTransition(AppResources.anim.anim_slide_in_right,
                AppResources.anim.anim_slide_out_left);
    }

    /**
     * These static bridges let other classes reach the private callbacks and the click handler of
     * a given instance.
     */
    public static void notifyAuthProgress(MailConfirmActivity activity) { activity.AuthProgress(); }
    public static void notifyAuthFailed(MailConfirmActivity activity) { activity.AuthFailed(); }
    public static void notifyAuthComplete(MailConfirmActivity activity) { activity.AuthComplete(); }
    private void handleEnterButtonClick(View view) { CheckAuthOnClose(); }
    public static void onEnterButtonClick(MailConfirmActivity activity, View view) { activity.handleEnterButtonClick(view); }
}
