/*
 * Holds typed references to the views of the activity_profile layout, so callers read them as
 * fields instead of looking each one up by id. An instance comes from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or from calling bind directly on a
 * tree that is already inflated. bind walks a fixed sequence of 32 ids under the root and throws
 * at the first id with no matching view. If every id is found, it hands all the views to the
 * private constructor in one call. Two of the entries are themselves bindings built from a child
 * view, and the root is stored under two fields. Every field is final and set once, so an instance
 * does not change after construction.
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

import com.torbetec.vpnproxy.R;

/**
 * Holder with one field per required view. The constructor is private, so the only way to get an
 * instance is through bind or one of the inflate factories, which route through bind.
 */
public final class ActivityProfileBinding {
   @NonNull
   public final LinearLayout profileAboutLinearlayout;
   @NonNull
   public final TextView profileActivityFreeTariffInfo;
   @NonNull
   public final TextView profileActivityToPremiumOffer;
   @NonNull
   public final ConstraintLayout profileAfterDarkLayout;
   @NonNull
   public final ConstraintLayout profileAuthorizedEmailLayout;
   @NonNull
   public final ConstraintLayout profileBottomConstraitlayout;
   @NonNull
   public final Button profileEnterByEmailButton;
   /**
    * This field is not a raw view. bind passes the child found under
    * profile_enter_by_google_linearlayout to ButtonEnterByGoogleBinding.bind and keeps the binding
    * that call returns, so the views inside it are reached through that binding's own fields.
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
   public final LinearLayout profileReportLinearlayout;
   @NonNull
   public final LinearLayout profileRoutingLinearlayout;
   @NonNull
   public final Button profileSignOutButton;
   @NonNull
   public final ConstraintLayout profileTapBar;
   /**
    * This field is a nested binding, not the view itself. bind hands the child found under
    * profile_tap_bar_view to TapBarMenuBinding.bind and stores the result here.
    */
   @NonNull
   public final TapBarMenuBinding profileTapBarView;
   @NonNull
   public final TextView profileTariffName;
   @NonNull
   public final TextView profileTariffNameFree;
   @NonNull
   public final LinearLayout profileTelegramLinearlayout;
   @NonNull
   public final TextView profileUserEmailNotApprovedTextview;
   @NonNull
   public final TextView profileUserEmailTextFirst;
   @NonNull
   public final TextView profileUserEmailTextview;
   @NonNull
   public final ConstraintLayout profileWrapDarkLayout;
   /**
    * Public reference to the root. bind passes the same rootLayout object both here and to
    * rootView_, so for an instance built by bind, both fields point at one view.
    */
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Backs getRoot. It is set from the constructor's first parameter, which bind fills with the
    * same object it passes as the last.
    */
   @NonNull
   private final ConstraintLayout rootView_;

   /**
    * Private, so every instance passes through bind, which only calls this after each argument was
    * found and is non-null. The parameter order must match the single call in bind exactly. Many
    * parameters share a type (TextView, ConstraintLayout, LinearLayout), so swapping two of the
    * same type would still compile and would wire the wrong view to a field without any error.
    */
   private ActivityProfileBinding(@NonNull ConstraintLayout rootView_, @NonNull LinearLayout profileAboutLinearlayout,
                                  @NonNull TextView profileActivityFreeTariffInfo, @NonNull TextView profileActivityToPremiumOffer,
                                  @NonNull ConstraintLayout profileAfterDarkLayout, @NonNull ConstraintLayout profileAuthorizedEmailLayout,
                                  @NonNull ConstraintLayout profileBottomConstraitlayout, @NonNull Button profileEnterByEmailButton,
                                  @NonNull ButtonEnterByGoogleBinding profileEnterByGoogleLinearlayout, @NonNull ImageView profileIcon,
                                  @NonNull ImageView profileIconOutline, @NonNull ConstraintLayout profileNotAuthorizedEmailLayout,
                                  @NonNull ConstraintLayout profilePremiumLayout, @NonNull TextView profilePremiumLayoutFirstLine,
                                  @NonNull ImageView profilePremiumLayoutIcon, @NonNull TextView profilePremiumLayoutSecondLine,
                                  @NonNull TextView profilePremiumLayoutThirdLine, @NonNull Button profilePremiumLayoutToTariffs,
                                  @NonNull ConstraintLayout profilePremiumOffer, @NonNull TextView profileProfileText,
                                  @NonNull LinearLayout profileRateUsLinearlayout, @NonNull LinearLayout profileReportLinearlayout,
                                  @NonNull LinearLayout profileRoutingLinearlayout, @NonNull Button profileSignOutButton,
                                  @NonNull ConstraintLayout profileTapBar, @NonNull TapBarMenuBinding profileTapBarView,
                                  @NonNull TextView profileTariffName, @NonNull TextView profileTariffNameFree,
                                  @NonNull LinearLayout profileTelegramLinearlayout, @NonNull TextView profileUserEmailNotApprovedTextview,
                                  @NonNull TextView profileUserEmailTextFirst, @NonNull TextView profileUserEmailTextview,
                                  @NonNull ConstraintLayout profileWrapDarkLayout, @NonNull ConstraintLayout rootView) {
      this.rootView_ = rootView_;
      this.profileAboutLinearlayout = profileAboutLinearlayout;
      this.profileActivityFreeTariffInfo = profileActivityFreeTariffInfo;
      this.profileActivityToPremiumOffer = profileActivityToPremiumOffer;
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
      this.profileReportLinearlayout = profileReportLinearlayout;
      this.profileRoutingLinearlayout = profileRoutingLinearlayout;
      this.profileSignOutButton = profileSignOutButton;
      this.profileTapBar = profileTapBar;
      this.profileTapBarView = profileTapBarView;
      this.profileTariffName = profileTariffName;
      this.profileTariffNameFree = profileTariffNameFree;
      this.profileTelegramLinearlayout = profileTelegramLinearlayout;
      this.profileUserEmailNotApprovedTextview = profileUserEmailNotApprovedTextview;
      this.profileUserEmailTextFirst = profileUserEmailTextFirst;
      this.profileUserEmailTextview = profileUserEmailTextview;
      this.profileWrapDarkLayout = profileWrapDarkLayout;
      // rootView receives the last argument, while rootView_ receives the first. bind supplies
      // rootLayout in both positions.
      this.rootView = rootView;
   }

   /**
    * Resolves every required view under rootView, one nested if per id, in a fixed order. Each
    * step stores the id in the shared variable before looking it up. When a lookup returns null,
    * control falls out of all the nested blocks, and id still names the view that was missing. For
    * example, if profile_icon is absent, all eight earlier checks pass and id was last set to
    * R.id.profile_icon. Control then drops to the throw, and the message ends with that resource's
    * name. The later ids are never tried, so only the first absent view is reported, even if
    * several are missing.
    */
   @NonNull
   public static ActivityProfileBinding bind(@NonNull View rootView) {
      int id = R.id.profile_about_linearlayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id. The result is cast to the declared type at
      // this assignment. So a view that has the id but a different class fails with
      // ClassCastException rather than taking the null path.
      LinearLayout profileAboutLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutLinearlayout != null) {
         id = R.id.profile_activity_free_tariff_info;
         TextView profileActivityFreeTariffInfo = ViewBindings.findChildViewById(rootView, id);
         if (profileActivityFreeTariffInfo != null) {
            id = R.id.profile_activity_to_premium_offer;
            TextView profileActivityToPremiumOffer = ViewBindings.findChildViewById(rootView, id);
            if (profileActivityToPremiumOffer != null) {
               id = R.id.profile_after_dark_layout;
               ConstraintLayout profileAfterDarkLayout = ViewBindings.findChildViewById(rootView, id);
               if (profileAfterDarkLayout != null) {
                  id = R.id.profile_authorized_email_layout;
                  ConstraintLayout profileAuthorizedEmailLayout = ViewBindings.findChildViewById(rootView, id);
                  if (profileAuthorizedEmailLayout != null) {
                     id = R.id.profile_bottom_constraitlayout;
                     ConstraintLayout profileBottomConstraitlayout = ViewBindings.findChildViewById(rootView, id);
                     if (profileBottomConstraitlayout != null) {
                        id = R.id.profile_enter_by_email_button;
                        Button profileEnterByEmailButton = ViewBindings.findChildViewById(rootView, id);
                        if (profileEnterByEmailButton != null) {
                           id = R.id.profile_enter_by_google_linearlayout;
                           // Looked up as a plain View because the field stores a nested binding
                           // rather than this view. A null here takes the same missing-view path
                           // as any other id.
                           View googleButtonView = ViewBindings.findChildViewById(rootView, id);
                           if (googleButtonView != null) {
                              // The nested binding is created inside this branch, before
                              // profile_icon is looked up. So its bind runs even when a later id
                              // turns out to be missing and the whole call ends in the throw
                              // below.
                              ButtonEnterByGoogleBinding googleButtonBinding = ButtonEnterByGoogleBinding.bind(googleButtonView);
                              id = R.id.profile_icon;
                              ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
                              if (profileIcon != null) {
                                 id = R.id.profile_icon_outline;
                                 ImageView profileIconOutline = ViewBindings.findChildViewById(rootView, id);
                                 if (profileIconOutline != null) {
                                    id = R.id.profile_not_authorized_email_layout;
                                    ConstraintLayout profileNotAuthorizedEmailLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (profileNotAuthorizedEmailLayout != null) {
                                       id = R.id.profile_premium_layout;
                                       ConstraintLayout profilePremiumLayout = ViewBindings.findChildViewById(rootView, id);
                                       if (profilePremiumLayout != null) {
                                          id = R.id.profile_premium_layout_first_line;
                                          TextView profilePremiumLayoutFirstLine = ViewBindings.findChildViewById(rootView, id);
                                          if (profilePremiumLayoutFirstLine != null) {
                                             id = R.id.profile_premium_layout_icon;
                                             ImageView profilePremiumLayoutIcon = ViewBindings.findChildViewById(rootView, id);
                                             if (profilePremiumLayoutIcon != null) {
                                                id = R.id.profile_premium_layout_second_line;
                                                TextView profilePremiumLayoutSecondLine = ViewBindings.findChildViewById(rootView, id);
                                                if (profilePremiumLayoutSecondLine != null) {
                                                   id = R.id.profile_premium_layout_third_line;
                                                   TextView profilePremiumLayoutThirdLine = ViewBindings.findChildViewById(rootView, id);
                                                   if (profilePremiumLayoutThirdLine != null) {
                                                      id = R.id.profile_premium_layout_to_tariffs;
                                                      Button profilePremiumLayoutToTariffs = ViewBindings.findChildViewById(rootView, id);
                                                      if (profilePremiumLayoutToTariffs != null) {
                                                         id = R.id.profile_premium_offer;
                                                         ConstraintLayout profilePremiumOffer = ViewBindings.findChildViewById(rootView, id);
                                                         if (profilePremiumOffer != null) {
                                                            id = R.id.profile_profile_text;
                                                            TextView profileProfileText = ViewBindings.findChildViewById(rootView, id);
                                                            if (profileProfileText != null) {
                                                               id = R.id.profile_rate_us_linearlayout;
                                                               LinearLayout profileRateUsLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                               if (profileRateUsLinearlayout != null) {
                                                                  id = R.id.profile_report_linearlayout;
                                                                  LinearLayout profileReportLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                                  if (profileReportLinearlayout != null) {
                                                                     id = R.id.profile_routing_linearlayout;
                                                                     LinearLayout profileRoutingLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                                     if (profileRoutingLinearlayout != null) {
                                                                        id = R.id.profile_sign_out_button;
                                                                        Button profileSignOutButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (profileSignOutButton != null) {
                                                                           id = R.id.profile_tap_bar;
                                                                           ConstraintLayout profileTapBar = ViewBindings.findChildViewById(rootView, id);
                                                                           if (profileTapBar != null) {
                                                                              id = R.id.profile_tap_bar_view;
                                                                              // Like the Google button entry, this is fetched as a
                                                                              // plain View and then wrapped. Its non-null check
                                                                              // guards the nested bind call that follows.
                                                                              View tapBarView = ViewBindings.findChildViewById(rootView, id);
                                                                              if (tapBarView != null) {
                                                                                 // Built here, in lookup order, before
                                                                                 // profile_tariff_name is checked. The binding
                                                                                 // object, not tapBarView, is what reaches the
                                                                                 // constructor.
                                                                                 TapBarMenuBinding tapBarBinding = TapBarMenuBinding.bind(tapBarView);
                                                                                 id = R.id.profile_tariff_name;
                                                                                 TextView profileTariffName = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (profileTariffName != null) {
                                                                                    id = R.id.profile_tariff_name_free;
                                                                                    TextView profileTariffNameFree = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profileTariffNameFree != null) {
                                                                                       id = R.id.profile_telegram_linearlayout;
                                                                                       LinearLayout profileTelegramLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (profileTelegramLinearlayout != null) {
                                                                                          id = R.id.profile_user_email_not_approved_textview;
                                                                                          TextView profileUserEmailNotApprovedTextview = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (profileUserEmailNotApprovedTextview != null) {
                                                                                             id = R.id.profile_user_email_text_first;
                                                                                             TextView profileUserEmailTextFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (profileUserEmailTextFirst != null) {
                                                                                                id = R.id.profile_user_email_textview;
                                                                                                TextView profileUserEmailTextview = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (profileUserEmailTextview != null) {
                                                                                                   id = R.id.profile_wrap_dark_layout;
                                                                                                   ConstraintLayout profileWrapDarkLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                   // This is the last of the 32 lookups. Only inside
                                                                                                   // this branch are all required views known to be
                                                                                                   // non-null, which is what the constructor's NonNull
                                                                                                   // parameters rely on.
                                                                                                   if (profileWrapDarkLayout != null) {
                                                                                                      // The root layout is both the binding root and the rootView child
                                                                                                      ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                                                                                                      // The cast just above throws ClassCastException if
                                                                                                      // the root is not a ConstraintLayout. That check
                                                                                                      // happens only after every child was found. The
                                                                                                      // arguments follow the constructor's parameter
                                                                                                      // order, with rootLayout in both the first and the
                                                                                                      // last position, which makes getRoot and the public
                                                                                                      // rootView field return the same object.
                                                                                                      return new ActivityProfileBinding(rootLayout, profileAboutLinearlayout, profileActivityFreeTariffInfo, profileActivityToPremiumOffer, profileAfterDarkLayout, profileAuthorizedEmailLayout, profileBottomConstraitlayout, profileEnterByEmailButton, googleButtonBinding, profileIcon, profileIconOutline, profileNotAuthorizedEmailLayout, profilePremiumLayout, profilePremiumLayoutFirstLine, profilePremiumLayoutIcon, profilePremiumLayoutSecondLine, profilePremiumLayoutThirdLine, profilePremiumLayoutToTariffs, profilePremiumOffer, profileProfileText, profileRateUsLinearlayout, profileReportLinearlayout, profileRoutingLinearlayout, profileSignOutButton, profileTapBar, tapBarBinding, profileTariffName, profileTariffNameFree, profileTelegramLinearlayout, profileUserEmailNotApprovedTextview, profileUserEmailTextFirst, profileUserEmailTextview, profileWrapDarkLayout, rootLayout);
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
               }
            }
         }
      }

      // Reached whenever any lookup returned null. id holds the last value assigned before the
      // failing check, which is the id that was not found. getResourceName turns it into the full
      // package:type/entry form, so the message names the missing id rather than printing a
      // number. If these resources do not know the id, getResourceName throws
      // Resources.NotFoundException instead.
      String missingIdName = rootView.getResources().getResourceName(id);
      // bind never returns null. Every outcome is either a fully populated binding or this
      // exception, so callers do not need a null check on the result.
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   /**
    * Overload for inflating without a parent. It passes null and false, so the root is created
    * detached. With no parent to generate them, the layout_ attributes on the layout's root
    * element are not turned into layout params until the caller adds the view to a container.
    */
   @NonNull
   public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Returns rootView_, the top of the tree that was bound. For an instance built by bind, this is
    * the same object as the rootView field.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView_;
   }

   /**
    * When attachToParent is true, parent must be non-null, because the root is added to it
    * directly below. With attachToParent false, parent may be null and is used only during
    * inflation.
    */
   @NonNull
   public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when attaching. That way inflate returns the
      // layout's own root rather than parent, which is the view bind needs. Passing parent still
      // lets LayoutInflater build layout params that suit that parent's type.
      View root = inflater.inflate(R.layout.activity_profile, parent, false);
      if (attachToParent) {
         // The view is added before bind runs. If a required view is missing, the exception is
         // thrown after the root is already a child of parent.
         parent.addView(root);
      }

      // bind receives the layout's root, not parent. Lookups therefore stay within this layout's
      // subtree, and the getRoot result is the inflated layout.
      return bind(root);
   }
}
