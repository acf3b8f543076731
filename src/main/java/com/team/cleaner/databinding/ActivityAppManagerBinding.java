/*
 * Binds the views of activity_app_manager, whose root must be a ConstraintLayout, into final typed
 * fields. Both inflate overloads end in bind, which resolves the small native ad include, the back
 * image, the progress bar, the app RecyclerView and the uninstall RoundTextView one after another.
 * The object is built only once every lookup succeeds. Otherwise the id that failed is turned into
 * a NullPointerException message.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundTextView;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressAppManager;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final RoundTextView tvUninstallApp;

  private ActivityAppManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressAppManager, @NonNull RecyclerView rvApp,
      @NonNull RoundTextView tvUninstallApp) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.progressAppManager = progressAppManager;
    this.rvApp = rvApp;
    this.tvUninstallApp = tvUninstallApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned View is the layout root that bind expects.
    // When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so when a check breaks out here it still identifies the
    // missing view for the exception below.
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The included ad layout is bound by its own binding class and exposed as adView.
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_app_manager;
      ProgressBar progressAppManager = ViewBindings.findChildViewById(rootView, id);
      if (progressAppManager == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_app;
      // The view with this id must be a RoundTextView, because the lookup result is typed by this
      // assignment.
      RoundTextView tvUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallApp == null) {
        break missingId;
      }

      // Casting requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityAppManagerBinding((ConstraintLayout) rootView, binding_adView, ivBack,
          progressAppManager, rvApp, tvUninstallApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
