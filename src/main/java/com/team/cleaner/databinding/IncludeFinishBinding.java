/*
 * Binds the finish overlay layout: bind finds the ad include, a back image and a Lottie animation
 * view by id, in that order. It stops at the first missing one with an exception naming it. The ad
 * include's view is wrapped in its own binding before the next lookup.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.team.cleaner.R;

/**
 * View binding for R.layout.include_finish, the finish overlay of the VPN screen.
 */
public final class IncludeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included ad layout's binding class rather than its raw view.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBackVpn;

  /**
   * Typed as LottieAnimationView, so a view of another class under this id fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private IncludeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBackVpn,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBackVpn = ivBackVpn;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFinishBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are absent.
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_back_vpn;
      ImageView ivBackVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackVpn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a different root type throws ClassCastException.
      return new IncludeFinishBinding((ConstraintLayout) rootView, binding_adView, ivBackVpn,
          lottieView);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
