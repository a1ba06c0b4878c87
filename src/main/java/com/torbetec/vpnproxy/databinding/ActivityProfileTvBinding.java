/*
 * Wraps the inflated activity_profile_tv layout and gives callers typed references to its views,
 * so screen code never looks views up by id itself. Both inflate methods inflate the layout and
 * pass the new root to bind, which can also be used alone on a tree inflated elsewhere. bind looks
 * up each required child id in a fixed order. It builds the object through the private constructor
 * only when every lookup succeeds. The first null lookup stops the chain and becomes a
 * NullPointerException naming that id, so a binding is either complete or never created.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, so a binding always describes the one view tree it was bound to. Two entries are
 * not views but nested binding objects built from included layouts. To bind a different tree,
 * create a new instance through bind or inflate.
 */
public final class ActivityProfileTvBinding {

    /**
     * Returned by getRoot. bind passes the same cast ConstraintLayout here and to rootView, so
     * both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Like each view field below, bind assigns this only after its lookup returned non-null, which
     * is what the NonNull annotation relies on.
     */
    @NonNull
    public final LinearLayout profileAboutLinearlayout;

    @NonNull
    public final TextView profileActivityFreeTariffInfo;

    @NonNull
    public final ConstraintLayout profileAfterDarkLayout;

    @NonNull
    public final ConstraintLayout profileAuthorizedEmailLayout;

    @NonNull
    public final ConstraintLayout profileBottomConstraitlayout;

    @NonNull
    public final Button profileEnterByEmailButton;

    /**
     * Despite the Linearlayout name, this holds a ButtonEnterByGoogleBinding, not a view. bind
     * finds the view with id profile_enter_by_google_linearlayout and wraps it with that class's
     * own bind, so anything inside that include is reached through this object.
     */
    @NonNull
    public final ButtonEnterByGoogleBinding profileEnterByGoogleLinearlayout;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final ImageView profileIconOutline;

    @NonNull
    public final ConstraintLayout profileNotAuthorizedEmailLayout;

    @NonNull
    public final ConstraintLayout profilePremiumLayout;

    @NonNull
    public final TextView profilePremiumLayoutFirstLine;

    @NonNull
    public final ImageView profilePremiumLayoutIcon;

    @NonNull
    public final TextView profilePremiumLayoutSecondLine;

    @NonNull
    public final TextView profilePremiumLayoutThirdLine;

    @NonNull
    public final Button profilePremiumLayoutToTariffs;

    @NonNull
    public final ConstraintLayout profilePremiumOffer;

    @NonNull
    public final TextView profileProfileText;

    @NonNull
    public final LinearLayout profileRateUsLinearlayout;

    @NonNull
    public final Button profileSignOutButton;

    @NonNull
    public final ConstraintLayout profileTapBar;

    /**
     * Also a nested binding rather than a view. It wraps the view found under
     * profile_tap_bar_view, while profileTapBar above is the separate ConstraintLayout with id
     * profile_tap_bar.
     */
    @NonNull
    public final TapBarMenuTvBinding profileTapBarView;

    @NonNull
    public final TextView profileTariffName;

    @NonNull
    public final TextView profileTariffNameFree;

    @NonNull
    public final TextView profileUserEmailNotApprovedTextview;

    @NonNull
    public final TextView profileUserEmailTextFirst;

    @NonNull
    public final TextView profileUserEmailTextview;

    @NonNull
    public final ConstraintLayout profileWrapDarkLayout;

    /**
     * Public field holding the identical object to the private root. Code may read either one, and
     * they stay equal only because bind passes the same cast value for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Many parameters share a type, ConstraintLayout and TextView especially, so two
     * arguments swapped in the call from bind would still compile. The argument order there must
     * match this parameter list exactly.
     */
    private ActivityProfileTvBinding(@NonNull ConstraintLayout root,
                                     @NonNull LinearLayout profileAboutLinearlayout,
                                     @NonNull TextView profileActivityFreeTariffInfo,
                                     @NonNull ConstraintLayout profileAfterDarkLayout,
                                     @NonNull ConstraintLayout profileAuthorizedEmailLayout,
                                     @NonNull ConstraintLayout profileBottomConstraitlayout,
                                     @NonNull Button profileEnterByEmailButton,
                                     @NonNull ButtonEnterByGoogleBinding profileEnterByGoogleLinearlayout,
                                     @NonNull ImageView profileIcon,
                                     @NonNull ImageView profileIconOutline,
                                     @NonNull ConstraintLayout profileNotAuthorizedEmailLayout,
                                     @NonNull ConstraintLayout profilePremiumLayout,
                                     @NonNull TextView profilePremiumLayoutFirstLine,
                                     @NonNull ImageView profilePremiumLayoutIcon,
                                     @NonNull TextView profilePremiumLayoutSecondLine,
                                     @NonNull TextView profilePremiumLayoutThirdLine,
                                     @NonNull Button profilePremiumLayoutToTariffs,
                                     @NonNull ConstraintLayout profilePremiumOffer,
                                     @NonNull TextView profileProfileText,
                                     @NonNull LinearLayout profileRateUsLinearlayout,
                                     @NonNull Button profileSignOutButton,
                                     @NonNull ConstraintLayout profileTapBar,
                                     @NonNull TapBarMenuTvBinding profileTapBarView,
                                     @NonNull TextView profileTariffName,
                                     @NonNull TextView profileTariffNameFree,
                                     @NonNull TextView profileUserEmailNotApprovedTextview,
                                     @NonNull TextView profileUserEmailTextFirst,
                                     @NonNull TextView profileUserEmailTextview,
                                     @NonNull ConstraintLayout profileWrapDarkLayout,
                                     @NonNull ConstraintLayout rootView) {
        // Plain reference copies: the constructor does no checks of its own and relies on bind
        // having found every view.
        this.root = root;
        this.profileAboutLinearlayout = profileAboutLinearlayout;
        this.profileActivityFreeTariffInfo = profileActivityFreeTariffInfo;
        this.profileAfterDarkLayout = profileAfterDarkLayout;
        this.profileAuthorizedEmailLayout = profileAuthorizedEmailLayout;
        this.profileBottomConstraitlayout = profileBottomConstraitlayout;
        this.profileEnterByEmailButton = profileEnterByEmailButton;
        this.profileEnterByGoogleLinearlayout = profileEnterByGoogleLinearlayout;
        this.profileIcon = profileIcon;
        this.profileIconOutline = profileIconOutline;
        this.profileNotAuthorizedEmailLayout = profileNotAuthorizedEmailLayout;
        this.profilePremiumLayout = profilePremiumLayout;
        this.profilePremiumLayoutFirstLine = profilePremiumLayoutFirstLine;
        this.profilePremiumLayoutIcon = profilePremiumLayoutIcon;
        this.profilePremiumLayoutSecondLine = profilePremiumLayoutSecondLine;
        this.profilePremiumLayoutThirdLine = profilePremiumLayoutThirdLine;
        this.profilePremiumLayoutToTariffs = profilePremiumLayoutToTariffs;
        this.profilePremiumOffer = profilePremiumOffer;
        this.profileProfileText = profileProfileText;
        this.profileRateUsLinearlayout = profileRateUsLinearlayout;
        this.profileSignOutButton = profileSignOutButton;
        this.profileTapBar = profileTapBar;
        this.profileTapBarView = profileTapBarView;
        this.profileTariffName = profileTariffName;
        this.profileTariffNameFree = profileTariffNameFree;
        this.profileUserEmailNotApprovedTextview = profileUserEmailNotApprovedTextview;
        this.profileUserEmailTextFirst = profileUserEmailTextFirst;
        this.profileUserEmailTextview = profileUserEmailTextview;
        this.profileWrapDarkLayout = profileWrapDarkLayout;
        // Gets the same object as root, because bind passes the cast rootView in both the first
        // and the last position.
        this.rootView = rootView;
    }

    /**
     * Top of the bound tree: the view that inflate produced, or the view that was handed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller attaches it.
     */
    @NonNull
    public static ActivityProfileTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the one combination where the
        // three-argument form accepts a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_profile_tv, optionally adds the new root to parent, then binds it.
     */
    @NonNull
    public static ActivityProfileTvBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed so the inflater can build layout params that suit it, but attachToRoot
        // stays false. The inflater therefore returns the layout's own root, not parent, which is
        // what bind needs. Attaching is done separately just below.
        View root = inflater.inflate(AppResources.layout.activity_profile_tv, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The view is attached before bind runs, so if bind then throws, the view has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so a missing-view error here means the layout
        // resource lacks one of the required ids.
        return bind(root);
    }

    /**
     * Builds a binding over an existing tree whose root must be a ConstraintLayout. Each step
     * stores the next id in id, searches below rootView for it, and nests the rest of the work
     * inside a null check. findChildViewById is generic, so the match is cast to the local's
     * declared type. A view of another class under a required id therefore fails with
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ActivityProfileTvBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and never after it, so when a lookup fails it still
        // holds the id that was not found. The error code after the nesting depends on this.
        int id = AppResources.id.profile_about_linearlayout;
        // findChildViewById searches only the descendants of rootView, not rootView itself, and
        // checks its children in order, so the first match wins. It returns null when no
        // descendant has the id, and also when rootView is not a ViewGroup.
        LinearLayout profileAboutLinearlayout = ViewBindings.findChildViewById(rootView, id);
        if (profileAboutLinearlayout != null) {
            id = AppResources.id.profile_activity_free_tariff_info;
            TextView profileActivityFreeTariffInfo = ViewBindings.findChildViewById(rootView, id);
            if (profileActivityFreeTariffInfo != null) {
                id = AppResources.id.profile_after_dark_layout;
                ConstraintLayout profileAfterDarkLayout = ViewBindings.findChildViewById(rootView, id);
                if (profileAfterDarkLayout != null) {
                    id = AppResources.id.profile_authorized_email_layout;
                    ConstraintLayout profileAuthorizedEmailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (profileAuthorizedEmailLayout != null) {
                        id = AppResources.id.profile_bottom_constraitlayout;
                        ConstraintLayout profileBottomConstraitlayout = ViewBindings.findChildViewById(rootView, id);
                        if (profileBottomConstraitlayout != null) {
                            id = AppResources.id.profile_enter_by_email_button;
                            Button profileEnterByEmailButton = ViewBindings.findChildViewById(rootView, id);
                            if (profileEnterByEmailButton != null) {
                                id = AppResources.id.profile_enter_by_google_linearlayout;
                                // The included layout's root is fetched as a plain View. It is
                                // handed to ButtonEnterByGoogleBinding.bind on the next line, and
                                // the constructor receives that binding, not the view.
                                View profileEnterByGoogleView = ViewBindings.findChildViewById(rootView, id);
                                if (profileEnterByGoogleView != null) {
                                    // The nested bind runs before the lookups below it, so
                                    // whatever it does with its view happens ahead of the checks
                                    // for later ids.
                                    ButtonEnterByGoogleBinding profileEnterByGoogleLinearlayout = ButtonEnterByGoogleBinding.bind(profileEnterByGoogleView);
                                    id = AppResources.id.profile_icon;
                                    ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (profileIcon != null) {
                                        id = AppResources.id.profile_icon_outline;
                                        ImageView profileIconOutline = ViewBindings.findChildViewById(rootView, id);
                                        if (profileIconOutline != null) {
                                            id = AppResources.id.profile_not_authorized_email_layout;
                                            ConstraintLayout profileNotAuthorizedEmailLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (profileNotAuthorizedEmailLayout != null) {
                                                id = AppResources.id.profile_premium_layout;
                                                ConstraintLayout profilePremiumLayout = ViewBindings.findChildViewById(rootView, id);
                                                // The premium block's lookups follow. Their order
                                                // matters only for which id gets reported when
                                                // several are missing at once.
                                                if (profilePremiumLayout != null) {
                                                    id = AppResources.id.profile_premium_layout_first_line;
                                                    TextView profilePremiumLayoutFirstLine = ViewBindings.findChildViewById(rootView, id);
                                                    if (profilePremiumLayoutFirstLine != null) {
                                                        id = AppResources.id.profile_premium_layout_icon;
                                                        ImageView profilePremiumLayoutIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (profilePremiumLayoutIcon != null) {
                                                            id = AppResources.id.profile_premium_layout_second_line;
                                                            TextView profilePremiumLayoutSecondLine = ViewBindings.findChildViewById(rootView, id);
                                                            if (profilePremiumLayoutSecondLine != null) {
                                                                id = AppResources.id.profile_premium_layout_third_line;
                                                                TextView profilePremiumLayoutThirdLine = ViewBindings.findChildViewById(rootView, id);
                                                                if (profilePremiumLayoutThirdLine != null) {
                                                                    id = AppResources.id.profile_premium_layout_to_tariffs;
                                                                    Button profilePremiumLayoutToTariffs = ViewBindings.findChildViewById(rootView, id);
                                                                    if (profilePremiumLayoutToTariffs != null) {
                                                                        id = AppResources.id.profile_premium_offer;
                                                                        ConstraintLayout profilePremiumOffer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (profilePremiumOffer != null) {
                                                                            id = AppResources.id.profile_profile_text;
                                                                            TextView profileProfileText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (profileProfileText != null) {
                                                                                id = AppResources.id.profile_rate_us_linearlayout;
                                                                                LinearLayout profileRateUsLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (profileRateUsLinearlayout != null) {
                                                                                    id = AppResources.id.profile_sign_out_button;
                                                                                    Button profileSignOutButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profileSignOutButton != null) {
                                                                                        id = AppResources.id.profile_tap_bar;
                                                                                        ConstraintLayout profileTapBar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (profileTapBar != null) {
                                                                                            id = AppResources.id.profile_tap_bar_view;
                                                                                            // Same pattern as the Google entry: the tap bar
                                                                                            // include is found as a View and wrapped by
                                                                                            // TapBarMenuTvBinding.bind. The constructor receives
                                                                                            // that binding under the name profileTapBarView.
                                                                                            View profileTapBarView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (profileTapBarView != null) {
                                                                                                TapBarMenuTvBinding profileTapBarBinding = TapBarMenuTvBinding.bind(profileTapBarView);
                                                                                                id = AppResources.id.profile_tariff_name;
                                                                                                TextView profileTariffName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (profileTariffName != null) {
                                                                                                    id = AppResources.id.profile_tariff_name_free;
                                                                                                    TextView profileTariffNameFree = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (profileTariffNameFree != null) {
                                                                                                        id = AppResources.id.profile_user_email_not_approved_textview;
                                                                                                        TextView profileUserEmailNotApprovedTextview = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (profileUserEmailNotApprovedTextview != null) {
                                                                                                            id = AppResources.id.profile_user_email_text_first;
                                                                                                            TextView profileUserEmailTextFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (profileUserEmailTextFirst != null) {
                                                                                                                id = AppResources.id.profile_user_email_textview;
                                                                                                                TextView profileUserEmailTextview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (profileUserEmailTextview != null) {
                                                                                                                    id = AppResources.id.profile_wrap_dark_layout;
                                                                                                                    ConstraintLayout profileWrapDarkLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    // Last required lookup: getting inside this check
                                                                                                                    // means every earlier one succeeded.
                                                                                                                    if (profileWrapDarkLayout != null) {
                                                                                                                        // rootView is cast to ConstraintLayout for both the
                                                                                                                        // root and the rootView arguments. The cast runs
                                                                                                                        // only after every child was found, so a root of
                                                                                                                        // another class that still contains all the ids ends
                                                                                                                        // in ClassCastException here, not the missing-view
                                                                                                                        // error.
                                                                                                                        return new ActivityProfileTvBinding(
                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                profileAboutLinearlayout,
                                                                                                                                profileActivityFreeTariffInfo,
                                                                                                                                profileAfterDarkLayout,
                                                                                                                                profileAuthorizedEmailLayout,
                                                                                                                                profileBottomConstraitlayout,
                                                                                                                                profileEnterByEmailButton,
                                                                                                                                profileEnterByGoogleLinearlayout,
                                                                                                                                profileIcon,
                                                                                                                                profileIconOutline,
                                                                                                                                profileNotAuthorizedEmailLayout,
                                                                                                                                profilePremiumLayout,
                                                                                                                                profilePremiumLayoutFirstLine,
                                                                                                                                profilePremiumLayoutIcon,
                                                                                                                                profilePremiumLayoutSecondLine,
                                                                                                                                profilePremiumLayoutThirdLine,
                                                                                                                                profilePremiumLayoutToTariffs,
                                                                                                                                profilePremiumOffer,
                                                                                                                                profileProfileText,
                                                                                                                                profileRateUsLinearlayout,
                                                                                                                                profileSignOutButton,
                                                                                                                                profileTapBar,
                                                                                                                                profileTapBarBinding,
                                                                                                                                profileTariffName,
                                                                                                                                profileTariffNameFree,
                                                                                                                                profileUserEmailNotApprovedTextview,
                                                                                                                                profileUserEmailTextFirst,
                                                                                                                                profileUserEmailTextview,
                                                                                                                                profileWrapDarkLayout,
                                                                                                                                (ConstraintLayout) rootView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still names that view. For example,
        // if the layout lacks profile_icon, every check before it passes and id was last set to
        // profile_icon. getResourceName then gives the full name ending in id/profile_icon, which
        // is appended to the message. A rootView that is not a ViewGroup fails at the first check,
        // so its message names profile_about_linearlayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate always get a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
