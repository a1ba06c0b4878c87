/*
 * Gives typed access to the views of the rate_us_view_tv layout. It resolves the same thirteen
 * ids, with the same field names and types, as the rate_us_view binding. inflate inflates the
 * layout and hands the root to bind. bind either returns an instance with every field set or
 * throws NullPointerException naming the first id it could not find, so callers never see a partly
 * filled binding.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RateUsViewTvBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton rateUsClose;

  @NonNull
  public final ConstraintLayout rateUsContentLayout;

  @NonNull
  public final TextInputLayout rateUsEnterReview;

  @NonNull
  public final TextInputEditText rateUsEnterReviewEdittext;

  @NonNull
  public final ImageButton rateUsFirstBad;

  @NonNull
  public final ImageButton rateUsFirstGood;

  @NonNull
  public final ConstraintLayout rateUsFirstLayout;

  /**
   * Refers to the root view itself, the same object that getRootLayout returns; it is never
   * searched for by id.
   */
  @NonNull
  public final ConstraintLayout rateUsLayout;

  @NonNull
  public final TextView rateUsSecondHint;

  @NonNull
  public final ConstraintLayout rateUsSecondLayout;

  @NonNull
  public final Button rateUsSendButton;

  @NonNull
  public final Button rateUsThirdButton;

  @NonNull
  public final ImageView rateUsThirdImage;

  @NonNull
  public final ConstraintLayout rateUsThirdLayout;

  private RateUsViewTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton rateUsClose,
      @NonNull ConstraintLayout rateUsContentLayout, @NonNull TextInputLayout rateUsEnterReview,
      @NonNull TextInputEditText rateUsEnterReviewEdittext, @NonNull ImageButton rateUsFirstBad,
      @NonNull ImageButton rateUsFirstGood, @NonNull ConstraintLayout rateUsFirstLayout,
      @NonNull ConstraintLayout rateUsLayout, @NonNull TextView rateUsSecondHint,
      @NonNull ConstraintLayout rateUsSecondLayout, @NonNull Button rateUsSendButton,
      @NonNull Button rateUsThirdButton, @NonNull ImageView rateUsThirdImage,
      @NonNull ConstraintLayout rateUsThirdLayout) {
    this.rootView = rootView;
    this.rateUsClose = rateUsClose;
    this.rateUsContentLayout = rateUsContentLayout;
    this.rateUsEnterReview = rateUsEnterReview;
    this.rateUsEnterReviewEdittext = rateUsEnterReviewEdittext;
    this.rateUsFirstBad = rateUsFirstBad;
    this.rateUsFirstGood = rateUsFirstGood;
    this.rateUsFirstLayout = rateUsFirstLayout;
    this.rateUsLayout = rateUsLayout;
    this.rateUsSecondHint = rateUsSecondHint;
    this.rateUsSecondLayout = rateUsSecondLayout;
    this.rateUsSendButton = rateUsSendButton;
    this.rateUsThirdButton = rateUsThirdButton;
    this.rateUsThirdImage = rateUsThirdImage;
    this.rateUsThirdLayout = rateUsThirdLayout;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static RateUsViewTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsViewTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new layout itself rather than the
    // parent. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(AppResources.layout.rate_us_view_tv, parent, false);
    // Attaching with a null parent fails here with NullPointerException, so a true flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id below. A different root class
   * causes ClassCastException once the cast below is reached.
   */
  @NonNull
  public static RateUsViewTvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any failed check skips the constructor call and lands on the error code. At
    // that point id is the one just searched for.
    missingId: {
      id = AppResources.id.rate_us_close;
      // The assignment casts the found view to ImageButton. A view with this id but another class
      // throws ClassCastException rather than being reported as missing.
      ImageButton rateUsClose = ViewBindings.findChildViewById(rootView, id);
      if (rateUsClose == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_content_layout;
      ConstraintLayout rateUsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_enter_review;
      TextInputLayout rateUsEnterReview = ViewBindings.findChildViewById(rootView, id);
      if (rateUsEnterReview == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_enter_review_edittext;
      TextInputEditText rateUsEnterReviewEdittext = ViewBindings.findChildViewById(rootView, id);
      if (rateUsEnterReviewEdittext == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_first_bad;
      ImageButton rateUsFirstBad = ViewBindings.findChildViewById(rootView, id);
      if (rateUsFirstBad == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_first_good;
      ImageButton rateUsFirstGood = ViewBindings.findChildViewById(rootView, id);
      if (rateUsFirstGood == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_first_layout;
      ConstraintLayout rateUsFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsFirstLayout == null) {
        break missingId;
      }

      // The root is cast after seven lookups, so a missing view among those is reported first,
      // even if the root type is also wrong.
      ConstraintLayout rateUsLayout = (ConstraintLayout) rootView;

      id = AppResources.id.rate_us_second_hint;
      TextView rateUsSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (rateUsSecondHint == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_second_layout;
      ConstraintLayout rateUsSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsSecondLayout == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_send_button;
      Button rateUsSendButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsSendButton == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_third_button;
      Button rateUsThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsThirdButton == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_third_image;
      ImageView rateUsThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (rateUsThirdImage == null) {
        break missingId;
      }

      id = AppResources.id.rate_us_third_layout;
      ConstraintLayout rateUsThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsThirdLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view, which is what keeps every public
      // field non-null.
      return new RateUsViewTvBinding((ConstraintLayout) rootView, rateUsClose, rateUsContentLayout,
          rateUsEnterReview, rateUsEnterReviewEdittext, rateUsFirstBad, rateUsFirstGood,
          rateUsFirstLayout, rateUsLayout, rateUsSecondHint, rateUsSecondLayout, rateUsSendButton,
          rateUsThirdButton, rateUsThirdImage, rateUsThirdLayout);
    }
    // Turns the failing id into its full resource name for the message, for example one ending in
    // id/rate_us_third_layout when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported: the first missing one in the order above, even if later ones are
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
