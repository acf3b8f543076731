/*
 * Connects the me page layout to typed fields: inflate builds the view tree, and bind looks up
 * each required child by id, wrapping the ad include in its own binding. bind either returns a
 * binding with every field set or throws naming the first missing id, so a binding never holds a
 * null view.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

/**
 * View binding for R.layout.fragment_me: the small native ad include and the rows of the me page.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included ad layout's binding class rather than its raw view.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProtectDay;

  @NonNull
  public final TextView tvShare;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull TextView tvAbout,
      @NonNull TextView tvFeedback, @NonNull TextView tvJunkSize, @NonNull TextView tvLike,
      @NonNull TextView tvProtectDay, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.adView = adView;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvJunkSize = tvJunkSize;
    this.tvLike = tvLike;
    this.tvProtectDay = tvProtectDay;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand, so parent only supplies layout params;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before it can break out, so after the block id names the
    // missing view.
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The include's view is wrapped in its own binding as soon as it is found.
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_junk_size;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_protect_day;
      TextView tvProtectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectDay == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new FragmentMeBinding((ConstraintLayout) rootView, binding_adView, tvAbout, tvFeedback,
          tvJunkSize, tvLike, tvProtectDay, tvShare);
    }
    // Reached only through a break; getResourceName turns the id into package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
