/*
 * Gives typed access to the views of the routing_list_item layout. It exposes a delete button and
 * a text view found by id, plus the root layout itself. inflate inflates the layout and passes the
 * root to bind, which either returns a complete instance or throws naming the missing id.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class RoutingListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button routingDelete;

  /**
   * Refers to the root layout itself, the same object that getRootLayout returns.
   */
  @NonNull
  public final ConstraintLayout routingItem;

  @NonNull
  public final TextView routingLink;

  private RoutingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button routingDelete, @NonNull ConstraintLayout routingItem,
      @NonNull TextView routingLink) {
    this.rootView = rootView;
    this.routingDelete = routingDelete;
    this.routingItem = routingItem;
    this.routingLink = routingLink;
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
  public static RoutingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached. parent, if given, only supplies layout params, and
   * it must be non-null when attachToParent is true or addView throws.
   */
  @NonNull
  public static RoutingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.routing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutingListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the code after this block, with id still holding the id that was
    // searched for.
    missingId: {
      id = AppResources.id.routing_delete;
      Button routingDelete = ViewBindings.findChildViewById(rootView, id);
      if (routingDelete == null) {
        break missingId;
      }

      // The root is cast after the routing_delete lookup, so a missing delete button is reported
      // before a non-ConstraintLayout root raises ClassCastException.
      ConstraintLayout routingItem = (ConstraintLayout) rootView;

      id = AppResources.id.routing_link;
      TextView routingLink = ViewBindings.findChildViewById(rootView, id);
      if (routingLink == null) {
        break missingId;
      }

      return new RoutingListItemBinding((ConstraintLayout) rootView, routingDelete, routingItem,
          routingLink);
    }
    // If both children are missing, the message names routing_delete, because it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
