/*
 * Holds typed references to every child of the fragment_home layout that the code uses. These
 * include plain widgets, two nested ConstraintLayouts, two HorzProgressView widgets, a Flow
 * helper, and five included layouts, each wrapped in its own binding class. inflate builds the
 * tree, and bind resolves each id once in field order, turns each include's view into a nested
 * binding, and passes all 23 results to the private constructor. A single missing id makes bind
 * throw a NullPointerException naming it, so a binding either has every field set or does not
 * exist.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.team.cleaner.R;
import com.team.cleaner.widget.HorzProgressView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the element with id bg_clean must be one or a subclass.
   */
  @NonNull
  public final LottieAnimationView bgClean;

  /**
   * A nested container found by id, separate from the root ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintRam;

  @NonNull
  public final ConstraintLayout constraintStorage;

  /**
   * Declared as LinearLayout; the lookup enforces that type, whatever the name suggests.
   */
  @NonNull
  public final LinearLayout flowFeature;

  /**
   * A binding for the included small ad layout; the views inside the include are reached through
   * its fields rather than through this class.
   */
  @NonNull
  public final LayoutNativeAdSmallBinding includeAd;

  /**
   * Typed as Flow, a ConstraintLayout helper, so the element with id ll_result must be a Flow even
   * though its name has another prefix.
   */
  @NonNull
  public final Flow llResult;

  /**
   * Instance of the app's own HorzProgressView widget; progressStorage below has the same type and
   * is looked up the same way.
   */
  @NonNull
  public final HorzProgressView progressRam;

  @NonNull
  public final HorzProgressView progressStorage;

  /**
   * This and the next three fields are nested bindings for included layouts, each built by passing
   * the include's root view to that binding's bind.
   */
  @NonNull
  public final ShadowBatterySaverBinding shadowBatterySaver;

  @NonNull
  public final ShadowCpuCoolerBinding shadowCpuCooler;

  @NonNull
  public final ShadowPhoneBoosteBinding shadowPhoneBooste;

  @NonNull
  public final ShadowVpnBinding shadowVpn;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanBooster;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final TextView tvGarbage;

  @NonNull
  public final TextView tvPercentRam;

  @NonNull
  public final TextView tvRamPercent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScanPath;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStoragePercent;

  @NonNull
  public final TextView tvStorageStatus;

  /**
   * Only bind calls this, after all 23 lookups have succeeded, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgClean, @NonNull ConstraintLayout constraintRam,
      @NonNull ConstraintLayout constraintStorage, @NonNull LinearLayout flowFeature,
      @NonNull LayoutNativeAdSmallBinding includeAd, @NonNull Flow llResult,
      @NonNull HorzProgressView progressRam, @NonNull HorzProgressView progressStorage,
      @NonNull ShadowBatterySaverBinding shadowBatterySaver,
      @NonNull ShadowCpuCoolerBinding shadowCpuCooler,
      @NonNull ShadowPhoneBoosteBinding shadowPhoneBooste,
      @NonNull ShadowVpnBinding shadowVpn, @NonNull TextView tvClean,
      @NonNull TextView tvCleanBooster, @NonNull TextView tvFound, @NonNull TextView tvGarbage,
      @NonNull TextView tvPercentRam, @NonNull TextView tvRamPercent, @NonNull TextView tvResult,
      @NonNull TextView tvScanPath, @NonNull TextView tvStorage,
      @NonNull TextView tvStoragePercent, @NonNull TextView tvStorageStatus) {
    this.rootView = rootView;
    this.bgClean = bgClean;
    this.constraintRam = constraintRam;
    this.constraintStorage = constraintStorage;
    this.flowFeature = flowFeature;
    this.includeAd = includeAd;
    this.llResult = llResult;
    this.progressRam = progressRam;
    this.progressStorage = progressStorage;
    this.shadowBatterySaver = shadowBatterySaver;
    this.shadowCpuCooler = shadowCpuCooler;
    this.shadowPhoneBooste = shadowPhoneBooste;
    this.shadowVpn = shadowVpn;
    this.tvClean = tvClean;
    this.tvCleanBooster = tvCleanBooster;
    this.tvFound = tvFound;
    this.tvGarbage = tvGarbage;
    this.tvPercentRam = tvPercentRam;
    this.tvRamPercent = tvRamPercent;
    this.tvResult = tvResult;
    this.tvScanPath = tvScanPath;
    this.tvStorage = tvStorage;
    this.tvStoragePercent = tvStoragePercent;
    this.tvStorageStatus = tvStorageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the fragment layout's root, which bind needs,
    // rather than parent; parent only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups follow the field order, and the first failure ends the search: if tv_clean and
      // tv_result are both absent, only tv_clean is reported.
      id = R.id.bg_clean;
      // findChildViewById searches below rootView, not rootView itself, and an element of a
      // different type under this id throws ClassCastException on assignment.
      LottieAnimationView bgClean = ViewBindings.findChildViewById(rootView, id);
      if (bgClean == null) {
        break missingId;
      }

      id = R.id.constraint_ram;
      // The same ConstraintLayout type as the root, but found by id as a descendant, so it is a
      // different view from rootView.
      ConstraintLayout constraintRam = ViewBindings.findChildViewById(rootView, id);
      if (constraintRam == null) {
        break missingId;
      }

      id = R.id.constraint_storage;
      ConstraintLayout constraintStorage = ViewBindings.findChildViewById(rootView, id);
      if (constraintStorage == null) {
        break missingId;
      }

      id = R.id.flow_feature;
      LinearLayout flowFeature = ViewBindings.findChildViewById(rootView, id);
      if (flowFeature == null) {
        break missingId;
      }

      id = R.id.include_ad;
      // The include is first found as a plain View; its presence is checked before it is wrapped,
      // so the nested bind never receives null.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // The nested binding resolves the ad layout's own children from this view, so a problem
      // inside the include surfaces from that class's bind.
      LayoutNativeAdSmallBinding binding_includeAd = LayoutNativeAdSmallBinding.bind(includeAd);

      id = R.id.ll_result;
      // The element under ll_result must be a Flow, matching the field's declared type.
      Flow llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.progress_ram;
      // The element under progress_ram must be a HorzProgressView or a subclass for this
      // assignment to succeed.
      HorzProgressView progressRam = ViewBindings.findChildViewById(rootView, id);
      if (progressRam == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      HorzProgressView progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.shadow_battery_saver;
      // Each of the four shadow includes follows the same two steps: find the include's root by
      // id, then wrap it in its binding, in this order.
      View shadowBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (shadowBatterySaver == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives the include's
      // actual root view.
      ShadowBatterySaverBinding binding_shadowBatterySaver = ShadowBatterySaverBinding.bind(shadowBatterySaver);

      id = R.id.shadow_cpu_cooler;
      View shadowCpuCooler = ViewBindings.findChildViewById(rootView, id);
      if (shadowCpuCooler == null) {
        break missingId;
      }
      ShadowCpuCoolerBinding binding_shadowCpuCooler = ShadowCpuCoolerBinding.bind(shadowCpuCooler);

      id = R.id.shadow_phone_booste;
      View shadowPhoneBooste = ViewBindings.findChildViewById(rootView, id);
      if (shadowPhoneBooste == null) {
        break missingId;
      }
      ShadowPhoneBoosteBinding binding_shadowPhoneBooste = ShadowPhoneBoosteBinding.bind(shadowPhoneBooste);

      id = R.id.shadow_vpn;
      View shadowVpn = ViewBindings.findChildViewById(rootView, id);
      if (shadowVpn == null) {
        break missingId;
      }
      // After this line, all five included layouts have been wrapped, and the remaining lookups
      // are plain TextViews.
      ShadowVpnBinding binding_shadowVpn = ShadowVpnBinding.bind(shadowVpn);

      id = R.id.tv_clean;
      // The ten TextView lookups from here on differ only in their id; each must resolve to a
      // TextView or a subclass of it.
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_booster;
      TextView tvCleanBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanBooster == null) {
        break missingId;
      }

      id = R.id.tv_found;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tv_garbage;
      TextView tvGarbage = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbage == null) {
        break missingId;
      }

      id = R.id.tv_percent_ram;
      TextView tvPercentRam = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentRam == null) {
        break missingId;
      }

      id = R.id.tv_ram_percent;
      TextView tvRamPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRamPercent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_scan_path;
      TextView tvScanPath = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPath == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_percent;
      TextView tvStoragePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePercent == null) {
        break missingId;
      }

      id = R.id.tv_storage_status;
      TextView tvStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageStatus == null) {
        break missingId;
      }

      // The cast requires fragment_home's root to be a ConstraintLayout; the arguments must follow
      // the constructor's parameter order, since several share a type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bgClean, constraintRam,
          constraintStorage, flowFeature, binding_includeAd, llResult, progressRam, progressStorage,
          binding_shadowBatterySaver, binding_shadowCpuCooler, binding_shadowPhoneBooste,
          binding_shadowVpn, tvClean, tvCleanBooster, tvFound, tvGarbage, tvPercentRam,
          tvRamPercent, tvResult, tvScanPath, tvStorage, tvStoragePercent, tvStorageStatus);
    }
    // Reached only through a break. getResourceName yields a package:type/entry string, so a
    // missing tv_storage_status is reported with a name ending in id/tv_storage_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
