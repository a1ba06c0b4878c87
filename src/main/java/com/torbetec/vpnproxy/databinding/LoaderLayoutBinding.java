/*
 * Binds the loader layout's views. inflate builds the view tree and passes its root to bind, which
 * requires one animation view and returns an immutable holder of direct references, or throws
 * naming the missing ID.
 */
package com.torbetec.vpnproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbetec.vpnproxy.AppResources;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final LottieAnimationView mainBtnConnectionStatusLoaderAnimation;

  private LoaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loaderLayout,
      @NonNull LottieAnimationView mainBtnConnectionStatusLoaderAnimation) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.mainBtnConnectionStatusLoaderAnimation = mainBtnConnectionStatusLoaderAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and bind needs
    // that root. parent still supplies layout params, and addView attaches the root afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so loaderLayout and getRoot() are the same object. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the animation
      // lookup.
      ConstraintLayout loaderLayout = (ConstraintLayout) rootView;

      id = AppResources.id.main_btn_connection_status_loader_animation;
      LottieAnimationView mainBtnConnectionStatusLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnConnectionStatusLoaderAnimation == null) {
        break missingId;
      }

      return new LoaderLayoutBinding((ConstraintLayout) rootView, loaderLayout,
          mainBtnConnectionStatusLoaderAnimation);
    }
    // Reached only by break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
