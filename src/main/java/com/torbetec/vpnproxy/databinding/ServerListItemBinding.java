/*
 * Gives typed access to the views of the server_list_item layout: a flag image, a name text, a
 * quality image and a toggle button, plus the root layout. inflate inflates the layout and hands
 * the root to bind. bind casts the root first, then looks up the four children in a fixed order,
 * and returns a complete instance or throws naming the first missing id.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class ServerListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root layout itself, the same instance that getRootLayout returns.
   */
  @NonNull
  public final ConstraintLayout serverItem;

  @NonNull
  public final ImageView serverItemFlag;

  @NonNull
  public final TextView serverItemName;

  @NonNull
  public final ImageView serverItemQuality;

  @NonNull
  public final ToggleButton serverItemToggle;

  private ServerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout serverItem, @NonNull ImageView serverItemFlag,
      @NonNull TextView serverItemName, @NonNull ImageView serverItemQuality,
      @NonNull ToggleButton serverItemToggle) {
    this.rootView = rootView;
    this.serverItem = serverItem;
    this.serverItemFlag = serverItemFlag;
    this.serverItemName = serverItemName;
    this.serverItemQuality = serverItemQuality;
    this.serverItemToggle = serverItemToggle;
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
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned view is the item layout rather than the parent.
   * parent only supplies layout params and must be non-null if attachToParent is true.
   */
  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor. id then holds the id of the lookup
    // that failed.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout serverItem = (ConstraintLayout) rootView;

      id = AppResources.id.server_item_flag;
      ImageView serverItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverItemFlag == null) {
        break missingId;
      }

      id = AppResources.id.server_item_name;
      TextView serverItemName = ViewBindings.findChildViewById(rootView, id);
      if (serverItemName == null) {
        break missingId;
      }

      id = AppResources.id.server_item_quality;
      ImageView serverItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (serverItemQuality == null) {
        break missingId;
      }

      id = AppResources.id.server_item_toggle;
      // The result is cast to ToggleButton on assignment, so a view with this id but another type
      // throws ClassCastException rather than being treated as missing.
      ToggleButton serverItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (serverItemToggle == null) {
        break missingId;
      }

      return new ServerListItemBinding((ConstraintLayout) rootView, serverItem, serverItemFlag,
          serverItemName, serverItemQuality, serverItemToggle);
    }
    // The message names the first missing id in lookup order. With both server_item_flag and
    // server_item_toggle absent, only server_item_flag is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
