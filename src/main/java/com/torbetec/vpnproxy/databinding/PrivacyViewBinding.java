/*
 * Binds the privacy_view layout. inflate builds the tree and passes the root to bind, which
 * fetches the accept button, logo, title and five text views by ID, stopping at the first one
 * missing. The root ConstraintLayout serves as both rootView and welcomePrivacyLayout. All fields
 * are final, and the constructor runs only once every view is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class PrivacyViewBinding implements ViewBinding {
  /**
   * Same instance as welcomePrivacyLayout; getRoot exposes it with ConstraintLayout as its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button privacyAcceptButton;

  @NonNull
  public final ConstraintLayout welcomePrivacyLayout;

  @NonNull
  public final ImageView welcomePrivacyLayoutLogo;

  @NonNull
  public final TextView welcomePrivacyText1;

  @NonNull
  public final TextView welcomePrivacyText2;

  @NonNull
  public final TextView welcomePrivacyText3;

  @NonNull
  public final TextView welcomePrivacyText4;

  @NonNull
  public final TextView welcomePrivacyTextWithLink;

  @NonNull
  public final TextView welcomePrivacyTitleText;

  /**
   * Called only from bind, after all eight lookups succeed.
   */
  private PrivacyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button privacyAcceptButton, @NonNull ConstraintLayout welcomePrivacyLayout,
      @NonNull ImageView welcomePrivacyLayoutLogo, @NonNull TextView welcomePrivacyText1,
      @NonNull TextView welcomePrivacyText2, @NonNull TextView welcomePrivacyText3,
      @NonNull TextView welcomePrivacyText4, @NonNull TextView welcomePrivacyTextWithLink,
      @NonNull TextView welcomePrivacyTitleText) {
    this.rootView = rootView;
    this.privacyAcceptButton = privacyAcceptButton;
    this.welcomePrivacyLayout = welcomePrivacyLayout;
    this.welcomePrivacyLayoutLogo = welcomePrivacyLayoutLogo;
    this.welcomePrivacyText1 = welcomePrivacyText1;
    this.welcomePrivacyText2 = welcomePrivacyText2;
    this.welcomePrivacyText3 = welcomePrivacyText3;
    this.welcomePrivacyText4 = welcomePrivacyText4;
    this.welcomePrivacyTextWithLink = welcomePrivacyTextWithLink;
    this.welcomePrivacyTitleText = welcomePrivacyTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce params, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attachToRoot is false. attachToParent then adds the
    // root to parent, which must not be null in that case.
    View root = inflater.inflate(AppResources.layout.privacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it still knows which lookup failed.
    int id;
    missingId: {
      // The first null among these eight lookups ends the search, and id then names that view in
      // the exception. For example, a missing logo leaves the six text lookups unrun.
      id = AppResources.id.privacy_accept_button;
      Button privacyAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyAcceptButton == null) {
        break missingId;
      }

      // Taken from the root by cast, after only the button lookup. A non-ConstraintLayout root
      // with a missing button reports the button; with the button present, it throws
      // ClassCastException here.
      ConstraintLayout welcomePrivacyLayout = (ConstraintLayout) rootView;

      id = AppResources.id.welcome_privacy_layout_logo;
      ImageView welcomePrivacyLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyLayoutLogo == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_text1;
      TextView welcomePrivacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyText1 == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_text2;
      TextView welcomePrivacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyText2 == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_text3;
      TextView welcomePrivacyText3 = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyText3 == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_text4;
      TextView welcomePrivacyText4 = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyText4 == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_text_with_link;
      TextView welcomePrivacyTextWithLink = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyTextWithLink == null) {
        break missingId;
      }

      id = AppResources.id.welcome_privacy_title_text;
      TextView welcomePrivacyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyTitleText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and welcomePrivacyLayout are one object.
      return new PrivacyViewBinding((ConstraintLayout) rootView, privacyAcceptButton,
          welcomePrivacyLayout, welcomePrivacyLayoutLogo, welcomePrivacyText1, welcomePrivacyText2,
          welcomePrivacyText3, welcomePrivacyText4, welcomePrivacyTextWithLink,
          welcomePrivacyTitleText);
    }
    // id still holds the failed lookup's ID, and getResourceName converts it to a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
