/*
 * Binds the views of the activity_scan layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads build the tree and pass it to bind, which looks up each required
 * id and wraps ad_view in a LayoutNativeAdSmallBinding. The binding is constructed only after
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing id.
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

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the ad_view subtree, giving typed access to the views of that included
   * layout.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding adView;

  @NonNull
  public final LinearLayout cleanEndLl;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgApk;

  @NonNull
  public final ImageView imgCache;

  @NonNull
  public final ImageView imgResidual;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbScanning;

  /**
   * An ExpandableListView, so it is filled through an ExpandableListAdapter with groups and
   * children, not a RecyclerView adapter.
   */
  @NonNull
  public final ExpandableListView recyclerJunk;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root directly instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout rooLl;

  @NonNull
  public final LinearLayout scanLoadingId;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvJunkUnit;

  @NonNull
  public final TextView tvScanPath;

  /**
   * Private; arguments must follow the order used at the end of bind, and since several share a
   * type, a swapped pair would still compile.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNativeAdSmallBinding adView, @NonNull LinearLayout cleanEndLl,
      @NonNull ImageView imgAd, @NonNull ImageView imgApk, @NonNull ImageView imgCache,
      @NonNull ImageView imgResidual, @NonNull ImageView ivBack, @NonNull ProgressBar pbScanning,
      @NonNull ExpandableListView recyclerJunk, @NonNull LinearLayout rooLl,
      @NonNull LinearLayout scanLoadingId, @NonNull TextView tvClean, @NonNull TextView tvJunkSize,
      @NonNull TextView tvJunkUnit, @NonNull TextView tvScanPath) {
    this.rootView = rootView;
    this.adView = adView;
    this.cleanEndLl = cleanEndLl;
    this.imgAd = imgAd;
    this.imgApk = imgApk;
    this.imgCache = imgCache;
    this.imgResidual = imgResidual;
    this.ivBack = ivBack;
    this.pbScanning = pbScanning;
    this.recyclerJunk = recyclerJunk;
    this.rooLl = rooLl;
    this.scanLoadingId = scanLoadingId;
    this.tvClean = tvClean;
    this.tvJunkSize = tvJunkSize;
    this.tvJunkUnit = tvJunkUnit;
    this.tvScanPath = tvScanPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; the root is attached afterward, if
    // requested, by addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so only that id is named in the
   * exception.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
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

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_apk;
      ImageView imgApk = ViewBindings.findChildViewById(rootView, id);
      if (imgApk == null) {
        break missingId;
      }

      id = R.id.img_cache;
      ImageView imgCache = ViewBindings.findChildViewById(rootView, id);
      if (imgCache == null) {
        break missingId;
      }

      id = R.id.img_residual;
      ImageView imgResidual = ViewBindings.findChildViewById(rootView, id);
      if (imgResidual == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.recycler_junk;
      ExpandableListView recyclerJunk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJunk == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so this field is taken by casting the
      // root instead of searching; a root of another type throws ClassCastException here, before
      // the remaining lookups.
      LinearLayout rooLl = (LinearLayout) rootView;

      id = R.id.scan_loading_id;
      LinearLayout scanLoadingId = ViewBindings.findChildViewById(rootView, id);
      if (scanLoadingId == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_junk_size;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tv_junk_unit;
      TextView tvJunkUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkUnit == null) {
        break missingId;
      }

      id = R.id.tv_scan_path;
      TextView tvScanPath = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPath == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and rooLl are passed as the same
      // object.
      return new ActivityScanBinding((LinearLayout) rootView, binding_adView, cleanEndLl, imgAd,
          imgApk, imgCache, imgResidual, ivBack, pbScanning, recyclerJunk, rooLl, scanLoadingId,
          tvClean, tvJunkSize, tvJunkUnit, tvScanPath);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
