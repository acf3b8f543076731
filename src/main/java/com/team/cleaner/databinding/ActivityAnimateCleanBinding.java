/*
 * Gives typed access to the views of activity_animate_clean, whose root must be a
 * ConstraintLayout. inflate creates the view tree and passes it to bind. bind finds the small
 * native ad include, the back and finish images, the Lottie animation view and the description
 * text, in that order. The first id that cannot be found ends the search and is reported by its
 * resource name in a NullPointerException, and the binding is created only when all five are
 * present.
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

public final class ActivityAnimateCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCleanFinish;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCleanDesc;

  private ActivityAnimateCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanFinish, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvCleanDesc) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.ivCleanFinish = ivCleanFinish;
    this.lottieView = lottieView;
    this.tvCleanDesc = tvCleanDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimateCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the inflated root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimateCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. It is added to
    // parent afterwards only on request, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_animate_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimateCleanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the error path,
    // with id naming the view that was missing.
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The ad_view include gets its own binding object, so its inner views are reached through
      // adView instead of directly from this class.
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
      // Requires the view with this id to be a LottieAnimationView, because the result is typed by
      // the variable it is assigned to.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_clean_desc;
      TextView tvCleanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanDesc == null) {
        break missingId;
      }

      return new ActivityAnimateCleanBinding((ConstraintLayout) rootView, binding_adView, ivBack,
          ivCleanFinish, lottieView, tvCleanDesc);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
