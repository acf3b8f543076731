/*
 * Binds the layout_native_ad layout: a ConstraintLayout root with two RoundImageViews, two
 * RoundTextViews and two plain TextViews. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind resolves six children in a fixed order:
 * iv_app_image, riv_ad, rtv_ad, rtv_ad_download, tv_ad_desc and tv_ad_title. It throws a
 * NullPointerException naming the first one absent, and builds the holder only when all six are
 * found; the holder's fields are final.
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
import com.team.cleaner.widget.round.RoundImageView;
import com.team.cleaner.widget.round.RoundTextView;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppImage;

  @NonNull
  public final RoundImageView rivAd;

  @NonNull
  public final RoundTextView rtvAd;

  @NonNull
  public final RoundTextView rtvAdDownload;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  private LayoutNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppImage, @NonNull RoundImageView rivAd,
      @NonNull RoundTextView rtvAd, @NonNull RoundTextView rtvAdDownload,
      @NonNull TextView tvAdDesc, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.rivAd = rivAd;
    this.rtvAd = rtvAd;
    this.rtvAdDownload = rtvAdDownload;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so after a break id names the view that failed; if riv_ad is
    // missing, for instance, the remaining four lookups are skipped and the message names riv_ad.
    missingId: {
      id = R.id.iv_app_image;
      RoundImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      id = R.id.riv_ad;
      RoundImageView rivAd = ViewBindings.findChildViewById(rootView, id);
      if (rivAd == null) {
        break missingId;
      }

      id = R.id.rtv_ad;
      RoundTextView rtvAd = ViewBindings.findChildViewById(rootView, id);
      if (rtvAd == null) {
        break missingId;
      }

      id = R.id.rtv_ad_download;
      RoundTextView rtvAdDownload = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdDownload == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutNativeAdBinding((ConstraintLayout) rootView, ivAppImage, rivAd, rtvAd,
          rtvAdDownload, tvAdDesc, tvAdTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
