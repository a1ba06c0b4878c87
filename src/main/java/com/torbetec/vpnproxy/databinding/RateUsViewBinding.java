/*
 * Gives typed access to the views of the rate_us_view layout. inflate inflates the layout and
 * passes the new root to bind, and bind can also be called directly on a root that is already
 * inflated. bind finds thirteen child views by id, takes the root as a fourteenth field, and
 * either returns a fully filled instance or throws. The constructor is private and is called only
 * after every lookup has succeeded, so no field of a returned binding is null.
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

public final class RateUsViewBinding {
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
   * This is the same object as rootView: bind casts the root rather than searching for it, so this
   * field and getRootLayout return the same layout.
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

  private RateUsViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton rateUsClose,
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
   * Returns the same instance as getRootLayout, typed as a plain View.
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view tree.
   */
  @NonNull
  public static RateUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which keeps the returned value the inflated layout rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.rate_us_view, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree matches the layout. The root must be a ConstraintLayout, because
   * it is cast below and any other type raises ClassCastException.
   */
  @NonNull
  public static RateUsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it. id
    // always holds the id of the failed lookup, because it is set just before each search.
    missingId: {
      id = AppResources.id.rate_us_close;
      // findChildViewById searches below the root. Its generic result is cast to the declared type
      // on assignment, so a view with this id but a different class throws ClassCastException
      // instead of breaking out.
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

      // No missing-id check applies to the root. The cast runs after seven lookups, so a missing
      // earlier child is reported before a wrong root type is.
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

      return new RateUsViewBinding((ConstraintLayout) rootView, rateUsClose, rateUsContentLayout,
          rateUsEnterReview, rateUsEnterReviewEdittext, rateUsFirstBad, rateUsFirstGood,
          rateUsFirstLayout, rateUsLayout, rateUsSecondHint, rateUsSecondLayout, rateUsSendButton,
          rateUsThirdButton, rateUsThirdImage, rateUsThirdLayout);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/rate_us_close, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. If both rate_us_close and
    // rate_us_send_button are absent, the message names rate_us_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
