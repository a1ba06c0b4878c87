/*
 * Wraps the activity_main_tv layout. It either inflates the layout or takes a root that is already
 * inflated, looks up each required child view by id, and keeps typed references to them in public
 * final fields. Both inflate overloads end in bind, which walks the ids in a fixed order and stops
 * at the first absent one, reporting its resource name in a NullPointerException. Two of the
 * children are included layouts, so bind passes those views to ServerMainItemBinding and
 * TapBarMenuTvBinding and stores the nested bindings instead of raw views. Once built, the object
 * holds no mutable state of its own, and getRoot() returns the bound root.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbetec.vpnproxy.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned
 * exactly once there, so a returned binding never holds a null view reference.
 */
public final class ActivityMainTvBinding {
    @NonNull
    private final ConstraintLayout rootView_;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LottieAnimationView mainBtnConnectionBackgroundAnimation;
    @NonNull
    public final ImageView mainBtnConnectionBackgroundSelector;
    @NonNull
    public final ConstraintLayout mainBtnConnectionLayout;
    @NonNull
    public final ImageView mainBtnConnectionStatusImage;
    @NonNull
    public final LottieAnimationView mainBtnConnectionStatusLoaderAnimation;
    /**
     * Nested binding rather than a view: bind finds the included view under main_btn_to_server and
     * binds it with ServerMainItemBinding, so its inner views are reached through this object.
     */
    @NonNull
    public final ServerMainItemBinding mainBtnToServer;
    @NonNull
    public final ConstraintLayout mainContentLayout;
    @NonNull
    public final TextView mainContentTariffMainText;
    @NonNull
    public final TextView mainContentTariffNameText;
    @NonNull
    public final LinearLayout mainContentTariffView;
    @NonNull
    public final ConstraintLayout mainContentTopLayout;
    @NonNull
    public final TextView mainContentTopSecureText;
    @NonNull
    public final TextView mainContentTopSpeedText;
    @NonNull
    public final TextView mainContentTopStatusText;
    @NonNull
    public final TextView mainContentTopTimerText;
    @NonNull
    public final ConstraintLayout mainLoaderLayout;
    @NonNull
    public final ConstraintLayout mainNewTariffLayout;
    @NonNull
    public final Button mainOfferButton;
    @NonNull
    public final ImageButton mainOfferClose;
    @NonNull
    public final TextView mainOfferDiscount;
    @NonNull
    public final ImageView mainOfferImage;
    @NonNull
    public final ConstraintLayout mainOfferLayout;
    @NonNull
    public final ConstraintLayout mainOfferLayoutBlocker;
    @NonNull
    public final ConstraintLayout mainOfferLayoutContent;
    @NonNull
    public final ConstraintLayout mainOfferLayoutInner;
    @NonNull
    public final TextView mainOfferText;
    @NonNull
    public final TextView mainOfferTimer;
    @NonNull
    public final TextView mainOfferTitle;
    @NonNull
    public final ConstraintLayout mainTapBar;
    /**
     * Nested binding for the included tap bar, built from the view found under main_tap_bar_view.
     * Its inner views are reached through this object, not through fields of this class.
     */
    @NonNull
    public final TapBarMenuTvBinding mainTapBarView;
    @NonNull
    public final ConstraintLayout newTariffLayoutBlocker;
    /**
     * Same object as rootView_ and getRoot(), because bind supplies the cast root for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the lookups from bind with no checks of its own. The argument order must match the
     * call in bind exactly, because many neighbouring parameters share a type and a swapped pair
     * would still compile.
     */
    private ActivityMainTvBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull LottieAnimationView mainBtnConnectionBackgroundAnimation,
            @NonNull ImageView mainBtnConnectionBackgroundSelector,
            @NonNull ConstraintLayout mainBtnConnectionLayout,
            @NonNull ImageView mainBtnConnectionStatusImage,
            @NonNull LottieAnimationView mainBtnConnectionStatusLoaderAnimation,
            @NonNull ServerMainItemBinding mainBtnToServer,
            @NonNull ConstraintLayout mainContentLayout,
            @NonNull TextView mainContentTariffMainText,
            @NonNull TextView mainContentTariffNameText,
            @NonNull LinearLayout mainContentTariffView,
            @NonNull ConstraintLayout mainContentTopLayout,
            @NonNull TextView mainContentTopSecureText,
            @NonNull TextView mainContentTopSpeedText,
            @NonNull TextView mainContentTopStatusText,
            @NonNull TextView mainContentTopTimerText,
            @NonNull ConstraintLayout mainLoaderLayout,
            @NonNull ConstraintLayout mainNewTariffLayout,
            @NonNull Button mainOfferButton,
            @NonNull ImageButton mainOfferClose,
            @NonNull TextView mainOfferDiscount,
            @NonNull ImageView mainOfferImage,
            @NonNull ConstraintLayout mainOfferLayout,
            @NonNull ConstraintLayout mainOfferLayoutBlocker,
            @NonNull ConstraintLayout mainOfferLayoutContent,
            @NonNull ConstraintLayout mainOfferLayoutInner,
            @NonNull TextView mainOfferText,
            @NonNull TextView mainOfferTimer,
            @NonNull TextView mainOfferTitle,
            @NonNull ConstraintLayout mainTapBar,
            @NonNull TapBarMenuTvBinding mainTapBarView,
            @NonNull ConstraintLayout newTariffLayoutBlocker,
            @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.mainBtnConnectionBackgroundAnimation = mainBtnConnectionBackgroundAnimation;
        this.mainBtnConnectionBackgroundSelector = mainBtnConnectionBackgroundSelector;
        this.mainBtnConnectionLayout = mainBtnConnectionLayout;
        this.mainBtnConnectionStatusImage = mainBtnConnectionStatusImage;
        this.mainBtnConnectionStatusLoaderAnimation = mainBtnConnectionStatusLoaderAnimation;
        this.mainBtnToServer = mainBtnToServer;
        this.mainContentLayout = mainContentLayout;
        this.mainContentTariffMainText = mainContentTariffMainText;
        this.mainContentTariffNameText = mainContentTariffNameText;
        this.mainContentTariffView = mainContentTariffView;
        this.mainContentTopLayout = mainContentTopLayout;
        this.mainContentTopSecureText = mainContentTopSecureText;
        this.mainContentTopSpeedText = mainContentTopSpeedText;
        this.mainContentTopStatusText = mainContentTopStatusText;
        this.mainContentTopTimerText = mainContentTopTimerText;
        this.mainLoaderLayout = mainLoaderLayout;
        this.mainNewTariffLayout = mainNewTariffLayout;
        this.mainOfferButton = mainOfferButton;
        this.mainOfferClose = mainOfferClose;
        this.mainOfferDiscount = mainOfferDiscount;
        this.mainOfferImage = mainOfferImage;
        this.mainOfferLayout = mainOfferLayout;
        this.mainOfferLayoutBlocker = mainOfferLayoutBlocker;
        this.mainOfferLayoutContent = mainOfferLayoutContent;
        this.mainOfferLayoutInner = mainOfferLayoutInner;
        this.mainOfferText = mainOfferText;
        this.mainOfferTimer = mainOfferTimer;
        this.mainOfferTitle = mainOfferTitle;
        this.mainTapBar = mainTapBar;
        this.mainTapBarView = mainTapBarView;
        this.newTariffLayoutBlocker = newTariffLayoutBlocker;
        this.rootView = rootView;
    }

    /**
     * Returns the root passed to bind. For the inflate overloads this is the newly inflated
     * activity_main_tv view, never the parent.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false, so the
     * root stays detached and gets no layout params from a parent.
     */
    @NonNull
    public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because parent.addView is called
     * on it directly. With a null parent the flag must be false.
     */
    @NonNull
    public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false lets the parent create layout params for
        // the root without attaching it. Attaching is done by hand below, so this call returns the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if bind then throws for a missing id, the root
            // has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to contain every listed id below it. Lookups run in field order, and the
     * first null aborts the whole binding without checking the remaining ids.
     */
    @NonNull
    public static ActivityMainTvBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        // Labelled block: every break jumps past the return to the error path below. The code
        // after the block is reached only through a break, so at that point id holds the lookup
        // that failed.
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById returns null when no view below rootView carries the id. The
            // result type is inferred from the variable, so no explicit cast is written.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.main_btn_connection_background_animation;
            LottieAnimationView mainBtnConnectionBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnConnectionBackgroundAnimation == null) {
                break missingId;
            }

            id = R.id.main_btn_connection_background_selector;
            ImageView mainBtnConnectionBackgroundSelector = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnConnectionBackgroundSelector == null) {
                break missingId;
            }

            id = R.id.main_btn_connection_layout;
            ConstraintLayout mainBtnConnectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnConnectionLayout == null) {
                break missingId;
            }

            id = R.id.main_btn_connection_status_image;
            ImageView mainBtnConnectionStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnConnectionStatusImage == null) {
                break missingId;
            }

            id = R.id.main_btn_connection_status_loader_animation;
            LottieAnimationView mainBtnConnectionStatusLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnConnectionStatusLoaderAnimation == null) {
                break missingId;
            }

            id = R.id.main_btn_to_server;
            // Looked up as a plain View because it is the root of an included layout. The typed
            // binding is built on the next step.
            View mainBtnToServer = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnToServer == null) {
                break missingId;
            }
            // Any exception from ServerMainItemBinding.bind passes straight out of this method,
            // because only null lookup results here lead to the missing-id report.
            ServerMainItemBinding binding_mainBtnToServer = ServerMainItemBinding.bind(mainBtnToServer);

            id = R.id.main_content_layout;
            ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainContentLayout == null) {
                break missingId;
            }

            id = R.id.main_content_tariff_main_text;
            TextView mainContentTariffMainText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTariffMainText == null) {
                break missingId;
            }

            id = R.id.main_content_tariff_name_text;
            TextView mainContentTariffNameText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTariffNameText == null) {
                break missingId;
            }

            id = R.id.main_content_tariff_view;
            LinearLayout mainContentTariffView = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTariffView == null) {
                break missingId;
            }

            id = R.id.main_content_top_layout;
            ConstraintLayout mainContentTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTopLayout == null) {
                break missingId;
            }

            id = R.id.main_content_top_secure_text;
            TextView mainContentTopSecureText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTopSecureText == null) {
                break missingId;
            }

            id = R.id.main_content_top_speed_text;
            TextView mainContentTopSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTopSpeedText == null) {
                break missingId;
            }

            id = R.id.main_content_top_status_text;
            TextView mainContentTopStatusText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTopStatusText == null) {
                break missingId;
            }

            id = R.id.main_content_top_timer_text;
            TextView mainContentTopTimerText = ViewBindings.findChildViewById(rootView, id);
            if (mainContentTopTimerText == null) {
                break missingId;
            }

            id = R.id.main_loader_layout;
            ConstraintLayout mainLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLoaderLayout == null) {
                break missingId;
            }

            id = R.id.main_new_tariff_layout;
            ConstraintLayout mainNewTariffLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainNewTariffLayout == null) {
                break missingId;
            }

            id = R.id.main_offer_button;
            Button mainOfferButton = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferButton == null) {
                break missingId;
            }

            id = R.id.main_offer_close;
            ImageButton mainOfferClose = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferClose == null) {
                break missingId;
            }

            id = R.id.main_offer_discount;
            TextView mainOfferDiscount = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferDiscount == null) {
                break missingId;
            }

            id = R.id.main_offer_image;
            ImageView mainOfferImage = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferImage == null) {
                break missingId;
            }

            id = R.id.main_offer_layout;
            ConstraintLayout mainOfferLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferLayout == null) {
                break missingId;
            }

            id = R.id.main_offer_layout_blocker;
            ConstraintLayout mainOfferLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferLayoutBlocker == null) {
                break missingId;
            }

            id = R.id.main_offer_layout_content;
            ConstraintLayout mainOfferLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferLayoutContent == null) {
                break missingId;
            }

            id = R.id.main_offer_layout_inner;
            ConstraintLayout mainOfferLayoutInner = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferLayoutInner == null) {
                break missingId;
            }

            id = R.id.main_offer_text;
            TextView mainOfferText = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferText == null) {
                break missingId;
            }

            id = R.id.main_offer_timer;
            TextView mainOfferTimer = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferTimer == null) {
                break missingId;
            }

            id = R.id.main_offer_title;
            TextView mainOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainOfferTitle == null) {
                break missingId;
            }

            id = R.id.main_tap_bar;
            ConstraintLayout mainTapBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTapBar == null) {
                break missingId;
            }

            id = R.id.main_tap_bar_view;
            View mainTapBarView = ViewBindings.findChildViewById(rootView, id);
            if (mainTapBarView == null) {
                break missingId;
            }
            // As with main_btn_to_server, the included tap bar view is bound through its own
            // binding. A failure inside that call is not turned into this method's missing-id
            // message.
            TapBarMenuTvBinding binding_mainTapBarView = TapBarMenuTvBinding.bind(mainTapBarView);

            // Last required lookup. Reaching the return below means all 33 child lookups returned
            // a view.
            id = R.id.new_tariff_layout_blocker;
            ConstraintLayout newTariffLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
            if (newTariffLayoutBlocker == null) {
                break missingId;
            }

            // rootView is cast twice, once for rootView_ and once for the public rootView field.
            // If the layout root is not a ConstraintLayout, the cast throws ClassCastException
            // here, after every child lookup has already passed.
            return new ActivityMainTvBinding((ConstraintLayout) rootView, constraintLayout,
                    constraintLayout2, mainBtnConnectionBackgroundAnimation,
                    mainBtnConnectionBackgroundSelector, mainBtnConnectionLayout,
                    mainBtnConnectionStatusImage, mainBtnConnectionStatusLoaderAnimation,
                    binding_mainBtnToServer, mainContentLayout, mainContentTariffMainText,
                    mainContentTariffNameText, mainContentTariffView, mainContentTopLayout,
                    mainContentTopSecureText, mainContentTopSpeedText, mainContentTopStatusText,
                    mainContentTopTimerText, mainLoaderLayout, mainNewTariffLayout,
                    mainOfferButton, mainOfferClose, mainOfferDiscount, mainOfferImage,
                    mainOfferLayout, mainOfferLayoutBlocker, mainOfferLayoutContent,
                    mainOfferLayoutInner, mainOfferText, mainOfferTimer, mainOfferTitle,
                    mainTapBar, binding_mainTapBarView, newTariffLayoutBlocker,
                    (ConstraintLayout) rootView);
        }
        // Turns the numeric id left by the failing lookup into its full resource name. For
        // example, if main_offer_timer is absent, every earlier lookup succeeded and id was set to
        // R.id.main_offer_timer just before its null check. getResourceName then gives a name of
        // the form package:id/main_offer_timer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that name, so callers see the first missing view in lookup order;
        // ids after it were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
