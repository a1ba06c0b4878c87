/*
 * Holds typed references to the icon, the name text and two notify images of one tab-bar item laid
 * out under a ConstraintLayout root. The inflate methods build the view tree from the
 * tap_bar_item_tv layout and hand the root to bind. bind looks up each child by id and either
 * returns a binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class TapBarItemTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabItemIcon;

  @NonNull
  public final TextView tabItemName;

  @NonNull
  public final ImageView tapBarItemNotify;

  @NonNull
  public final ImageView tapBarTariffNotify;

  /**
   * Private, so in this code instances come only from bind, after every view passed here has been
   * checked to be non-null.
   */
  private TapBarItemTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabItemIcon,
      @NonNull TextView tabItemName, @NonNull ImageView tapBarItemNotify,
      @NonNull ImageView tapBarTariffNotify) {
    this.rootView = rootView;
    this.tabItemIcon = tabItemIcon;
    this.tabItemName = tabItemName;
    this.tapBarItemNotify = tapBarItemNotify;
    this.tapBarTariffNotify = tapBarTariffNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapBarItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapBarItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent rather than this layout's root; attaching is done by hand below, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.tap_bar_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapBarItemTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = AppResources.id.tab_item_icon;
      // Each step sets id before its lookup, so a break leaves that step's id for the message;
      // with icon and name found but the item notify image absent, the block breaks with id set to
      // tap_bar_item_notify.
      ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.tab_item_name;
      TextView tabItemName = ViewBindings.findChildViewById(rootView, id);
      if (tabItemName == null) {
        break missingId;
      }

      id = AppResources.id.tap_bar_item_notify;
      ImageView tapBarItemNotify = ViewBindings.findChildViewById(rootView, id);
      if (tapBarItemNotify == null) {
        break missingId;
      }

      id = AppResources.id.tap_bar_tariff_notify;
      ImageView tapBarTariffNotify = ViewBindings.findChildViewById(rootView, id);
      if (tapBarTariffNotify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new TapBarItemTvBinding((ConstraintLayout) rootView, tabItemIcon, tabItemName,
          tapBarItemNotify, tapBarTariffNotify);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
