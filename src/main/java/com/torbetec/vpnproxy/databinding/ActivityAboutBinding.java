/*
 * Binds the about screen's layout to typed view fields. inflate() builds the views and attaches
 * them to a parent if asked, then bind() looks up each required child by id. bind() stops at the
 * first missing view and throws a NullPointerException that names it. A successful bind gives an
 * instance whose fields all hold non-null views, with the inflated ConstraintLayout as its root.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.R;

public final class ActivityAboutBinding {
  /**
   * getRoot() returns this. It holds the same object as the public rootView field, because bind()
   * passes the one root, cast to ConstraintLayout, for both.
   */
  private final ConstraintLayout rootView_;

  public final ImageView aboutAppIcoImageview;

  public final TextView aboutAppTitleTextview;

  public final ImageButton aboutBtnBackImageview;

  public final ConstraintLayout aboutCompanyConstraintlayout;

  public final TextView aboutCompanyNameTextview;

  public final TextView aboutDomain;

  public final Button aboutLicenseButton;

  public final Button aboutPrivacyButton;

  public final TextView aboutRightsTextview;

  public final TextView aboutVersionTextview;

  /**
   * This is the same object as rootView_ and getRoot(); bind() casts the one root view for both.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout serversHeaderLayout;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private ActivityAboutBinding(ConstraintLayout rootView_,
      ImageView aboutAppIcoImageview, TextView aboutAppTitleTextview,
      ImageButton aboutBtnBackImageview,
      ConstraintLayout aboutCompanyConstraintlayout,
      TextView aboutCompanyNameTextview, TextView aboutDomain,
      Button aboutLicenseButton, Button aboutPrivacyButton,
      TextView aboutRightsTextview, TextView aboutVersionTextview,
      ConstraintLayout rootView, LinearLayout serversHeaderLayout) {
    this.rootView_ = rootView_;
    this.aboutAppIcoImageview = aboutAppIcoImageview;
    this.aboutAppTitleTextview = aboutAppTitleTextview;
    this.aboutBtnBackImageview = aboutBtnBackImageview;
    this.aboutCompanyConstraintlayout = aboutCompanyConstraintlayout;
    this.aboutCompanyNameTextview = aboutCompanyNameTextview;
    this.aboutDomain = aboutDomain;
    this.aboutLicenseButton = aboutLicenseButton;
    this.aboutPrivacyButton = aboutPrivacyButton;
    this.aboutRightsTextview = aboutRightsTextview;
    this.aboutVersionTextview = aboutVersionTextview;
    this.rootView = rootView;
    this.serversHeaderLayout = serversHeaderLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Builds the views without a parent, so the root gets no layout params from a container and is
   * not attached anywhere.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one stops the block on null. For example, if
    // about_domain is absent, the five views before it are found, the rest are never looked up,
    // and id still holds R.id.about_domain when the block is left.
    missingId: {
      id = R.id.about_app_ico_imageview;
      ImageView aboutAppIcoImageview = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppIcoImageview == null) {
        break missingId;
      }

      id = R.id.about_app_title_textview;
      TextView aboutAppTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppTitleTextview == null) {
        break missingId;
      }

      id = R.id.about_btn_back_imageview;
      ImageButton aboutBtnBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnBackImageview == null) {
        break missingId;
      }

      id = R.id.about_company_constraintlayout;
      ConstraintLayout aboutCompanyConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyConstraintlayout == null) {
        break missingId;
      }

      id = R.id.about_company_name_textview;
      TextView aboutCompanyNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyNameTextview == null) {
        break missingId;
      }

      id = R.id.about_domain;
      TextView aboutDomain = ViewBindings.findChildViewById(rootView, id);
      if (aboutDomain == null) {
        break missingId;
      }

      id = R.id.about_license_button;
      Button aboutLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutLicenseButton == null) {
        break missingId;
      }

      id = R.id.about_privacy_button;
      Button aboutPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyButton == null) {
        break missingId;
      }

      id = R.id.about_rights_textview;
      TextView aboutRightsTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutRightsTextview == null) {
        break missingId;
      }

      id = R.id.about_version_textview;
      TextView aboutVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTextview == null) {
        break missingId;
      }

      // Casts the root for the rootView field. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.servers_header_layout;
      LinearLayout serversHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (serversHeaderLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field of the new binding is null.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutAppIcoImageview,
          aboutAppTitleTextview, aboutBtnBackImageview, aboutCompanyConstraintlayout,
          aboutCompanyNameTextview, aboutDomain, aboutLicenseButton, aboutPrivacyButton,
          aboutRightsTextview, aboutVersionTextview, rootLayout, serversHeaderLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
