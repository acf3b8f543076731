/*
 * Binds the views of the activity_phone_status layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from that
 * layout and hands it to bind. bind looks up each required id under the root and wraps the ad_view
 * subtree in its own LayoutNativeAdMiddleBinding. It calls the private constructor only once every
 * lookup has succeeded. If any id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled binding, and the root must be a NestedScrollView because
 * bind casts it to that type.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.HorzProgressView;

/**
 * Each field is final and set once by the constructor, so a binding always refers to the same view
 * objects it was built with; to reach the views of a fresh inflation, create a new binding.
 */
public final class ActivityPhoneStatusBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and returned by getRoot as the ViewBinding interface requires;
   * it is the same object that was passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a view but a nested binding for the ad_view subtree, so its own fields reach the views
   * inside that included layout.
   */
  @NonNull
  public final LayoutNativeAdMiddleBinding adView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group groupPhoneInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRam;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ImageView ivTemperature;

  /**
   * Typed as plain View, so only generic View methods are available on line1 to line6 without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Custom HorzProgressView widgets; the binding only finds and stores them, and any handling of
   * their values lives in that class.
   */
  @NonNull
  public final HorzProgressView progressRam;

  @NonNull
  public final HorzProgressView progressStorage;

  @NonNull
  public final HorzProgressView progressTemperature;

  @NonNull
  public final TextView tvAndroid;

  @NonNull
  public final TextView tvAndroidName;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvCpuName;

  @NonNull
  public final TextView tvPhoneBrand;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvRamInfo;

  @NonNull
  public final TextView tvRamName;

  @NonNull
  public final TextView tvRamNum;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResolutionName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final TextView tvStorageName;

  @NonNull
  public final TextView tvStorageNum;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureNum;

  /**
   * Private, so instances come only from bind or the inflate overloads, which ensure every
   * argument was found; parameter order must match the call at the end of bind, since many
   * arguments share a type and a swapped pair would still compile.
   */
  private ActivityPhoneStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutNativeAdMiddleBinding adView, @NonNull Group groupPhoneInfo,
      @NonNull ImageView ivBack, @NonNull ImageView ivHide, @NonNull ImageView ivRam,
      @NonNull ImageView ivStorage, @NonNull ImageView ivTemperature, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull HorzProgressView progressRam,
      @NonNull HorzProgressView progressStorage, @NonNull HorzProgressView progressTemperature,
      @NonNull TextView tvAndroid, @NonNull TextView tvAndroidName, @NonNull TextView tvCpu,
      @NonNull TextView tvCpuName, @NonNull TextView tvPhoneBrand, @NonNull TextView tvRam,
      @NonNull TextView tvRamInfo, @NonNull TextView tvRamName, @NonNull TextView tvRamNum,
      @NonNull TextView tvResolution, @NonNull TextView tvResolutionName, @NonNull TextView tvStatus,
      @NonNull TextView tvStorage, @NonNull TextView tvStorageInfo, @NonNull TextView tvStorageName,
      @NonNull TextView tvStorageNum, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureNum) {
    this.rootView = rootView;
    this.adView = adView;
    this.groupPhoneInfo = groupPhoneInfo;
    this.ivBack = ivBack;
    this.ivHide = ivHide;
    this.ivRam = ivRam;
    this.ivStorage = ivStorage;
    this.ivTemperature = ivTemperature;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.progressRam = progressRam;
    this.progressStorage = progressStorage;
    this.progressTemperature = progressTemperature;
    this.tvAndroid = tvAndroid;
    this.tvAndroidName = tvAndroidName;
    this.tvCpu = tvCpu;
    this.tvCpuName = tvCpuName;
    this.tvPhoneBrand = tvPhoneBrand;
    this.tvRam = tvRam;
    this.tvRamInfo = tvRamInfo;
    this.tvRamName = tvRamName;
    this.tvRamNum = tvRamNum;
    this.tvResolution = tvResolution;
    this.tvResolutionName = tvResolutionName;
    this.tvStatus = tvStatus;
    this.tvStorage = tvStorage;
    this.tvStorageInfo = tvStorageInfo;
    this.tvStorageName = tvStorageName;
    this.tvStorageNum = tvStorageNum;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureNum = tvTemperatureNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters generated from a parent until
   * something adds it to one.
   */
  @NonNull
  public static ActivityPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * a NullPointerException even though parent is marked Nullable.
   */
  @NonNull
  public static ActivityPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent from
    // the root's layout attributes while leaving the root detached; attaching is done separately
    // below, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; lookups run in field order and
   * stop at the first missing id, so only that one id is reported even if several are absent.
   */
  @NonNull
  public static ActivityPhoneStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id; the result is assigned to the declared type, so
      // a view of another type with that id fails with a ClassCastException rather than a null.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // ad_view is bound as its own binding right away, so any failure from
      // LayoutNativeAdMiddleBinding.bind surfaces before the rest of this layout is checked.
      LayoutNativeAdMiddleBinding binding_adView = LayoutNativeAdMiddleBinding.bind(adView);

      id = R.id.group_phone_info;
      Group groupPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_ram;
      ImageView ivRam = ViewBindings.findChildViewById(rootView, id);
      if (ivRam == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView ivStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      ImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.progress_ram;
      HorzProgressView progressRam = ViewBindings.findChildViewById(rootView, id);
      if (progressRam == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      HorzProgressView progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.progress_temperature;
      HorzProgressView progressTemperature = ViewBindings.findChildViewById(rootView, id);
      if (progressTemperature == null) {
        break missingId;
      }

      id = R.id.tv_android;
      TextView tvAndroid = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tv_android_name;
      TextView tvAndroidName = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidName == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_cpu_name;
      TextView tvCpuName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuName == null) {
        break missingId;
      }

      id = R.id.tv_phone_brand;
      TextView tvPhoneBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBrand == null) {
        break missingId;
      }

      id = R.id.tv_ram;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tv_ram_info;
      TextView tvRamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRamInfo == null) {
        break missingId;
      }

      id = R.id.tv_ram_name;
      TextView tvRamName = ViewBindings.findChildViewById(rootView, id);
      if (tvRamName == null) {
        break missingId;
      }

      id = R.id.tv_ram_num;
      TextView tvRamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRamNum == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_resolution_name;
      TextView tvResolutionName = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      id = R.id.tv_storage_name;
      TextView tvStorageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageName == null) {
        break missingId;
      }

      id = R.id.tv_storage_num;
      TextView tvStorageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageNum == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_num;
      TextView tvTemperatureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNum == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast makes a root that is not a
      // NestedScrollView fail here with a ClassCastException, after every child id has been
      // checked.
      return new ActivityPhoneStatusBinding((NestedScrollView) rootView, binding_adView,
          groupPhoneInfo, ivBack, ivHide, ivRam, ivStorage, ivTemperature, line1, line2, line3,
          line4, line5, line6, progressRam, progressStorage, progressTemperature, tvAndroid,
          tvAndroidName, tvCpu, tvCpuName, tvPhoneBrand, tvRam, tvRamInfo, tvRamName, tvRamNum,
          tvResolution, tvResolutionName, tvStatus, tvStorage, tvStorageInfo, tvStorageName,
          tvStorageNum, tvTemperature, tvTemperatureNum);
    }
    // Reached only through a break; id still holds the last id tried, which is the missing one,
    // and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
