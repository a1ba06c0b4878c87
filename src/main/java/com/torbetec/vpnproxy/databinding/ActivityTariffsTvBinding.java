/*
 * Binds the activity_tariffs_tv layout. It follows the same flow as ActivityTariffsBinding, with
 * one more required child, tariff_goals, and a TapBarMenuTvBinding in place of TapBarMenuBinding.
 * inflate builds the tree and passes its root to bind. bind looks up every child by id in a fixed
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityTariffsTvBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, since bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final NestedListView listTariffs;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tariffGoals;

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
   * Typed as TapBarMenuTvBinding, so tap bar children are reached through that binding's fields,
   * not through TapBarMenuBinding's.
   */
  @NonNull
  public final TapBarMenuTvBinding tariffTapBarView;

  @NonNull
  public final TextView tariffTitle;

  private ActivityTariffsTvBinding(@NonNull ConstraintLayout rootView_,
      @NonNull NestedListView listTariffs, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tariffGoals, @NonNull TextView tariffGoalsSpeedTitle,
      @NonNull ConstraintLayout tariffLoaderLayout, @NonNull Button tariffPurchaseButton,
      @NonNull TextView tariffSubtitle, @NonNull ConstraintLayout tariffTapBar,
      @NonNull TapBarMenuTvBinding tariffTapBarView, @NonNull TextView tariffTitle) {
    this.rootView_ = rootView_;
    this.listTariffs = listTariffs;
    this.rootView = rootView;
    this.tariffGoals = tariffGoals;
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
  public static ActivityTariffsTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation. With attachToParent true, it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityTariffsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_tariffs_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. list_tariffs comes
   * first, even before the root cast, so its absence is reported ahead of a wrong root type.
   */
  @NonNull
  public static ActivityTariffsTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.list_tariffs;
      NestedListView listTariffs = ViewBindings.findChildViewById(rootView, id);
      if (listTariffs == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Checked right after the root cast. If it and later views are all missing, only
      // tariff_goals appears in the error message.
      id = AppResources.id.tariff_goals;
      ConstraintLayout tariffGoals = ViewBindings.findChildViewById(rootView, id);
      if (tariffGoals == null) {
        break missingId;
      }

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
      // The TV tap bar binding is built here, before tariff_title is checked, so an exception from
      // it escapes ahead of any missing-title error.
      TapBarMenuTvBinding binding_tariffTapBarView = TapBarMenuTvBinding.bind(tariffTapBarView);

      id = AppResources.id.tariff_title;
      TextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. The fresh cast becomes rootView_, and
      // the local rootView_ becomes the public rootView.
      return new ActivityTariffsTvBinding((ConstraintLayout) rootView, listTariffs, rootView_,
          tariffGoals, tariffGoalsSpeedTitle, tariffLoaderLayout, tariffPurchaseButton,
          tariffSubtitle, tariffTapBar, binding_tariffTapBarView, tariffTitle);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
