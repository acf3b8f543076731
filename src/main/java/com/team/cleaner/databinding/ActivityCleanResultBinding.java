/*
 * Inflates or wraps the clean-result screen's layout and keeps typed references to its back
 * button, app icon, Lottie animation view and nested ad binding. inflate builds the tree and calls
 * bind. bind finds each child by ID and stops at the first one that is absent; otherwise it builds
 * the binding through the private constructor. swipeRefresh and the private root field refer to
 * the same ConstraintLayout object.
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

public final class ActivityCleanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Same object as the private rootView field, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout swipeRefresh;

  private ActivityCleanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout swipeRefresh) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.lottieView = lottieView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clean_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // swipeRefresh is the root view itself, so it is taken by casting instead of by a child
      // search, and it needs no null check or id update.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      return new ActivityCleanResultBinding((ConstraintLayout) rootView, binding_adView, ivAppIcon,
          ivBack, lottieView, swipeRefresh);
    }
    // Example: if lottieView is absent, id still holds R.id.lottieView from the step before the
    // break, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
