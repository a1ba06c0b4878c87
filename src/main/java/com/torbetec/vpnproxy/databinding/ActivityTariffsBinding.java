/*
 * Binds the activity_tariffs layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds each required child by id and builds an instance only when all of them
 * are present. The list is a NestedListView from the app's own package, and the tap bar is wrapped
 * in a nested TapBarMenuBinding. A missing child ends bind with a NullPointerException naming the
 * first id that was not found.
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
import com.torbetec.vpnproxy.NestedListView;

public final class ActivityTariffsBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final NestedListView listTariffs;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tariffGoalsSpeedTitle;

  @NonNull
  public final ConstraintLayout tariffLoaderLayout;

  @NonNull
  public final Button tariffPurchaseButton;

  @NonNull
  public final TextView tariffSubtitle;

  @NonNull
  public final ConstraintLayout tariffTapBar;

  /**
   * Nested binding built by TapBarMenuBinding.bind from the descendant with id
   * tariff_tap_bar_view.
   */
  @NonNull
  public final TapBarMenuBinding tariffTapBarView;

  @NonNull
  public final TextView tariffTitle;

  private ActivityTariffsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull NestedListView listTariffs, @NonNull ConstraintLayout rootView,
      @NonNull TextView tariffGoalsSpeedTitle, @NonNull ConstraintLayout tariffLoaderLayout,
      @NonNull Button tariffPurchaseButton, @NonNull TextView tariffSubtitle,
      @NonNull ConstraintLayout tariffTapBar, @NonNull TapBarMenuBinding tariffTapBarView,
      @NonNull TextView tariffTitle) {
    this.rootView_ = rootView_;
    this.listTariffs = listTariffs;
    this.rootView = rootView;
    this.tariffGoalsSpeedTitle = tariffGoalsSpeedTitle;
    this.tariffLoaderLayout = tariffLoaderLayout;
    this.tariffPurchaseButton = tariffPurchaseButton;
    this.tariffSubtitle = tariffSubtitle;
    this.tariffTapBar = tariffTapBar;
    this.tariffTapBarView = tariffTapBarView;
    this.tariffTitle = tariffTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * list_tariffs is looked up before the root is cast. So if the root is not a ConstraintLayout
   * and also has no list_tariffs child, the error is the missing-id NullPointerException. If the
   * list is present, a wrong root type fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityTariffsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.list_tariffs;
      // Returns null when no descendant has this id. A view with this id that is not a
      // NestedListView fails the implicit cast with ClassCastException.
      NestedListView listTariffs = ViewBindings.findChildViewById(rootView, id);
      if (listTariffs == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.tariff_goals_speed_title;
      TextView tariffGoalsSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffGoalsSpeedTitle == null) {
        break missingId;
      }

      id = AppResources.id.tariff_loader_layout;
      ConstraintLayout tariffLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffLoaderLayout == null) {
        break missingId;
      }

      id = AppResources.id.tariff_purchase_button;
      Button tariffPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tariffPurchaseButton == null) {
        break missingId;
      }

      id = AppResources.id.tariff_subtitle;
      TextView tariffSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tariff_tap_bar;
      ConstraintLayout tariffTapBar = ViewBindings.findChildViewById(rootView, id);
      if (tariffTapBar == null) {
        break missingId;
      }

      id = AppResources.id.tariff_tap_bar_view;
      View tariffTapBarView = ViewBindings.findChildViewById(rootView, id);
      if (tariffTapBarView == null) {
        break missingId;
      }
      // An exception from the nested bind escapes here, before tariff_title is checked.
      TapBarMenuBinding binding_tariffTapBarView = TapBarMenuBinding.bind(tariffTapBarView);

      id = AppResources.id.tariff_title;
      TextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      // The fresh cast fills rootView_ and the local rootView_ fills the public rootView field;
      // both are the same view.
      return new ActivityTariffsBinding((ConstraintLayout) rootView, listTariffs, rootView_,
          tariffGoalsSpeedTitle, tariffLoaderLayout, tariffPurchaseButton, tariffSubtitle,
          tariffTapBar, binding_tariffTapBarView, tariffTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
