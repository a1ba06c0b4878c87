/*
 * Gives typed access to the views of the tap_bar_item layout: an icon, a name text and two
 * notification images found by id. inflate inflates the layout and passes the root to bind. bind
 * returns an instance only when all four lookups succeed, and otherwise throws
 * NullPointerException naming the first missing id. Unlike the other item layouts, no public field
 * refers to the root; it is reachable only through getRoot and getRootLayout.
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

public final class TapBarItemBinding {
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

  private TapBarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabItemIcon,
      @NonNull TextView tabItemName, @NonNull ImageView tapBarItemNotify,
      @NonNull ImageView tapBarTariffNotify) {
    this.rootView = rootView;
    this.tabItemIcon = tabItemIcon;
    this.tabItemName = tabItemName;
    this.tapBarItemNotify = tapBarItemNotify;
    this.tapBarTariffNotify = tapBarTariffNotify;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TapBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflated item, not the parent, is returned. parent
   * supplies layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static TapBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.tap_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapBarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the error path with id still set to the id just searched for.
    missingId: {
      id = AppResources.id.tab_item_icon;
      // The generic result is cast to ImageView on assignment, so a view with this id but another
      // type throws ClassCastException rather than counting as missing.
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

      // The root is cast to ConstraintLayout only here, after all four lookups, so missing
      // children are reported before a wrong root type.
      return new TapBarItemBinding((ConstraintLayout) rootView, tabItemIcon, tabItemName,
          tapBarItemNotify, tapBarTariffNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is named: the first missing one in lookup order. For example, with tab_item_icon
    // present but tab_item_name and tap_bar_tariff_notify absent, the message names tab_item_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
