/*
 * Binds qr_show_view. inflate builds the tree, and bind looks up the image view and its label by
 * ID, returning an immutable binding or throwing NullPointerException naming the first one
 * missing. Unlike the other bindings here, its root is a LinearLayout, and no field besides
 * rootView refers to it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class QrShowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrShowView;

  @NonNull
  public final TextView qrShowViewLabel;

  private QrShowViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrShowView,
      @NonNull TextView qrShowViewLabel) {
    this.rootView = rootView;
    this.qrShowView = qrShowView;
    this.qrShowViewLabel = qrShowViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.qr_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrShowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.qrShowView;
      ImageView qrShowView = ViewBindings.findChildViewById(rootView, id);
      if (qrShowView == null) {
        break missingId;
      }

      id = AppResources.id.qrShowViewLabel;
      TextView qrShowViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrShowViewLabel == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when both views were found.
      return new QrShowViewBinding((LinearLayout) rootView, qrShowView, qrShowViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
