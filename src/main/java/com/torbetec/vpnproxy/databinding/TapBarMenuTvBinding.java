/*
 * Binds the tap_bar_menu_tv layout, a LinearLayout root holding four tab-bar items found under the
 * same ids as in tap_bar_menu. The main, profile and tariff items are wrapped with
 * TapBarItemTvBinding, whose bind requires an icon, a name and two notify images. The share item
 * is wrapped with TapBarItemBinding instead. bind resolves the items one by one, binds each as
 * soon as it is found, and builds the menu binding only once all four are bound.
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

public final class TapBarMenuTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabBarView;

  @NonNull
  public final TapBarItemTvBinding tapBarMain;

  @NonNull
  public final TapBarItemTvBinding tapBarProfile;

  /**
   * Unlike the three other items, this one is typed as TapBarItemBinding, so callers see that
   * binding's fields rather than those of TapBarItemTvBinding.
   */
  @NonNull
  public final TapBarItemBinding tapBarShare;

  @NonNull
  public final TapBarItemTvBinding tapBarTariff;

  private TapBarMenuTvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabBarView,
      @NonNull TapBarItemTvBinding tapBarMain, @NonNull TapBarItemTvBinding tapBarProfile,
      @NonNull TapBarItemBinding tapBarShare, @NonNull TapBarItemTvBinding tapBarTariff) {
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
  public static TapBarMenuTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapBarMenuTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.tap_bar_menu_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapBarMenuTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root itself is tabBarView; a root that is not a LinearLayout fails here with
      // ClassCastException before any id lookup.
      LinearLayout tabBarView = (LinearLayout) rootView;

      id = AppResources.id.tap_bar_main;
      View tapBarMain = ViewBindings.findChildViewById(rootView, id);
      if (tapBarMain == null) {
        break missingId;
      }
      // If this item lacks, say, tab_item_name, TapBarItemTvBinding.bind throws its own
      // NullPointerException naming tab_item_name, which leaves this method unchanged and skips
      // the remaining lookups.
      TapBarItemTvBinding binding_tapBarMain = TapBarItemTvBinding.bind(tapBarMain);

      id = AppResources.id.tap_bar_profile;
      View tapBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (tapBarProfile == null) {
        break missingId;
      }
      TapBarItemTvBinding binding_tapBarProfile = TapBarItemTvBinding.bind(tapBarProfile);

      id = AppResources.id.tap_bar_share;
      View tapBarShare = ViewBindings.findChildViewById(rootView, id);
      if (tapBarShare == null) {
        break missingId;
      }
      // The share child goes to TapBarItemBinding.bind, so its contents must satisfy that binding
      // rather than the four children TapBarItemTvBinding requires.
      TapBarItemBinding binding_tapBarShare = TapBarItemBinding.bind(tapBarShare);

      id = AppResources.id.tap_bar_tariff;
      View tapBarTariff = ViewBindings.findChildViewById(rootView, id);
      if (tapBarTariff == null) {
        break missingId;
      }
      TapBarItemTvBinding binding_tapBarTariff = TapBarItemTvBinding.bind(tapBarTariff);

      return new TapBarMenuTvBinding((LinearLayout) rootView, tabBarView, binding_tapBarMain,
          binding_tapBarProfile, binding_tapBarShare, binding_tapBarTariff);
    }
    // Reached only through a break, with id set to the item that was absent, for example
    // tap_bar_share when main and profile were found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
