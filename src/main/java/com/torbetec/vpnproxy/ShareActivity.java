/*
 * Shows the referral screen: referral and earned-day counts from AppData.instance, a share button,
 * and an FAQ panel that slides in and out. onCreate and onResume send the user to WelcomeActivity
 * when app data is missing. Otherwise they wire up the views and refresh them, and onResume also
 * asks ServerConnection for fresh referrer data with ShareActivityTask callbacks. The static on*
 * methods forward to private handlers, so listener and runnable classes can reach them. The FAQ
 * panel animates by changing the inner panel's top margin in a ConstraintSet: minus its height
 * hides it, and zero shows it.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torbetec.vpnproxy.FaqLayoutRunnable;

public class ShareActivity extends Activity {

    /**
     * Inflates the layout, fills the formatted FAQ texts, attaches ShareClickListener instances
     * with modes 0–3, initializes the tab bar with SHARE selected, and starts with the FAQ hidden.
     */
    private void OnCreateSetup() {

        if (Utils.IsTV(this))
        {
            setContentView(AppResources.layout.activity_share);
        }
        else
        {
            setContentView(AppResources.layout.activity_share);
        }

        TextView desc = findViewById(AppResources.id.share_faq_description);
        // Both FAQ format strings take AppData.instance.premiumLocalizedRu as their single
        // argument.
        desc.setText(String.format(getString(AppResources.string.share_faq_description), AppData.instance.premiumLocalizedRu));

        TextView content = findViewById(AppResources.id.share_faq_content_1);
        content.setText(String.format(getString(AppResources.string.share_faq_content_1), AppData.instance.premiumLocalizedRu));

        Button shareButton = findViewById(AppResources.id.share_main_button);
        shareButton.setOnClickListener(new ShareClickListener(this, 0));

        Button faqButton = findViewById(AppResources.id.share_faq_button);
        faqButton.setOnClickListener(new ShareClickListener(this, 1));

        ConstraintLayout faqLayoutOuter = findViewById(AppResources.id.share_faq_layout_blocker);
        faqLayoutOuter.setOnClickListener(new ShareClickListener(this, 2));

        ConstraintLayout faqLayoutInner = findViewById(AppResources.id.share_faq_layout_inner);
        faqLayoutInner.setOnClickListener(new ShareClickListener(this, 3));

        TapBar.InitTapBar(this, findViewById(AppResources.id.share_tap_bar_view), TapBar.SHARE);

        // The FAQ begins GONE with no animation, so the first ShowFaq has to make it visible
        // again.
        HideFaqNow();

        Utils.FixScreenOffsets(this);
    }

    /**
     * Hides the FAQ container at once, without any transition.
     */
    public void HideFaqNow(){
        ConstraintLayout faqLayout = findViewById(AppResources.id.share_faq_layout);
        faqLayout.setVisibility(View.GONE);
    }

    /**
     * The blocker disappears at once. The rest of the hide is posted to the inner panel's message
     * queue, so it runs after pending layout, when the panel's height is known.
     */
    private void HideFaq(){
        ConstraintLayout faqLayout = findViewById(AppResources.id.share_faq_layout);
        ConstraintLayout innerLayout = findViewById(AppResources.id.share_faq_layout_inner);
        ConstraintLayout faqLayoutOuter = findViewById(AppResources.id.share_faq_layout_blocker);

        faqLayoutOuter.setVisibility(View.GONE);

        innerLayout.post(new FaqLayoutRunnable(this, innerLayout, faqLayout, 4));
    }

    /**
     * The container and blocker are made visible first, so that the inner panel is laid out before
     * the posted LayoutRunnable measures it.
     */
    private void ShowFaq(){
        ConstraintLayout faqLayout = findViewById(AppResources.id.share_faq_layout);
        ConstraintLayout innerLayout = findViewById(AppResources.id.share_faq_layout_inner);
        ConstraintLayout faqLayoutOuter = findViewById(AppResources.id.share_faq_layout_blocker);

        faqLayout.setVisibility(View.VISIBLE);
        faqLayoutOuter.setVisibility(View.VISIBLE);

        innerLayout.post(new LayoutRunnable(innerLayout, faqLayout, 1));
    }

    public static void onShareButtonClick(ShareActivity activity, View view) {
        activity.shareFromActivity(view);
    }

    public static void onShowFaqLayout(ConstraintLayout innerLayout, ConstraintLayout faqLayout) {
        runShowFaqTransition(innerLayout, faqLayout);
    }

    public static void onBlockerClick(ShareActivity activity, View view) {
        activity.hideFaqFromBlocker(view);
    }

    public static void refreshView(ShareActivity activity) {
        activity.UpdateView();
    }

    public static void onFaqButtonClick(ShareActivity activity, View view) {
        activity.showFaqFromButton(view);
    }

    public static void onInnerClick(ShareActivity activity, View view) {
        activity.hideFaqFromInner(view);
    }

    public static void onHideFaqLayout(ShareActivity activity, ConstraintLayout innerLayout, ConstraintLayout faqLayout) {
        activity.runHideFaqTransition(innerLayout, faqLayout);
    }

    public static void onShowFaqDelayed(ConstraintSet set, ConstraintLayout faqLayout, AutoTransition layoutTransition) {
        finishShowFaqTransition(set, faqLayout, layoutTransition);
    }

    private void shareFromActivity(View view){
        Analytics.Send(this, "ShowShareFromActivity");
        Utils.Share(this);
    }

    private void showFaqFromButton(View view){
        ShowFaq();
    }

    private void hideFaqFromBlocker(View view){
        HideFaq();
    }

    private void hideFaqFromInner(View view){
        HideFaq();
    }

    /**
     * The same set still holds the negative margin from runShowFaqTransition. Resetting it to 0
     * slides the panel back into place. beginDelayedTransition must come before applyTo so the
     * change is animated over the 250 ms transition instead of jumping.
     */
    private static void finishShowFaqTransition(ConstraintSet set, ConstraintLayout faqLayout, AutoTransition layoutTransition) {
        set.setMargin(AppResources.id.share_faq_layout_inner, ConstraintSet.TOP, 0);
        TransitionManager.beginDelayedTransition(faqLayout, layoutTransition);
        set.applyTo(faqLayout);
    }

    // Places the inner panel one height above its place, then slides it back in after a short delay
    private static void runShowFaqTransition(ConstraintLayout innerLayout, ConstraintLayout faqLayout) {
        // Visible before measuring. If the panel has not been laid out yet, getHeight returns 0
        // and no slide is seen.
        innerLayout.setVisibility(View.VISIBLE);

        ConstraintSet set = new ConstraintSet();
        set.clone(faqLayout);
        int innerHeight = innerLayout.getHeight();
        // For example, with a height of 600 px the top margin becomes -600, which places the panel
        // exactly one panel-height above its resting spot.
        set.setMargin(AppResources.id.share_faq_layout_inner, ConstraintSet.TOP, -innerHeight);
        // Applied without a transition, so the panel jumps to the off-screen position immediately.
        set.applyTo(faqLayout);

        AutoTransition layoutTransition = new AutoTransition();
        layoutTransition.setDuration(250L);
        layoutTransition.setInterpolator(new AccelerateDecelerateInterpolator());

        // After 100 ms, TariffTransitionRunnable with mode 2 receives the same set, container and
        // transition for the animated step.
        new Handler().postDelayed(new TariffTransitionRunnable(set, faqLayout, layoutTransition, 2), 100L);
    }

    /**
     * Copies the referrer figures from AppData.instance into the views and refreshes the tab bar
     * badges.
     */
    private void UpdateView(){
        TextView text = findViewById(AppResources.id.share_description);
        text.setText(AppData.instance.referrerDescription);

        text = findViewById(AppResources.id.share_referrals_cnt);
        text.setText(String.valueOf(AppData.instance.referrerCount));

        text = findViewById(AppResources.id.share_referrals_cnt_income);
        // A delta of 0 hides the badge. Otherwise it shows with a plus sign, so a delta of 3 reads
        // "+3".
        text.setVisibility(AppData.instance.referrerCountDelta == 0 ? View.GONE : View.VISIBLE);
        text.setText("+" + AppData.instance.referrerCountDelta);

        text = findViewById(AppResources.id.share_days_cnt);
        text.setText(String.valueOf(AppData.instance.referrerGoldDays));

        text = findViewById(AppResources.id.share_days_cnt_income);
        text.setVisibility(AppData.instance.referrerGoldDaysDelta == 0 ? View.GONE : View.VISIBLE);
        text.setText("+" + AppData.instance.referrerGoldDaysDelta);

        ConstraintLayout authLayout = findViewById(AppResources.id.share_auth_layout);
        // The auth prompt stays visible until isAuthComplete is true.
        authLayout.setVisibility(AppData.instance.isAuthComplete ? View.GONE : View.VISIBLE);

        TapBar.UpdateTapBarNotifies(findViewById(AppResources.id.share_tap_bar_view));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TV devices are locked to landscape and all others to portrait.
        if (Utils.IsTV(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Restoring before the data check lets an activity recreated from a saved state pass the
        // check using the bundle's data.
        AppData.instance.RestoreFromBundle(savedInstanceState);

        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(ShareActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The return skips view setup. onResume's null check on the share button then triggers
            // setup once data exists.
            return;
        }

        OnCreateSetup();

        UpdateView();
    }

    @Override public void onResume() {
        super.onResume();

        if (!AppData.instance.IsAppDataExist()) {
            Intent intent = new Intent(ShareActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        Button shareButton = findViewById(AppResources.id.share_main_button);
        // A missing share button means the layout was never set, because onCreate returned early,
        // so setup runs here instead.
        if (shareButton == null)
            OnCreateSetup();

        // Both callbacks are ShareActivityTask with mode 0. UpdateView below shows whatever data
        // AppData already holds.
        ServerConnection.GetReferrer(this, new ShareActivityTask(this, 0), new ShareActivityTask(this, 0));
        UpdateView();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves AppData so that onCreate and onRestoreInstanceState can rebuild it after
        // recreation.
        AppData.instance.SaveToBundle(outState);
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppData.instance.RestoreFromBundle(savedInstanceState);
    }

    /**
     * Slides the inner panel up by its full height over 250 ms. The set is cloned fresh, so hiding
     * works from whatever margin the panel currently has.
     */
    private void runHideFaqTransition(ConstraintLayout innerLayout, ConstraintLayout faqLayout) {
        int innerHeight = innerLayout.getHeight();

        ConstraintSet set = new ConstraintSet();
        set.clone(faqLayout);
        set.setMargin(AppResources.id.share_faq_layout_inner, ConstraintSet.TOP, -innerHeight);

        TransitionSet layoutTransition = new AutoTransition();
        layoutTransition.setDuration(250);
        Interpolator accDecelInterpolator = new AccelerateDecelerateInterpolator();
        layoutTransition.setInterpolator(accDecelInterpolator);

        TransitionManager.beginDelayedTransition(faqLayout, layoutTransition);
        set.applyTo(faqLayout);

        // The 250 ms delay matches the transition length, so the follow-up ShareActivityTask with
        // mode 1 runs when the slide has ended.
        new Handler().postDelayed(new ShareActivityTask(this, 1), 250);
    }
}
