/*
 * Gives typed access to the views of the server_main_item layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. It exposes an arrow, flag and quality image and name and status
 * texts found by id, plus the root itself. inflate inflates the layout and passes the root to
 * bind. bind returns a complete instance or throws NullPointerException naming the first id it
 * could not find.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class ServerMainItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, the same object returned by getRootLayout.
   */
  @NonNull
  public final LinearLayout mainServerItem;

  @NonNull
  public final ImageView serverItemArrow;

  @NonNull
  public final ImageView serverItemFlag;

  @NonNull
  public final TextView serverItemName;

  @NonNull
  public final ImageView serverItemQuality;

  @NonNull
  public final TextView serverItemStatus;

  private ServerMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainServerItem, @NonNull ImageView serverItemArrow,
      @NonNull ImageView serverItemFlag, @NonNull TextView serverItemName,
      @NonNull ImageView serverItemQuality, @NonNull TextView serverItemStatus) {
    this.rootView = rootView;
    this.mainServerItem = mainServerItem;
    this.serverItemArrow = serverItemArrow;
    this.serverItemFlag = serverItemFlag;
    this.serverItemName = serverItemName;
    this.serverItemQuality = serverItemQuality;
    this.serverItemStatus = serverItemStatus;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Typed as LinearLayout to match the root cast in bind.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ServerMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the return value is the item itself. parent only
   * provides layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static ServerMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.server_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other root class throws ClassCastException before any
   * child is looked up.
   */
  @NonNull
  public static ServerMainItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed check breaks to the error code after this block. id then still holds the id that
    // was not found.
    missingId: {
      LinearLayout mainServerItem = (LinearLayout) rootView;

      // The found view is cast to ImageView on assignment, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      id = AppResources.id.server_item_arrow;
      ImageView serverItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (serverItemArrow == null) {
        break missingId;
      }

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

      id = AppResources.id.server_item_status;
      TextView serverItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatus == null) {
        break missingId;
      }

      return new ServerMainItemBinding((LinearLayout) rootView, mainServerItem, serverItemArrow,
          serverItemFlag, serverItemName, serverItemQuality, serverItemStatus);
    }
    // Only the first missing id in lookup order is named. If server_item_arrow and
    // server_item_status are both absent, the message names server_item_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
