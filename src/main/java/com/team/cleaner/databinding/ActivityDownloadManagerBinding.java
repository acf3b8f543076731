/*
 * Inflates or wraps the download-manager screen's layout and exposes its list, clean button, text
 * views, background view and nested ad binding as final public fields. Control goes from inflate
 * to bind to the private constructor. bind checks nine IDs in a fixed order and throws on the
 * first one that is absent, so a returned binding never holds a null looked-up view. getRoot gives
 * back the ConstraintLayout top view.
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
 * Its only state is the view references, assigned once in the constructor and never replaced.
 */
public final class ActivityDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the ad block, created from the ad_view child during bind.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RoundTextView tvCleanDownload;

  @NonNull
  public final TextView tvDownloadDesc;

  @NonNull
  public final TextView tvDownloadLength;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewBg;

  private ActivityDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerImage, @NonNull RoundTextView tvCleanDownload,
      @NonNull TextView tvDownloadDesc, @NonNull TextView tvDownloadLength,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvUnit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.recyclerImage = recyclerImage;
    this.tvCleanDownload = tvCleanDownload;
    this.tvDownloadDesc = tvDownloadDesc;
    this.tvDownloadLength = tvDownloadLength;
    this.tvDownloadSize = tvDownloadSize;
    this.tvUnit = tvUnit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; nothing is attached, and the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the parent supply layout parameters while returning the
    // layout root itself. Attachment, if asked for, happens on the next lines, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // Labeled block: a failed lookup breaks out with id set to that lookup's ID, skipping the
    // constructor and falling through to the throw below.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookups run in this fixed order, which decides which ID is reported when several are
      // absent.
      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_clean_download;
      RoundTextView tvCleanDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_desc;
      TextView tvDownloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      id = R.id.tv_download_length;
      TextView tvDownloadLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLength == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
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

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityDownloadManagerBinding((ConstraintLayout) rootView, binding_adView, ivBack,
          recyclerImage, tvCleanDownload, tvDownloadDesc, tvDownloadLength, tvDownloadSize, tvUnit,
          viewBg);
    }
    // Example: with tv_download_length and view_bg both absent, the break happens at
    // tv_download_length, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
