/*
 * Shows an about screen with the service domain as a link, a version line, a back button and two
 * buttons that open the license and privacy pages in an external viewer. Each button gets an
 * AboutClickListener with a code that calls back into the static click methods, which reach the
 * private handlers. Screen setup runs only once AppData reports stored data; otherwise
 * WelcomeActivity is started, and onResume retries setup while the layout is still absent. AppData
 * is saved to and restored from the instance bundle.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class AboutActivity extends Activity {
    private static final String LicenseLink = "/agreement";

    private static final String PrivacyLink = "/confidence";
    private static final String VersionTemplate = "%s %s(%d)";
    /**
     * Both back paths come here: finishes and plays the slide-in-left/slide-out-right pair so
     * leaving animates toward the right.
     */
    private void Close() {
        finish();
        overridePendingTransition(AppResources.anim.anim_slide_in_left, AppResources.anim.anim_slide_out_right);
    }

    private void OnCreateSetup() {
        // Set our view from the "about" layout resource
        setContentView(AppResources.layout.activity_about);
        TextView domainTextView = findViewById(AppResources.id.about_domain);
        String domain = DomainHandler.GetDomain();
        String domainName = Utils.ExtractDomain(domain);
        HashMap<String, String> map = new HashMap <String, String>();
        // The extracted name is the visible link text and the map ties it to the full domain, so
        // tapping that text opens the full address.
        map.put(domainName, domain);
        Utils.ApplyLinksToTextView(domainTextView, this, domainName, map);
        // Listener codes must match the switch in AboutClickListener: 0 back, 1 license, 2
        // privacy.
        findViewById(AppResources.id.about_btn_back_imageview).setOnClickListener(new AboutClickListener(this, 0));
        // Setup version
        String title = getString(AppResources.string.about_activity_version);
        ((TextView) (findViewById(AppResources.id.about_version_textview))).setText(title + " 2.8.1148(4000148)");
        findViewById(AppResources.id.about_license_button).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(AppResources.id.about_privacy_button).setOnClickListener(new AboutClickListener(this, 2));
        // Scale screen elements
        Utils.FixScreenOffsets(this);
    }

    private void ShowLicense() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address is plain concatenation of the current domain and the fixed path, read at tap
        // time, so it follows any change to the domain.
        intent.setData(Uri.parse(DomainHandler.GetDomain() + LicenseLink));
        startActivity(intent);
    }

    private void ShowPrivacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(DomainHandler.GetDomain() + PrivacyLink));
        startActivity(intent);
    }

    // Check for button click
    public static void clickBack(AboutActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void clickLicense(AboutActivity activity, View v) {
        activity.onLicenseClick(v);
    }

    public static void clickPrivacy(AboutActivity activity, View v) {
        activity.onPrivacyClick(v);
    }

    private void onBackClick(View view) {
        Close();
    }

    private void onLicenseClick(View view) {
        ShowLicense();
    }

    private void onPrivacyClick(View view) {
        ShowPrivacy();
    }

    // Buttons events
    @Override
    public void onBackPressed() {
        Close();
    }

    // Activity events
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation setup
        if (Utils.IsTV(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Work setup
        AppData.instance.RestoreFromBundle(savedInstanceState);
        // Check if we have data
        if (!AppData.instance.IsAppDataExist()) {
            // Without stored data, setup is skipped and WelcomeActivity is started with CLEAR_TOP,
            // which drops activities above an existing welcome instance.
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            OnCreateSetup();
        }
    }

    // Restore state
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if we have data
        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        // Reload screen
        if (null == findViewById(AppResources.id.about_domain)) {
            // A missing domain view means the content view was never set, as when onCreate sent
            // the user to the welcome screen; setup runs now that data exists.
            OnCreateSetup();
        }
    }

    // Save state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes AppData into the bundle that onCreate and onRestoreInstanceState read back.
        AppData.instance.SaveToBundle(outState);
    }
}
