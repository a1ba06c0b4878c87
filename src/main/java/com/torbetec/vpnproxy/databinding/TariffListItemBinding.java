/*
 * Binds one row of a tariff list: a ConstraintLayout root with an inner content layout and six
 * text views for the tariff item name, offer discount, offer timer, price, price crossed and price
 * per month. inflate builds the row from tariff_list_item and passes it to bind. bind casts the
 * root, then looks up the seven children in a fixed order and constructs the binding only when
 * every one is found. The first absent child ends the lookups with a NullPointerException carrying
 * that child's resource name.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class TariffListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tariffItem;

  @NonNull
  public final ConstraintLayout tariffItemContent;

  @NonNull
  public final TextView tariffItemName;

  @NonNull
  public final TextView tariffItemOfferDiscount;

  @NonNull
  public final TextView tariffItemOfferTimer;

  @NonNull
  public final TextView tariffItemPrice;

  @NonNull
  public final TextView tariffItemPriceCrossed;

  @NonNull
  public final TextView tariffItemPricePerMonth;

  /**
   * Private, so every instance comes from bind, with all seven looked-up children already checked
   * to be non-null.
   */
  private TariffListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tariffItem, @NonNull ConstraintLayout tariffItemContent,
      @NonNull TextView tariffItemName, @NonNull TextView tariffItemOfferDiscount,
      @NonNull TextView tariffItemOfferTimer, @NonNull TextView tariffItemPrice,
      @NonNull TextView tariffItemPriceCrossed, @NonNull TextView tariffItemPricePerMonth) {
    this.rootView = rootView;
    this.tariffItem = tariffItem;
    this.tariffItemContent = tariffItemContent;
    this.tariffItemName = tariffItemName;
    this.tariffItemOfferDiscount = tariffItemOfferDiscount;
    this.tariffItemOfferTimer = tariffItemOfferTimer;
    this.tariffItemPrice = tariffItemPrice;
    this.tariffItemPriceCrossed = tariffItemPriceCrossed;
    this.tariffItemPricePerMonth = tariffItemPricePerMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the binding always wraps the row and not the
    // parent; when attachToParent is true the row is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(AppResources.layout.tariff_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout tariffItem = (ConstraintLayout) rootView;

      id = AppResources.id.tariff_item_content;
      // findChildViewById returns null rather than throwing when no view under the root has this
      // id; the break checks below depend on that.
      ConstraintLayout tariffItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemContent == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_name;
      TextView tariffItemName = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemName == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_offer_discount;
      TextView tariffItemOfferDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemOfferDiscount == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_offer_timer;
      TextView tariffItemOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemOfferTimer == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_price;
      TextView tariffItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemPrice == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_price_crossed;
      TextView tariffItemPriceCrossed = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemPriceCrossed == null) {
        break missingId;
      }

      id = AppResources.id.tariff_item_price_per_month;
      TextView tariffItemPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tariffItemPricePerMonth == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as tariffItem, so getRoot() and tariffItem
      // return the same view.
      return new TariffListItemBinding((ConstraintLayout) rootView, tariffItem, tariffItemContent,
          tariffItemName, tariffItemOfferDiscount, tariffItemOfferTimer, tariffItemPrice,
          tariffItemPriceCrossed, tariffItemPricePerMonth);
    }
    // With tariff_item_content through tariff_item_price found but tariff_item_price_crossed
    // absent, the block breaks at that step, id holds the id of tariff_item_price_crossed, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
