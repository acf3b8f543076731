/*
 * Inflates or wraps the photo-cleaning screen's layout and holds typed references to its views,
 * including a nested binding for the small native ad block. Either inflate method creates the view
 * tree and passes it to bind. bind looks up each required child by ID and hands them all to the
 * private constructor. The fields are final and public, so callers read the views directly, while
 * getRoot returns the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundTextView;

/**
 * Instances come only from bind, which checks every looked-up child for null before the
 * constructor runs, so none of those view fields is ever null.
 */
public final class ActivityCleanPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RoundTextView tvCleanPhoto;

  @NonNull
  public final TextView tvPhotoAll;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvPhotosDesc;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewBg;

  private ActivityCleanPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerImage, @NonNull RoundTextView tvCleanPhoto,
      @NonNull TextView tvPhotoAll, @NonNull TextView tvPhotoSize, @NonNull TextView tvPhotosDesc,
      @NonNull TextView tvUnit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.recyclerImage = recyclerImage;
    this.tvCleanPhoto = tvCleanPhoto;
    this.tvPhotoAll = tvPhotoAll;
    this.tvPhotoSize = tvPhotoSize;
    this.tvPhotosDesc = tvPhotosDesc;
    this.tvUnit = tvUnit;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed as the concrete layout class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, while the parent can still supply layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_clean_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed; each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested ad layout is bound as soon as ad_view is found, before any of the later lookups
      // run.
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_clean_photo;
      RoundTextView tvCleanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_all;
      TextView tvPhotoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAll == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tv_photos_desc;
      TextView tvPhotosDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCleanPhotoBinding((ConstraintLayout) rootView, binding_adView, ivBack,
          recyclerImage, tvCleanPhoto, tvPhotoAll, tvPhotoSize, tvPhotosDesc, tvUnit, viewBg);
    }
    // Reached only through a break. Example: if tv_photo_size is absent, id was last set to
    // R.id.tv_photo_size, so the message names that view, and only the first absent view in lookup
    // order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
