/*
 * Binds the tap_bar_menu layout: a LinearLayout root holding four tab-bar items (main, profile,
 * share, tariff), each wrapped in its own TapBarItemBinding. inflate builds the tree and delegates
 * to bind. bind finds each item by id in turn and binds it at once through TapBarItemBinding.bind,
 * and constructs the menu binding only after all four are bound. A missing item ends the search
 * with a NullPointerException naming that id.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbetec.vpnproxy.AppResources;

public final class TapBarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabBarView;

  @NonNull
  public final TapBarItemBinding tapBarMain;

  @NonNull
  public final TapBarItemBinding tapBarProfile;

  @NonNull
  public final TapBarItemBinding tapBarShare;

  @NonNull
  public final TapBarItemBinding tapBarTariff;

  private TapBarMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabBarView,
      @NonNull TapBarItemBinding tapBarMain, @NonNull TapBarItemBinding tapBarProfile,
      @NonNull TapBarItemBinding tapBarShare, @NonNull TapBarItemBinding tapBarTariff) {
    this.rootView = rootView;
    this.tabBarView = tabBarView;
    this.tapBarMain = tapBarMain;
    this.tapBarProfile = tapBarProfile;
    this.tapBarShare = tapBarShare;
    this.tapBarTariff = tapBarTariff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; a true attachToParent
    // then adds that root by hand and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.tap_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapBarMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any id is
      // checked, so no missing-id message is produced.
      LinearLayout tabBarView = (LinearLayout) rootView;

      id = AppResources.id.tap_bar_main;
      View tapBarMain = ViewBindings.findChildViewById(rootView, id);
      if (tapBarMain == null) {
        break missingId;
      }
      // Each item is bound right after its lookup, so any exception from TapBarItemBinding.bind
      // surfaces before later siblings such as tap_bar_profile are looked up.
      TapBarItemBinding binding_tapBarMain = TapBarItemBinding.bind(tapBarMain);

      id = AppResources.id.tap_bar_profile;
      View tapBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (tapBarProfile == null) {
        break missingId;
      }
      TapBarItemBinding binding_tapBarProfile = TapBarItemBinding.bind(tapBarProfile);

      id = AppResources.id.tap_bar_share;
      View tapBarShare = ViewBindings.findChildViewById(rootView, id);
      if (tapBarShare == null) {
        break missingId;
      }
      TapBarItemBinding binding_tapBarShare = TapBarItemBinding.bind(tapBarShare);

      id = AppResources.id.tap_bar_tariff;
      View tapBarTariff = ViewBindings.findChildViewById(rootView, id);
      if (tapBarTariff == null) {
        break missingId;
      }
      TapBarItemBinding binding_tapBarTariff = TapBarItemBinding.bind(tapBarTariff);

      return new TapBarMenuBinding((LinearLayout) rootView, tabBarView, binding_tapBarMain,
          binding_tapBarProfile, binding_tapBarShare, binding_tapBarTariff);
    }
    // Reached only through a break; id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
