/*
 * Binds the views of the activity_clean layout. inflate builds the layout and passes its root to
 * bind. bind resolves, in order, the ad container, two images, the Lottie view and a text view,
 * and constructs the binding once all are found. The first missing id aborts with an exception
 * that names it.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.team.cleaner.R;

public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps R.id.ad_view in LayoutNativeAdSmallBinding, unlike the battery status and clean end
   * screens, which use LayoutNativeAdMiddleBinding.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCleanFinish;

  /**
   * Held as the Lottie library's LottieAnimationView, so its animation methods are available
   * without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCleanSize;

  private ActivityCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanFinish, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvCleanSize) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.ivCleanFinish = ivCleanFinish;
    this.lottieView = lottieView;
    this.tvCleanSize = tvCleanSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when asked. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding's own lookups run first.
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean_finish;
      ImageView ivCleanFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanFinish == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_clean_size;
      TextView tvCleanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSize == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which can fail only after all five lookups have
      // succeeded.
      return new ActivityCleanBinding((ConstraintLayout) rootView, binding_adView, ivBack,
          ivCleanFinish, lottieView, tvCleanSize);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
