/*
 * Maps the activity_main layout onto one object with a final field per required view: layouts,
 * text views, buttons, images, two Lottie animation views and two nested bindings for included
 * layouts. inflate creates the view tree and hands it to bind, and bind can also be applied to a
 * tree that already exists. bind looks up each id in field order, wraps the two included roots
 * with ServerMainItemBinding.bind and TapBarMenuBinding.bind, and stops at the first id it cannot
 * find by throwing an exception that names it. Only bind calls the private constructor, so callers
 * never see an instance with a missing view.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbetec.vpnproxy.AppResources;

/**
 * Holds references only; it adds no listeners or state of its own, and every field is final and
 * set once by the constructor.
 */
public final class ActivityMainBinding {
  /**
   * Set from the same cast root as rootView below, so both fields name one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * One of two LottieAnimationView fields; this class only stores it and never starts or
   * configures the animation.
   */
  @NonNull
  public final LottieAnimationView mainBtnConnectionBackgroundAnimation;

  @NonNull
  public final ImageView mainBtnConnectionBackgroundSelector;

  @NonNull
  public final ConstraintLayout mainBtnConnectionLayout;

  @NonNull
  public final ImageView mainBtnConnectionStatusImage;

  @NonNull
  public final LottieAnimationView mainBtnConnectionStatusLoaderAnimation;

  /**
   * A nested binding, not a view: it is built by ServerMainItemBinding.bind from the view found
   * under main_btn_to_server, and that included layout is reached through it.
   */
  @NonNull
  public final ServerMainItemBinding mainBtnToServer;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final TextView mainContentTariffMainText;

  @NonNull
  public final TextView mainContentTariffNameText;

  @NonNull
  public final LinearLayout mainContentTariffView;

  @NonNull
  public final ConstraintLayout mainContentTopLayout;

  @NonNull
  public final TextView mainContentTopSecureText;

  @NonNull
  public final TextView mainContentTopSpeedText;

  @NonNull
  public final TextView mainContentTopStatusText;

  @NonNull
  public final TextView mainContentTopTimerText;

  @NonNull
  public final ConstraintLayout mainLoaderLayout;

  @NonNull
  public final ConstraintLayout mainNewTariffLayout;

  @NonNull
  public final Button mainOfferButton;

  @NonNull
  public final ImageButton mainOfferClose;

  @NonNull
  public final TextView mainOfferDiscount;

  @NonNull
  public final ImageView mainOfferImage;

  @NonNull
  public final ConstraintLayout mainOfferLayout;

  @NonNull
  public final ConstraintLayout mainOfferLayoutBlocker;

  @NonNull
  public final ConstraintLayout mainOfferLayoutContent;

  @NonNull
  public final ConstraintLayout mainOfferLayoutInner;

  @NonNull
  public final TextView mainOfferText;

  @NonNull
  public final TextView mainOfferTimer;

  @NonNull
  public final TextView mainOfferTitle;

  @NonNull
  public final ConstraintLayout mainTapBar;

  /**
   * Like mainBtnToServer, a nested binding created by TapBarMenuBinding.bind from the view found
   * under main_tap_bar_view.
   */
  @NonNull
  public final TapBarMenuBinding mainTapBarView;

  @NonNull
  public final ConstraintLayout newTariffLayoutBlocker;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments are positional and many share a type, ConstraintLayout and TextView in particular,
   * so the order here must match the call in bind exactly; swapping two of the same type still
   * compiles but points the fields at the wrong views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LottieAnimationView mainBtnConnectionBackgroundAnimation,
      @NonNull ImageView mainBtnConnectionBackgroundSelector,
      @NonNull ConstraintLayout mainBtnConnectionLayout,
      @NonNull ImageView mainBtnConnectionStatusImage,
      @NonNull LottieAnimationView mainBtnConnectionStatusLoaderAnimation,
      @NonNull ServerMainItemBinding mainBtnToServer,
      @NonNull ConstraintLayout mainContentLayout, @NonNull TextView mainContentTariffMainText,
      @NonNull TextView mainContentTariffNameText, @NonNull LinearLayout mainContentTariffView,
      @NonNull ConstraintLayout mainContentTopLayout, @NonNull TextView mainContentTopSecureText,
      @NonNull TextView mainContentTopSpeedText, @NonNull TextView mainContentTopStatusText,
      @NonNull TextView mainContentTopTimerText, @NonNull ConstraintLayout mainLoaderLayout,
      @NonNull ConstraintLayout mainNewTariffLayout, @NonNull Button mainOfferButton,
      @NonNull ImageButton mainOfferClose, @NonNull TextView mainOfferDiscount,
      @NonNull ImageView mainOfferImage, @NonNull ConstraintLayout mainOfferLayout,
      @NonNull ConstraintLayout mainOfferLayoutBlocker,
      @NonNull ConstraintLayout mainOfferLayoutContent,
      @NonNull ConstraintLayout mainOfferLayoutInner, @NonNull TextView mainOfferText,
      @NonNull TextView mainOfferTimer, @NonNull TextView mainOfferTitle,
      @NonNull ConstraintLayout mainTapBar, @NonNull TapBarMenuBinding mainTapBarView,
      @NonNull ConstraintLayout newTariffLayoutBlocker, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.mainBtnConnectionBackgroundAnimation = mainBtnConnectionBackgroundAnimation;
    this.mainBtnConnectionBackgroundSelector = mainBtnConnectionBackgroundSelector;
    this.mainBtnConnectionLayout = mainBtnConnectionLayout;
    this.mainBtnConnectionStatusImage = mainBtnConnectionStatusImage;
    this.mainBtnConnectionStatusLoaderAnimation = mainBtnConnectionStatusLoaderAnimation;
    this.mainBtnToServer = mainBtnToServer;
    this.mainContentLayout = mainContentLayout;
    this.mainContentTariffMainText = mainContentTariffMainText;
    this.mainContentTariffNameText = mainContentTariffNameText;
    this.mainContentTariffView = mainContentTariffView;
    this.mainContentTopLayout = mainContentTopLayout;
    this.mainContentTopSecureText = mainContentTopSecureText;
    this.mainContentTopSpeedText = mainContentTopSpeedText;
    this.mainContentTopStatusText = mainContentTopStatusText;
    this.mainContentTopTimerText = mainContentTopTimerText;
    this.mainLoaderLayout = mainLoaderLayout;
    this.mainNewTariffLayout = mainNewTariffLayout;
    this.mainOfferButton = mainOfferButton;
    this.mainOfferClose = mainOfferClose;
    this.mainOfferDiscount = mainOfferDiscount;
    this.mainOfferImage = mainOfferImage;
    this.mainOfferLayout = mainOfferLayout;
    this.mainOfferLayoutBlocker = mainOfferLayoutBlocker;
    this.mainOfferLayoutContent = mainOfferLayoutContent;
    this.mainOfferLayoutInner = mainOfferLayoutInner;
    this.mainOfferText = mainOfferText;
    this.mainOfferTimer = mainOfferTimer;
    this.mainOfferTitle = mainOfferTitle;
    this.mainTapBar = mainTapBar;
    this.mainTapBarView = mainTapBarView;
    this.newTariffLayoutBlocker = newTariffLayoutBlocker;
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as rootLayout and the public rootView field, typed as a plain View.
    return getRootLayout();
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is always false here and done
    // manually below.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind performs all id checks, so a layout missing a required view fails here rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break out of missingId this still holds the
    // id that was not found and the message below can name it.
    int id;
    missingId: {
      // The lookup order follows the field order; adding a view means adding a field, a lookup
      // block here, a constructor parameter and an argument in the same position.
      id = AppResources.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout2;
      // Any null result jumps straight past the constructor call to the throw at the end of bind,
      // so no partly filled binding is ever returned.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_connection_background_animation;
      // The lookup is generic, so if the view with this id is not a LottieAnimationView the
      // implicit cast on assignment throws ClassCastException instead of reaching the missing-id
      // path.
      LottieAnimationView mainBtnConnectionBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionBackgroundAnimation == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_connection_background_selector;
      ImageView mainBtnConnectionBackgroundSelector = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionBackgroundSelector == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_connection_layout;
      ConstraintLayout mainBtnConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_connection_status_image;
      ImageView mainBtnConnectionStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionStatusImage == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_connection_status_loader_animation;
      LottieAnimationView mainBtnConnectionStatusLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionStatusLoaderAnimation == null) {
        break missingId;
      }

      id = AppResources.id.main_btn_to_server;
      // Taken as a plain View because it is handed whole to ServerMainItemBinding.bind rather than
      // stored itself.
      View mainBtnToServer = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnToServer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so anything it throws leaves
      // this method before main_content_layout and the later views are looked up.
      ServerMainItemBinding binding_mainBtnToServer = ServerMainItemBinding.bind(mainBtnToServer);

      id = AppResources.id.main_content_layout;
      ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_content_tariff_main_text;
      TextView mainContentTariffMainText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTariffMainText == null) {
        break missingId;
      }

      id = AppResources.id.main_content_tariff_name_text;
      TextView mainContentTariffNameText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTariffNameText == null) {
        break missingId;
      }

      id = AppResources.id.main_content_tariff_view;
      // Unlike its neighbours this view must be a LinearLayout, or the implicit cast on assignment
      // fails.
      LinearLayout mainContentTariffView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTariffView == null) {
        break missingId;
      }

      id = AppResources.id.main_content_top_layout;
      ConstraintLayout mainContentTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_content_top_secure_text;
      TextView mainContentTopSecureText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopSecureText == null) {
        break missingId;
      }

      id = AppResources.id.main_content_top_speed_text;
      TextView mainContentTopSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopSpeedText == null) {
        break missingId;
      }

      id = AppResources.id.main_content_top_status_text;
      TextView mainContentTopStatusText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopStatusText == null) {
        break missingId;
      }

      id = AppResources.id.main_content_top_timer_text;
      TextView mainContentTopTimerText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopTimerText == null) {
        break missingId;
      }

      id = AppResources.id.main_loader_layout;
      ConstraintLayout mainLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLoaderLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_new_tariff_layout;
      ConstraintLayout mainNewTariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNewTariffLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_button;
      Button mainOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferButton == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_close;
      // Declared as ImageButton, while main_offer_button above is a Button; each lookup casts to
      // its own declared class.
      ImageButton mainOfferClose = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferClose == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_discount;
      TextView mainOfferDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferDiscount == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_image;
      ImageView mainOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferImage == null) {
        break missingId;
      }

      // The four offer layouts are looked up separately by id; every lookup starts from rootView,
      // so their nesting inside one another does not change the order or outcome here.
      id = AppResources.id.main_offer_layout;
      ConstraintLayout mainOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferLayout == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_layout_blocker;
      ConstraintLayout mainOfferLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferLayoutBlocker == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_layout_content;
      ConstraintLayout mainOfferLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferLayoutContent == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_layout_inner;
      ConstraintLayout mainOfferLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferLayoutInner == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_text;
      TextView mainOfferText = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferText == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_timer;
      TextView mainOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferTimer == null) {
        break missingId;
      }

      id = AppResources.id.main_offer_title;
      TextView mainOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferTitle == null) {
        break missingId;
      }

      id = AppResources.id.main_tap_bar;
      ConstraintLayout mainTapBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTapBar == null) {
        break missingId;
      }

      id = AppResources.id.main_tap_bar_view;
      View mainTapBarView = ViewBindings.findChildViewById(rootView, id);
      if (mainTapBarView == null) {
        break missingId;
      }
      // Same pattern as main_btn_to_server: the found view becomes the root of a nested
      // TapBarMenuBinding, and any exception from that call propagates before
      // new_tariff_layout_blocker is checked.
      TapBarMenuBinding binding_mainTapBarView = TapBarMenuBinding.bind(mainTapBarView);

      id = AppResources.id.new_tariff_layout_blocker;
      // The last lookup; once it succeeds every required id has been found and only the root cast
      // remains.
      ConstraintLayout newTariffLayoutBlocker = ViewBindings.findChildViewById(rootView, id);
      if (newTariffLayoutBlocker == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout; this cast is the only
      // check on the root's own type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The first and last arguments are the same cast root, filling rootLayout and rootView, and
      // binding_mainBtnToServer and binding_mainTapBarView go in place of the plain views found
      // for them.
      return new ActivityMainBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, mainBtnConnectionBackgroundAnimation, mainBtnConnectionBackgroundSelector,
          mainBtnConnectionLayout, mainBtnConnectionStatusImage, mainBtnConnectionStatusLoaderAnimation,
          binding_mainBtnToServer, mainContentLayout, mainContentTariffMainText,
          mainContentTariffNameText, mainContentTariffView, mainContentTopLayout,
          mainContentTopSecureText, mainContentTopSpeedText, mainContentTopStatusText,
          mainContentTopTimerText, mainLoaderLayout, mainNewTariffLayout, mainOfferButton, mainOfferClose,
          mainOfferDiscount, mainOfferImage, mainOfferLayout, mainOfferLayoutBlocker,
          mainOfferLayoutContent, mainOfferLayoutInner, mainOfferText, mainOfferTimer, mainOfferTitle,
          mainTapBar, binding_mainTapBarView, newTariffLayoutBlocker, rootLayout);
    }
    // Converts the stored id to its package:type/name form, for example
    // <package>:id/main_offer_timer when that is the first view not found; an id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
