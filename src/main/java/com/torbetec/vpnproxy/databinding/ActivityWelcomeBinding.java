/*
 * Binds the activity_welcome layout, whose root must be a ConstraintLayout with two required
 * children: an ImageView and a TextView. inflate creates the tree and calls bind. bind casts the
 * root, finds both children by id, and throws a NullPointerException naming the first missing one,
 * so a returned binding always has all its fields set.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class ActivityWelcomeBinding {
  /**
   * The same object as rootView; both are filled with the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView welcomeStatusLogo;

  @NonNull
  public final TextView welcomeStatusTextview;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull ImageView welcomeStatusLogo,
      @NonNull TextView welcomeStatusTextview) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.welcomeStatusLogo = welcomeStatusLogo;
    this.welcomeStatusTextview = welcomeStatusTextview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type gives ClassCastException before any
      // id is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.welcome_status_logo;
      ImageView welcomeStatusLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatusLogo == null) {
        break missingId;
      }

      id = AppResources.id.welcome_status_textview;
      TextView welcomeStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatusTextview == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, rootView_, welcomeStatusLogo,
          welcomeStatusTextview);
    }
    // id holds welcome_status_logo or welcome_status_textview, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
