/*
 * Binds the tariff layout to typed view references. inflate builds the tree from new_tariff_layout
 * and passes its root to bind, which looks up seventeen child views by ID in a fixed order. bind
 * either builds the binding or throws for the first view it cannot find. The root itself is cast
 * rather than looked up, and serves as both rootView and newTariffLayout. All fields are final and
 * set once by the private constructor, so a binding always holds a complete set of non-null views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.MaxHeightScrollView;
import com.torbetec.vpnproxy.AppResources;

public final class NewTariffLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button newTariffButton;

  @NonNull
  public final ImageButton newTariffClose;

  @NonNull
  public final TextView newTariffDuration;

  @NonNull
  public final TextView newTariffExpirationDate;

  @NonNull
  public final ImageView newTariffImage;

  @NonNull
  public final LinearLayout newTariffInfoLayout;

  @NonNull
  public final TextView newTariffInfoText;

  /**
   * Not found by ID: bind fills it by casting the root, so it is the root view itself, not a child
   * of it.
   */
  @NonNull
  public final ConstraintLayout newTariffLayout;

  @NonNull
  public final ConstraintLayout newTariffLayoutContent;

  @NonNull
  public final ConstraintLayout newTariffLayoutInner;

  @NonNull
  public final TextView newTariffName;

  @NonNull
  public final TextView newTariffPriceInfo;

  @NonNull
  public final LinearLayout newTariffPriceInfoLayout;

  @NonNull
  public final MaxHeightScrollView newTariffScrollView;

  @NonNull
  public final TextView newTariffServerInfo;

  @NonNull
  public final LinearLayout newTariffServerInfoLayout;

  @NonNull
  public final TextView newTariffSpeedInfo;

  @NonNull
  public final TextView newTariffTopMessage;

  /**
   * Called only from bind, and only after every lookup has returned a view.
   */
  private NewTariffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button newTariffButton, @NonNull ImageButton newTariffClose,
      @NonNull TextView newTariffDuration, @NonNull TextView newTariffExpirationDate,
      @NonNull ImageView newTariffImage, @NonNull LinearLayout newTariffInfoLayout,
      @NonNull TextView newTariffInfoText, @NonNull ConstraintLayout newTariffLayout,
      @NonNull ConstraintLayout newTariffLayoutContent,
      @NonNull ConstraintLayout newTariffLayoutInner, @NonNull TextView newTariffName,
      @NonNull TextView newTariffPriceInfo, @NonNull LinearLayout newTariffPriceInfoLayout,
      @NonNull MaxHeightScrollView newTariffScrollView, @NonNull TextView newTariffServerInfo,
      @NonNull LinearLayout newTariffServerInfoLayout, @NonNull TextView newTariffSpeedInfo,
      @NonNull TextView newTariffTopMessage) {
    this.rootView = rootView;
    this.newTariffButton = newTariffButton;
    this.newTariffClose = newTariffClose;
    this.newTariffDuration = newTariffDuration;
    this.newTariffExpirationDate = newTariffExpirationDate;
    this.newTariffImage = newTariffImage;
    this.newTariffInfoLayout = newTariffInfoLayout;
    this.newTariffInfoText = newTariffInfoText;
    this.newTariffLayout = newTariffLayout;
    this.newTariffLayoutContent = newTariffLayoutContent;
    this.newTariffLayoutInner = newTariffLayoutInner;
    this.newTariffName = newTariffName;
    this.newTariffPriceInfo = newTariffPriceInfo;
    this.newTariffPriceInfoLayout = newTariffPriceInfoLayout;
    this.newTariffScrollView = newTariffScrollView;
    this.newTariffServerInfo = newTariffServerInfo;
    this.newTariffServerInfoLayout = newTariffServerInfoLayout;
    this.newTariffSpeedInfo = newTariffSpeedInfo;
    this.newTariffTopMessage = newTariffTopMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTariffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no parent-derived params,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTariffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent, which bind needs,
    // while parent still shapes the layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.new_tariff_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTariffLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was
    // being looked up.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported. For example, if new_tariff_close is absent, id equals new_tariff_close at the
      // break, and the later fifteen IDs are never checked.
      id = AppResources.id.new_tariff_button;
      Button newTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (newTariffButton == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_close;
      ImageButton newTariffClose = ViewBindings.findChildViewById(rootView, id);
      if (newTariffClose == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_duration;
      TextView newTariffDuration = ViewBindings.findChildViewById(rootView, id);
      if (newTariffDuration == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_expiration_date;
      TextView newTariffExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (newTariffExpirationDate == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_image;
      ImageView newTariffImage = ViewBindings.findChildViewById(rootView, id);
      if (newTariffImage == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_info_layout;
      LinearLayout newTariffInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTariffInfoLayout == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_info_text;
      TextView newTariffInfoText = ViewBindings.findChildViewById(rootView, id);
      if (newTariffInfoText == null) {
        break missingId;
      }

      // This cast comes after seven lookups. A root of the wrong type therefore surfaces as
      // ClassCastException only when those seven views exist; a missing button, for instance, is
      // reported first.
      ConstraintLayout newTariffLayout = (ConstraintLayout) rootView;

      id = AppResources.id.new_tariff_layout_content;
      ConstraintLayout newTariffLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (newTariffLayoutContent == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_layout_inner;
      ConstraintLayout newTariffLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (newTariffLayoutInner == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_name;
      TextView newTariffName = ViewBindings.findChildViewById(rootView, id);
      if (newTariffName == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_price_info;
      TextView newTariffPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (newTariffPriceInfo == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_price_info_layout;
      LinearLayout newTariffPriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTariffPriceInfoLayout == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_scrollView;
      MaxHeightScrollView newTariffScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newTariffScrollView == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_server_info;
      TextView newTariffServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (newTariffServerInfo == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_server_info_layout;
      LinearLayout newTariffServerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTariffServerInfoLayout == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_speed_info;
      TextView newTariffSpeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (newTariffSpeedInfo == null) {
        break missingId;
      }

      id = AppResources.id.new_tariff_top_message;
      TextView newTariffTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (newTariffTopMessage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // instance that is passed as newTariffLayout.
      return new NewTariffLayoutBinding((ConstraintLayout) rootView, newTariffButton,
          newTariffClose, newTariffDuration, newTariffExpirationDate, newTariffImage,
          newTariffInfoLayout, newTariffInfoText, newTariffLayout, newTariffLayoutContent,
          newTariffLayoutInner, newTariffName, newTariffPriceInfo, newTariffPriceInfoLayout,
          newTariffScrollView, newTariffServerInfo, newTariffServerInfoLayout, newTariffSpeedInfo,
          newTariffTopMessage);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message. A
    // missing view is signalled by this NullPointerException, never by a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
