/*
 * Gives typed access to the views of the activity_share layout. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, so every public field of an instance is set and
 * non-null. A missing child aborts bind with a NullPointerException naming the first absent id,
 * and no partial binding is ever returned. shareTapBarView is not a raw view but a nested
 * TapBarMenuBinding built from the tap bar view found by id.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityShareBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public rootView field, because bind
   * passes the root view as both of the first two constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Same view as rootView_ and getRoot(), exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareAuthLayout;

  @NonNull
  public final TextView shareBlockDescription;

  @NonNull
  public final ImageView shareBlockIcon;

  @NonNull
  public final TextView shareBlockTitle;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  /**
   * Like every field here, this is assigned once in the constructor and never reassigned; the
   * class has no setters.
   */
  @NonNull
  public final TextView shareDaysCnt;

  @NonNull
  public final TextView shareDaysCntIncome;

  @NonNull
  public final TextView shareDaysDescription;

  @NonNull
  public final TextView shareDescription;

  @NonNull
  public final Button shareFaqButton;

  @NonNull
  public final TextView shareFaqContent1;

  @NonNull
  public final TextView shareFaqContent1Title;

  @NonNull
  public final TextView shareFaqContent2;

  @NonNull
  public final TextView shareFaqContent2Title;

  @NonNull
  public final TextView shareFaqDescription;

  @NonNull
  public final ConstraintLayout shareFaqLayout;

  @NonNull
  public final ConstraintLayout shareFaqLayoutBlocker;

  @NonNull
  public final ConstraintLayout shareFaqLayoutInner;

  @NonNull
  public final TextView shareFaqTitle;

  @NonNull
  public final ConstraintLayout shareHeaderLayout;

  @NonNull
  public final Button shareMainButton;

  @NonNull
  public final TextView shareReferralsCnt;

  @NonNull
  public final TextView shareReferralsCntIncome;

  @NonNull
  public final TextView shareReferralsDescription;

  @NonNull
  public final ConstraintLayout shareTapBar;

  /**
   * A binding object rather than a View: it is produced by TapBarMenuBinding.bind from the
   * descendant with id share_tap_bar_view, and that layout's own children are reached through it.
   */
  @NonNull
  public final TapBarMenuBinding shareTapBarView;

  @NonNull
  public final TextView shareTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. It just stores references, so the
   * argument order must match the bind call exactly. Swapping two arguments of the same type, such
   * as two TextViews, would still compile but would put views in the wrong fields.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout shareAuthLayout,
      @NonNull TextView shareBlockDescription, @NonNull ImageView shareBlockIcon,
      @NonNull TextView shareBlockTitle, @NonNull ConstraintLayout shareContentLayout,
      @NonNull TextView shareDaysCnt, @NonNull TextView shareDaysCntIncome,
      @NonNull TextView shareDaysDescription, @NonNull TextView shareDescription,
      @NonNull Button shareFaqButton, @NonNull TextView shareFaqContent1,
      @NonNull TextView shareFaqContent1Title, @NonNull TextView shareFaqContent2,
      @NonNull TextView shareFaqContent2Title, @NonNull TextView shareFaqDescription,
      @NonNull ConstraintLayout shareFaqLayout, @NonNull ConstraintLayout shareFaqLayoutBlocker,
      @NonNull ConstraintLayout shareFaqLayoutInner, @NonNull TextView shareFaqTitle,
      @NonNull ConstraintLayout shareHeaderLayout, @NonNull Button shareMainButton,
      @NonNull TextView shareReferralsCnt, @NonNull TextView shareReferralsCntIncome,
      @NonNull TextView shareReferralsDescription, @NonNull ConstraintLayout shareTapBar,
      @NonNull TapBarMenuBinding shareTapBarView, @NonNull TextView shareTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.shareAuthLayout = shareAuthLayout;
    this.shareBlockDescription = shareBlockDescription;
    this.shareBlockIcon = shareBlockIcon;
    this.shareBlockTitle = shareBlockTitle;
    this.shareContentLayout = shareContentLayout;
    this.shareDaysCnt = shareDaysCnt;
    this.shareDaysCntIncome = shareDaysCntIncome;
    this.shareDaysDescription = shareDaysDescription;
    this.shareDescription = shareDescription;
    this.shareFaqButton = shareFaqButton;
    this.shareFaqContent1 = shareFaqContent1;
    this.shareFaqContent1Title = shareFaqContent1Title;
    this.shareFaqContent2 = shareFaqContent2;
    this.shareFaqContent2Title = shareFaqContent2Title;
    this.shareFaqDescription = shareFaqDescription;
    this.shareFaqLayout = shareFaqLayout;
    this.shareFaqLayoutBlocker = shareFaqLayoutBlocker;
    this.shareFaqLayoutInner = shareFaqLayoutInner;
    this.shareFaqTitle = shareFaqTitle;
    this.shareHeaderLayout = shareHeaderLayout;
    this.shareMainButton = shareMainButton;
    this.shareReferralsCnt = shareReferralsCnt;
    this.shareReferralsCntIncome = shareReferralsCntIncome;
    this.shareReferralsDescription = shareReferralsDescription;
    this.shareTapBar = shareTapBar;
    this.shareTapBarView = shareTapBarView;
    this.shareTitle = shareTitle;
  }

  /**
   * Returns the top-level ConstraintLayout the binding was built from: the view inflate created,
   * or the view passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes can be turned into
   * matching LayoutParams. Attachment is done here with addView instead, so bind always receives
   * the inflated root rather than the parent. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that is missing. For example, if
   * share_auth_layout and share_block_description exist but share_block_icon does not, the third
   * lookup breaks out, and the message names share_block_icon even if later views are missing too.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id whose lookup returned
    // null, and the error path can report it.
    int id;
    // Labeled block: every break jumps past the return to the error path. Finishing the block
    // normally never reaches that path, because the block ends with a return.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-id error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.share_auth_layout;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Its generic result is cast to the declared type, so a view of another class with this id
      // raises ClassCastException instead of being reported as missing.
      ConstraintLayout shareAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAuthLayout == null) {
        break missingId;
      }

      id = AppResources.id.share_block_description;
      TextView shareBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockDescription == null) {
        break missingId;
      }

      id = AppResources.id.share_block_icon;
      ImageView shareBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockIcon == null) {
        break missingId;
      }

      id = AppResources.id.share_block_title;
      TextView shareBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockTitle == null) {
        break missingId;
      }

      id = AppResources.id.share_content_layout;
      ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.share_days_cnt;
      TextView shareDaysCnt = ViewBindings.findChildViewById(rootView, id);
      if (shareDaysCnt == null) {
        break missingId;
      }

      id = AppResources.id.share_days_cnt_income;
      TextView shareDaysCntIncome = ViewBindings.findChildViewById(rootView, id);
      if (shareDaysCntIncome == null) {
        break missingId;
      }

      id = AppResources.id.share_days_description;
      TextView shareDaysDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareDaysDescription == null) {
        break missingId;
      }

      id = AppResources.id.share_description;
      TextView shareDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareDescription == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_button;
      Button shareFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqButton == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_content_1;
      TextView shareFaqContent1 = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqContent1 == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_content_1_title;
      TextView shareFaqContent1Title = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqContent1Title == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_content_2;
      TextView shareFaqContent2 = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqContent2 == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_content_2_title;
      TextView shareFaqContent2Title = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqContent2Title == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_description;
      TextView shareFaqDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqDescription == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_layout;
      ConstraintLayout shareFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqLayout == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_layout_blocker;
      ConstraintLayout shareFaqLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqLayoutBlocker == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_layout_inner;
      ConstraintLayout shareFaqLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqLayoutInner == null) {
        break missingId;
      }

      id = AppResources.id.share_faq_title;
      TextView shareFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareFaqTitle == null) {
        break missingId;
      }

      id = AppResources.id.share_header_layout;
      ConstraintLayout shareHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderLayout == null) {
        break missingId;
      }

      id = AppResources.id.share_main_button;
      Button shareMainButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMainButton == null) {
        break missingId;
      }

      id = AppResources.id.share_referrals_cnt;
      TextView shareReferralsCnt = ViewBindings.findChildViewById(rootView, id);
      if (shareReferralsCnt == null) {
        break missingId;
      }

      id = AppResources.id.share_referrals_cnt_income;
      TextView shareReferralsCntIncome = ViewBindings.findChildViewById(rootView, id);
      if (shareReferralsCntIncome == null) {
        break missingId;
      }

      id = AppResources.id.share_referrals_description;
      TextView shareReferralsDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareReferralsDescription == null) {
        break missingId;
      }

      id = AppResources.id.share_tap_bar;
      ConstraintLayout shareTapBar = ViewBindings.findChildViewById(rootView, id);
      if (shareTapBar == null) {
        break missingId;
      }

      id = AppResources.id.share_tap_bar_view;
      // Fetched as a plain View, because the next step wraps it in its own binding instead of
      // storing it directly.
      View shareTapBarView = ViewBindings.findChildViewById(rootView, id);
      if (shareTapBarView == null) {
        break missingId;
      }
      // Runs before the share_title lookup, so an exception thrown by this nested bind escapes
      // here, and a later missing title is never reported.
      TapBarMenuBinding binding_shareTapBarView = TapBarMenuBinding.bind(shareTapBarView);

      id = AppResources.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the second fills rootView. Both are the same root:
      // one comes from a fresh cast here, the other from the local cast above.
      return new ActivityShareBinding((ConstraintLayout) rootView, rootView_, shareAuthLayout,
          shareBlockDescription, shareBlockIcon, shareBlockTitle, shareContentLayout, shareDaysCnt,
          shareDaysCntIncome, shareDaysDescription, shareDescription, shareFaqButton,
          shareFaqContent1, shareFaqContent1Title, shareFaqContent2, shareFaqContent2Title,
          shareFaqDescription, shareFaqLayout, shareFaqLayoutBlocker, shareFaqLayoutInner,
          shareFaqTitle, shareHeaderLayout, shareMainButton, shareReferralsCnt,
          shareReferralsCntIncome, shareReferralsDescription, shareTapBar,
          binding_shareTapBarView, shareTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any layout that lacks a required child; the caller never gets a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
