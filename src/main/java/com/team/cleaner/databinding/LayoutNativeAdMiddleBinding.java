/*
 * Binds the layout_native_ad_middle layout, rooted at a NativeAdView and holding two
 * RoundImageViews, two RoundTextViews and two TextViews. Callers inflate through either overload
 * or pass an existing root to bind. bind casts that root, looks up the six children in a fixed
 * order and builds the holder, or throws a NullPointerException naming the first child not found.
 * The same NativeAdView is exposed both by getRoot and by the public adView field.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundImageView;
import com.team.cleaner.widget.round.RoundTextView;

public final class LayoutNativeAdMiddleBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RoundImageView ivAppImage;

  @NonNull
  public final RoundImageView ivImage;

  /**
   * Same object as rootView, reachable as a field as well as through getRoot.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RoundTextView rtvAd;

  @NonNull
  public final RoundTextView rtvAdDownload;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  private LayoutNativeAdMiddleBinding(@NonNull NativeAdView rootView,
      @NonNull RoundImageView ivAppImage, @NonNull RoundImageView ivImage,
      @NonNull NativeAdView adView, @NonNull RoundTextView rtvAd,
      @NonNull RoundTextView rtvAdDownload, @NonNull TextView tvAdDesc, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.ivImage = ivImage;
    this.adView = adView;
    this.rtvAd = rtvAd;
    this.rtvAdDownload = rtvAdDownload;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches the view afterwards and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_native_ad_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMiddleBinding bind(@NonNull View rootView) {
    // The root view itself is the ad view
    NativeAdView adView = (NativeAdView) rootView;

    // Because the cast has already run, reaching this point means the root is a NativeAdView. Each
    // following lookup records its id first so the failure path can report it; a missing
    // rtv_ad_download, for example, leaves id at that value.
    int id;
    missingId: {
      id = R.id.iv_app_image;
      RoundImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      return new LayoutNativeAdMiddleBinding((NativeAdView) rootView, ivAppImage, ivImage, adView,
          rtvAd, rtvAdDownload, tvAdDesc, tvAdTitle);
    }
    // getResourceName gives the full resource name for the message; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
