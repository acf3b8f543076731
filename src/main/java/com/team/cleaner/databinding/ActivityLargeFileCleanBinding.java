/*
 * Inflates or wraps the large-file cleaning screen's layout and holds typed references to its
 * loading and result sections, two progress bars, expandable list, clean button, text views and
 * nested ad binding. inflate creates the tree and passes it to bind. bind looks up each child by
 * ID in a fixed order and throws on the first one that is absent; otherwise it passes all views to
 * the private constructor. The root is a LinearLayout, and rooLl refers to that same root object.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundTextView;

/**
 * The fields are assigned once in the private constructor and read directly by callers; the root
 * and getRoot are typed as LinearLayout.
 */
public final class ActivityLargeFileCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final LinearLayout cleanEndLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContentLoading;

  @NonNull
  public final LinearLayout llContentResult;

  @NonNull
  public final ProgressBar pbScanning;

  @NonNull
  public final ProgressBar progressAppManager;

  /**
   * Typed as ExpandableListView, so it takes an ExpandableListAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ExpandableListView recyclerJunk;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rooLl;

  @NonNull
  public final RoundTextView tvClean;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvScanPath;

  @NonNull
  public final TextView tvUnit;

  private ActivityLargeFileCleanBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull LinearLayout cleanEndLl,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContentLoading,
      @NonNull LinearLayout llContentResult, @NonNull ProgressBar pbScanning,
      @NonNull ProgressBar progressAppManager, @NonNull ExpandableListView recyclerJunk,
      @NonNull LinearLayout rooLl, @NonNull RoundTextView tvClean, @NonNull TextView tvJunkSize,
      @NonNull TextView tvScanPath, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.adView = adView;
    this.cleanEndLl = cleanEndLl;
    this.ivBack = ivBack;
    this.llContentLoading = llContentLoading;
    this.llContentResult = llContentResult;
    this.pbScanning = pbScanning;
    this.progressAppManager = progressAppManager;
    this.recyclerJunk = recyclerJunk;
    this.rooLl = rooLl;
    this.tvClean = tvClean;
    this.tvJunkSize = tvJunkSize;
    this.tvScanPath = tvScanPath;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object as rooLl.
    return rootView;
  }

  @NonNull
  public static ActivityLargeFileCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root that bind needs; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_large_file_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFileCleanBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the failing ID for the error message.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      LayoutNativeAdSmallBinding binding_adView = LayoutNativeAdSmallBinding.bind(adView);

      id = R.id.clean_end_ll;
      LinearLayout cleanEndLl = ViewBindings.findChildViewById(rootView, id);
      if (cleanEndLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content_loading;
      LinearLayout llContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (llContentLoading == null) {
        break missingId;
      }

      id = R.id.ll_content_result;
      LinearLayout llContentResult = ViewBindings.findChildViewById(rootView, id);
      if (llContentResult == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.progress_app_manager;
      ProgressBar progressAppManager = ViewBindings.findChildViewById(rootView, id);
      if (progressAppManager == null) {
        break missingId;
      }

      id = R.id.recycler_junk;
      ExpandableListView recyclerJunk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJunk == null) {
        break missingId;
      }

      // rooLl is the root itself, so there is no lookup or null check, and id stays at
      // R.id.recycler_junk. That is harmless because no break can occur before id is reassigned
      // for tv_clean.
      LinearLayout rooLl = (LinearLayout) rootView;

      id = R.id.tv_clean;
      RoundTextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_junk_size;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tv_scan_path;
      TextView tvScanPath = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPath == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Fourteen references in total: the cast root, rooLl as the same object, the ad binding and
      // eleven found children. The cast requires the root to be a LinearLayout.
      return new ActivityLargeFileCleanBinding((LinearLayout) rootView, binding_adView, cleanEndLl,
          ivBack, llContentLoading, llContentResult, pbScanning, progressAppManager, recyclerJunk,
          rooLl, tvClean, tvJunkSize, tvScanPath, tvUnit);
    }
    // Example: if pb_scanning is absent but the loading and result sections exist, the block exits
    // at pb_scanning and the exception names it; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
