/*
 * Presents a promotional offer as an animated overlay inside an activity's layout and handles its
 * dismissal and button actions. SetupOffer logs an analytics event, slides the overlay in through
 * ShowOffer, empties the pending offers list, stores the offer in the static currentShownOffer and
 * fills the views. UpdateOfferTimer reads currentShownOffer, so it only has effect between
 * SetupOffer and HideOffer, which clears that field. OnOfferClick logs the click and then, by
 * button type, opens a link, shows a QR code on TV or starts another activity, hiding the overlay
 * for each known type. Every method finds its views by id, so the activity's layout must contain
 * those ids.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Objects;

public class OfferView {
    public static final String INFO_TYPE = "info";
    public static final String LINK_TYPE = "link";
    public static final String PAYMENT_TYPE = "payment";
    public static final String AUTH_TYPE = "auth";
    public static final String TARIFF_TYPE = "tariff";
    public static final String REFERRER_TYPE = "referrer";
    /**
     * Set by SetupOffer and reset to null by HideOffer when the slide-out starts; UpdateOfferTimer
     * does nothing while it is null.
     */
    public static Offer currentShownOffer;
    /**
     * Depends only on whether AppData holds pending offers; the activity is not used. SetupOffer
     * empties that list, so after one offer this returns false until the list is refilled.
     */
    public static boolean IsCanShowOffer(Activity activity) {
        if (AppData.instance.offersList.size() == 0) return false;
        return true;
    }
    /**
     * Hides at once with no animation, leaving currentShownOffer and the blocker view as they are.
     */
    public static void HideOfferNow(Activity activity) {
        ConstraintLayout mainOfferLayout = activity.findViewById(AppResources.id.main_offer_layout);
        mainOfferLayout.setVisibility(View.GONE);
    }
    /**
     * Clears the current offer and the blocker, slides the inner panel up by its own height over
     * 250 ms, then posts a ViewRunnable with code 3 for the activity.
     */
    public static void HideOffer(Activity activity) {
        ConstraintLayout mainOfferLayout = activity.findViewById(AppResources.id.main_offer_layout);
        ConstraintLayout mainOfferLayoutInner = activity.findViewById(AppResources.id.main_offer_layout_inner);
        ConstraintLayout mainOfferLayoutBlocker = activity.findViewById(AppResources.id.main_offer_layout_blocker);
        currentShownOffer = null;
        mainOfferLayoutBlocker.setVisibility(View.GONE);
        ConstraintSet constraintSetAnimationHelper = new ConstraintSet();
        constraintSetAnimationHelper.clone(mainOfferLayout);
        // A negative top margin equal to the measured height moves the panel fully above the top
        // edge: a 400 px panel gets -400. If the panel has not been laid out, the height is 0 and
        // it does not move.
        int layoutHeight = mainOfferLayoutInner.getHeight();
        constraintSetAnimationHelper.setMargin(AppResources.id.main_offer_layout_inner, ConstraintSet.TOP, -layoutHeight);

        int animationTime = 250;
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(animationTime);
        transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // beginDelayedTransition must run before applyTo so that the constraint change is animated
        // instead of applied instantly.
        TransitionManager.beginDelayedTransition(mainOfferLayout, transitionSet);

        constraintSetAnimationHelper.applyTo(mainOfferLayout);

        // The delay equals the transition duration, so the posted work runs once the slide has
        // finished.
        new Handler().postDelayed(new ViewRunnable(3, activity), animationTime);
    }
    /**
     * Makes the overlay and blocker visible first, so the panel is on screen for the transition,
     * then animates it to a top margin of 16 over 500 ms.
     */
    public static void ShowOffer(Activity activity) {
        ConstraintLayout mainOfferLayout = activity.findViewById(AppResources.id.main_offer_layout);
        ConstraintLayout mainOfferLayoutBlocker = activity.findViewById(AppResources.id.main_offer_layout_blocker);
        mainOfferLayout.setVisibility(View.VISIBLE);
        mainOfferLayoutBlocker.setVisibility(View.VISIBLE);
        ConstraintSet constraintSetAnimationHelper = new ConstraintSet();
        constraintSetAnimationHelper.clone(mainOfferLayout);
        constraintSetAnimationHelper.setMargin(AppResources.id.main_offer_layout_inner, ConstraintSet.TOP, 16);

        int animationTime = 500;
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(animationTime);
        transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(mainOfferLayout
                , transitionSet);

        constraintSetAnimationHelper.applyTo(mainOfferLayout);

        Button mainOfferButton = activity.findViewById(AppResources.id.main_offer_button);
        mainOfferButton.requestFocus();

        // After the slide-in completes, posts a ViewRunnable with code 4 for the offer button.
        new Handler().postDelayed(new ViewRunnable(4, mainOfferButton), animationTime);
    }
    /**
     * currentShownOffer is assigned before UpdateOfferTimer runs, so the timer is computed for
     * this offer and not a previous one.
     */
    public static void SetupOffer(Activity activity, Offer offer) {
        Analytics.Send(activity, "ShowOffer", "offerName", offer.name);
        OfferView.ShowOffer(activity);
        AppData.instance.offersList.clear();
        currentShownOffer = offer;
        ImageButton mainOfferCloseButton = activity.findViewById(AppResources.id.main_offer_close);
        mainOfferCloseButton.setOnClickListener(new ActivityClickListener(activity, 0));
        // closeIconColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other
        // value throws IllegalArgumentException.
        mainOfferCloseButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(offer.closeIconColor)));
        TextView mainOfferTitle = activity.findViewById(AppResources.id.main_offer_title);
        mainOfferTitle.setText(offer.title);
        TextView mainOfferText = activity.findViewById(AppResources.id.main_offer_text);
        mainOfferText.setText(offer.text);
        UpdateOfferTimer(activity);
        TextView mainOfferDicount = activity.findViewById(AppResources.id.main_offer_discount);
        // A discontValue of 20 shows "-20%"; the badge is hidden when the value is 0.
        mainOfferDicount.setText("-" + offer.discontValue + "%");
        mainOfferDicount.setVisibility(offer.discontValue != 0 ? View.VISIBLE : View.GONE);
        Button mainOfferButton = activity.findViewById(AppResources.id.main_offer_button);
        // A null buttonType hides the button, though its text and click listener are still set.
        mainOfferButton.setVisibility(offer.buttonType != null ? View.VISIBLE : View.GONE);
        mainOfferButton.setText(offer.buttonText);
        mainOfferButton.setOnClickListener(new TwoArgClickListener(activity, 0, offer));
        mainOfferButton.requestFocus();
        ImageView mainOfferImage = activity.findViewById(AppResources.id.main_offer_image);
        mainOfferImage.setClipToOutline( true );
        Glide.with(activity).load(offer.imgUrl).apply(new RequestOptions()).into(mainOfferImage);
    }
    /**
     * Returns early when no offer is shown or when expireInSeconds is 0, so such offers get no
     * timer text.
     */
    public static void UpdateOfferTimer(Activity activity) {
        if (currentShownOffer == null) return;
        if (currentShownOffer.expireInSeconds == 0) return;
        TextView mainOfferTimer = activity.findViewById(AppResources.id.main_offer_timer);
        int nowSeconds = (int)(Utils.getCurrentTime() / 1000);
        // Expiry is counted from when data was loaded, not from when the offer appeared; both
        // times are divided by 1000, so they are taken as milliseconds. Loaded at 1000 s,
        // expireInSeconds 3600 and now 1600 s gives 3000 seconds left.
        int secondsLeft = (int)(AppData.instance.dataLoadedTime / 1000) + currentShownOffer.expireInSeconds - nowSeconds;
        mainOfferTimer.setText(activity.getString(AppResources.string.offer_exipre_time) + " " + Utils.GetDateString(activity, secondsLeft, false));
        // At zero or fewer seconds left only the timer is hidden; the offer itself stays open.
        mainOfferTimer.setVisibility(secondsLeft <= 0 ? View.GONE : View.VISIBLE);
    }
    /**
     * Does nothing if the activity is finishing. A buttonType matching none of the constants, null
     * included, only logs the click and leaves the overlay open.
     */
    public static void OnOfferClick(Activity activity, Offer offer) {
        if (activity.isFinishing()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("offerName", offer.name);
        params.put("buttonType", offer.buttonType);
        Analytics.Send(activity, "ClickOffer", params);
        if (Objects.equals(offer.buttonType, LINK_TYPE)) {
            // Link and payment offers set userIsInPayment before leaving for the browser; the
            // other types leave it unchanged.
            AppData.instance.userIsInPayment = true;
            HideOffer(activity);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.buttonValue));
            activity.startActivity(browserIntent);
            activity.overridePendingTransition(AppResources.anim.anim_slide_in_right, AppResources.anim.anim_slide_out_left);
        } else if (Objects.equals(offer.buttonType, PAYMENT_TYPE)) {
            AppData.instance.userIsInPayment = true;
            HideOffer(activity);
            Analytics.Send(activity, "GoPurchase", "offerName", offer.name);
            // On TV the payment URL is shown as a QR code, together with the tariff name, instead
            // of opening a browser.
            if (Utils.IsTV(activity)) {
                Utils.showQrCode(activity, offer.buttonValue, offer.tariffName);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.buttonValue));
                activity.startActivity(browserIntent);
                activity.overridePendingTransition(AppResources.anim.anim_slide_in_right, AppResources.anim.anim_slide_out_left);
            }
        } else if (Objects.equals(offer.buttonType, AUTH_TYPE)) {
            HideOffer(activity);
            Intent newActivity = new Intent(activity, AuthorizeActivity.class);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The current AppData state is passed as extras so the new activity starts with it.
            newActivity.putExtras(AppData.instance.ToBundle());
            activity.startActivity(newActivity);
        } else if (Objects.equals(offer.buttonType, TARIFF_TYPE)) {
            HideOffer(activity);
            Intent newActivity = new Intent(activity, TariffsActivity.class);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // NO_HISTORY keeps the tariffs screen, and likewise the share screen, off the back
            // stack; the authorize screen is started without it.
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            newActivity.putExtras(AppData.instance.ToBundle());
            activity.startActivity(newActivity);
        } else if (Objects.equals(offer.buttonType, REFERRER_TYPE)) {
            HideOffer(activity);
            Intent newActivity = new Intent(activity, ShareActivity.class);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            newActivity.putExtras(AppData.instance.ToBundle());
            activity.startActivity(newActivity);
        } else if (Objects.equals(offer.buttonType, INFO_TYPE)) {
            HideOffer(activity);
        }
    }

    /**
     * Public entry points shaped like click handlers; each goes through a private body to
     * HideOfferNow, HideOffer or OnOfferClick, and the View argument is never used.
     */
    public static void hideOfferImmediately(Activity activity) {
        hideOfferImmediatelyBody(activity);
    }

    public static void hideOfferOnClick(Activity activity, View view) {
        hideOfferOnClickBody(activity, view);
    }

    public static void onOfferButtonClick(Activity activity, Offer offer, View view) {
        onOfferButtonClickBody(activity, offer, view);
    }

    private static void onOfferButtonClickBody(Activity activity, Offer offer, View view) {
        OnOfferClick(activity, offer);
    }

    private static void hideOfferOnClickBody(Activity activity, View view) {
        HideOffer(activity);
    }

    private static void hideOfferImmediatelyBody(Activity activity) {
        HideOfferNow(activity);
    }
}
