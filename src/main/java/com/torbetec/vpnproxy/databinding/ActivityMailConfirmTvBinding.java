/*
 * Gives typed access to the five required child views of the activity_mail_confirm_tv layout and
 * to its ConstraintLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind, which can also be called on a tree inflated elsewhere. bind checks the five ids one after
 * another and throws on the first that is missing, so each constructed instance has every view
 * present.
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

public final class ActivityMailConfirmTvBinding {
  /**
   * rootLayout and rootView are both filled by bind from the same cast root, so either may be
   * used.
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

  private ActivityMailConfirmTvBinding(@NonNull ConstraintLayout rootLayout,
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
  public static ActivityMailConfirmTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailConfirmTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand afterwards, and
    // that step throws NullPointerException if parent is null.
    View root = inflater.inflate(AppResources.layout.activity_mail_confirm_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailConfirmTvBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break out of missingId it names the view that was not
    // found.
    int id;
    missingId: {
      id = AppResources.id.mail_confirm_describe;
      // The lookup is generic, so a view with this id but of another class makes the implicit cast
      // to TextView throw ClassCastException rather than take the missing-id path.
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

      // This local and the constructor's first argument are the same cast, which fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityMailConfirmTvBinding((ConstraintLayout) rootView, mailConfirmDescribe,
          mailConfirmMailIco, mailConfirmMailTextview, mailConfirmOnEnterScreenButton,
          mailConfirmTitle, rootLayout);
    }
    // getResourceName turns the id into its package:type/name form, for example
    // <package>:id/mail_confirm_mail_ico when that icon is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
