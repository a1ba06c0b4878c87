/*
 * Binds the authorize screen's layout, with its email input, confirm toggle, privacy text and two
 * login buttons, to typed fields. inflate() builds the views and attaches them to a parent if
 * asked, then bind() finds each required child by id. bind() throws a NullPointerException naming
 * the first one that is missing. A returned instance always has all eight views found and the root
 * cast to ConstraintLayout.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAuthorizeBinding {
  /**
   * getRoot() returns this. It holds the same object as the public rootView field.
   */
  private final ConstraintLayout rootView_;

  public final ImageButton authorizeBtnBackImageview;

  public final ToggleButton authorizeConfirmToggle;

  public final TextInputEditText authorizeEnterEmailEdittext;

  public final TextInputLayout authorizeEnterEmailTextInputLayout;

  public final TextView authorizeEnterPrivacyPolicyLinks;

  public final Button authorizeLoginButton;

  public final Button authorizeLoginByGoogleButton;

  public final TextView authorizeTitle;

  /**
   * This is the same object as rootView_, since bind() passes the one root view for both.
   */
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind(), after every view argument has been checked for
   * null.
   */
  private ActivityAuthorizeBinding(ConstraintLayout rootView_,
      ImageButton authorizeBtnBackImageview, ToggleButton authorizeConfirmToggle,
      TextInputEditText authorizeEnterEmailEdittext,
      TextInputLayout authorizeEnterEmailTextInputLayout,
      TextView authorizeEnterPrivacyPolicyLinks, Button authorizeLoginButton,
      Button authorizeLoginByGoogleButton, TextView authorizeTitle,
      ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.authorizeBtnBackImageview = authorizeBtnBackImageview;
    this.authorizeConfirmToggle = authorizeConfirmToggle;
    this.authorizeEnterEmailEdittext = authorizeEnterEmailEdittext;
    this.authorizeEnterEmailTextInputLayout = authorizeEnterEmailTextInputLayout;
    this.authorizeEnterPrivacyPolicyLinks = authorizeEnterPrivacyPolicyLinks;
    this.authorizeLoginButton = authorizeLoginButton;
    this.authorizeLoginByGoogleButton = authorizeLoginByGoogleButton;
    this.authorizeTitle = authorizeTitle;
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With a null parent, the root gets no container layout params and is not attached.
   */
  public static ActivityAuthorizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthorizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent but attachToRoot false, so the parent supplies layout params while the
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_authorize, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthorizeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if
    // authorize_login_button is absent, the five views before it are found, the Google button and
    // title are never searched, and id still holds R.id.authorize_login_button.
    missingId: {
      id = R.id.authorize_btn_back_imageview;
      ImageButton authorizeBtnBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (authorizeBtnBackImageview == null) {
        break missingId;
      }

      id = R.id.authorize_confirm_toggle;
      ToggleButton authorizeConfirmToggle = ViewBindings.findChildViewById(rootView, id);
      if (authorizeConfirmToggle == null) {
        break missingId;
      }

      id = R.id.authorize_enter_email_edittext;
      TextInputEditText authorizeEnterEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (authorizeEnterEmailEdittext == null) {
        break missingId;
      }

      id = R.id.authorize_enter_email_textInputLayout;
      TextInputLayout authorizeEnterEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizeEnterEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.authorize_enter_privacy_policy_links;
      TextView authorizeEnterPrivacyPolicyLinks = ViewBindings.findChildViewById(rootView, id);
      if (authorizeEnterPrivacyPolicyLinks == null) {
        break missingId;
      }

      id = R.id.authorize_login_button;
      Button authorizeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLoginButton == null) {
        break missingId;
      }

      id = R.id.authorize_login_by_google_button;
      Button authorizeLoginByGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLoginByGoogleButton == null) {
        break missingId;
      }

      id = R.id.authorize_title;
      TextView authorizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizeTitle == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed. A root that is not a ConstraintLayout
      // then throws ClassCastException, not a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Reached only when no lookup failed, so every field of the new binding is non-null.
      return new ActivityAuthorizeBinding((ConstraintLayout) rootView, authorizeBtnBackImageview,
          authorizeConfirmToggle, authorizeEnterEmailEdittext, authorizeEnterEmailTextInputLayout,
          authorizeEnterPrivacyPolicyLinks, authorizeLoginButton, authorizeLoginByGoogleButton,
          authorizeTitle, rootLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
