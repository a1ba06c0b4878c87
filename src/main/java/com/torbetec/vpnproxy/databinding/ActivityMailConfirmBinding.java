/*
 * Wraps an inflated activity_mail_confirm layout in an object whose final fields point at its five
 * required child views and at its ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or hand an existing view tree straight
 * to bind. bind resolves all five ids before building the object and throws as soon as one is
 * absent, so an instance never holds a null view.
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

public final class ActivityMailConfirmBinding {
  /**
   * bind passes the same cast root view for both rootLayout and the public rootView field, so the
   * two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView mailConfirmDescribe;

  @NonNull
  public final ImageView mailConfirmMailIco;

  @NonNull
  public final TextView mailConfirmMailTextview;

  @NonNull
  public final Button mailConfirmOnEnterScreenButton;

  @NonNull
  public final TextView mailConfirmTitle;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivityMailConfirmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView mailConfirmDescribe, @NonNull ImageView mailConfirmMailIco,
      @NonNull TextView mailConfirmMailTextview, @NonNull Button mailConfirmOnEnterScreenButton,
      @NonNull TextView mailConfirmTitle, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.mailConfirmDescribe = mailConfirmDescribe;
    this.mailConfirmMailIco = mailConfirmMailIco;
    this.mailConfirmMailTextview = mailConfirmMailTextview;
    this.mailConfirmOnEnterScreenButton = mailConfirmOnEnterScreenButton;
    this.mailConfirmTitle = mailConfirmTitle;
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityMailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is done by hand below;
    // that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_mail_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailConfirmBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a null result breaks out of the labeled block
    // this still holds the id of the missing view.
    int id;
    missingId: {
      id = AppResources.id.mail_confirm_describe;
      TextView mailConfirmDescribe = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirmDescribe == null) {
        break missingId;
      }

      id = AppResources.id.mail_confirm_mail_ico;
      ImageView mailConfirmMailIco = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirmMailIco == null) {
        break missingId;
      }

      id = AppResources.id.mail_confirm_mail_textview;
      TextView mailConfirmMailTextview = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirmMailTextview == null) {
        break missingId;
      }

      id = AppResources.id.mail_confirm_on_enter_screen_button;
      Button mailConfirmOnEnterScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirmOnEnterScreenButton == null) {
        break missingId;
      }

      id = AppResources.id.mail_confirm_title;
      TextView mailConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirmTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the root's own type is
      // checked nowhere else.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityMailConfirmBinding((ConstraintLayout) rootView, mailConfirmDescribe,
          mailConfirmMailIco, mailConfirmMailTextview, mailConfirmOnEnterScreenButton,
          mailConfirmTitle, rootLayout);
    }
    // Lookups run in field order, so only the first missing id is named; without
    // mail_confirm_title, for example, the message ends in <package>:id/mail_confirm_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
