/*
 * Holds references to the views of the activity_battery_status layout that bind looks up, so
 * callers read fields instead of searching the view tree. A caller gets an instance from inflate,
 * which builds the layout and passes its root to bind, or calls bind directly on a view tree that
 * already exists. bind resolves each id in a fixed order and wraps the ad container in a nested
 * LayoutNativeAdMiddleBinding. It calls the private constructor only after every lookup succeeds.
 * The first id that cannot be found stops bind with an exception that names that id.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.HorzProgressView;
import com.team.cleaner.widget.round.RoundTextView;

public final class ActivityBatteryStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to NestedScrollView only
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a view but a nested binding built over the view found at R.id.ad_view, which exposes that
   * included layout's own children.
   */
  @NonNull
  public final LayoutNativeAdMiddleBinding adView;

  @NonNull
  public final ImageView ivBack;

  /**
   * line1 through line5 are typed as plain View, so only View members can be used on them without
   * a cast.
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
  public final HorzProgressView progressBatteryTime;

  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvAppUseDesc;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvBatteryTypeName;

  @NonNull
  public final TextView tvCurrentCapacity;

  @NonNull
  public final TextView tvCurrentCapacityNum;

  @NonNull
  public final TextView tvHealthy;

  @NonNull
  public final TextView tvHealthyStatus;

  /**
   * Typed as RoundTextView, as viewBg is, so the layout must declare both ids with that widget
   * class or a subclass.
   */
  @NonNull
  public final RoundTextView tvPhonestatusOptimtzed;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureNum;

  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvTotalCapacityNum;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVoltageNum;

  @NonNull
  public final RoundTextView viewBg;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here. The constructor just stores the references.
   */
  private ActivityBatteryStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutNativeAdMiddleBinding adView, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull HorzProgressView progressBatteryTime, @NonNull TextView tvAppNum,
      @NonNull TextView tvAppUseDesc, @NonNull TextView tvBatteryPercent,
      @NonNull TextView tvBatteryType, @NonNull TextView tvBatteryTypeName,
      @NonNull TextView tvCurrentCapacity, @NonNull TextView tvCurrentCapacityNum,
      @NonNull TextView tvHealthy, @NonNull TextView tvHealthyStatus,
      @NonNull RoundTextView tvPhonestatusOptimtzed, @NonNull TextView tvRemainTime,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureNum,
      @NonNull TextView tvTotalCapacity, @NonNull TextView tvTotalCapacityNum,
      @NonNull TextView tvVoltage, @NonNull TextView tvVoltageNum,
      @NonNull RoundTextView viewBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.progressBatteryTime = progressBatteryTime;
    this.tvAppNum = tvAppNum;
    this.tvAppUseDesc = tvAppUseDesc;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryTypeName = tvBatteryTypeName;
    this.tvCurrentCapacity = tvCurrentCapacity;
    this.tvCurrentCapacityNum = tvCurrentCapacityNum;
    this.tvHealthy = tvHealthy;
    this.tvHealthyStatus = tvHealthyStatus;
    this.tvPhonestatusOptimtzed = tvPhonestatusOptimtzed;
    this.tvRemainTime = tvRemainTime;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureNum = tvTemperatureNum;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvTotalCapacityNum = tvTotalCapacityNum;
    this.tvVoltage = tvVoltage;
    this.tvVoltageNum = tvVoltageNum;
    this.viewBg = viewBg;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout root's own layout attributes get no LayoutParams from a
   * parent, and the root is not attached anywhere, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies LayoutParams for the root.
   * The root is then added by hand when attachToParent is true, and in that case parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_battery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a lookup fails, the root is already a child
    // of parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order inside the labeled block missingId. A lookup that returns null
   * breaks out of the block with id still holding the failing id, which skips construction.
   * Example: if tv_healthy is absent, every lookup up to tv_healthy_status's predecessor
   * tv_healthy fails at that point, id equals R.id.tv_healthy at the break, and the message ends
   * with that resource's full name.
   */
  @NonNull
  public static ActivityBatteryStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, this first lookup yields null and bind fails on ad_view.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before any later id here is checked, so whatever it throws propagates
      // from this point.
      LayoutNativeAdMiddleBinding binding_adView = LayoutNativeAdMiddleBinding.bind(adView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.progress_battery_time;
      // The generic lookup is cast to HorzProgressView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out of the block.
      HorzProgressView progressBatteryTime = ViewBindings.findChildViewById(rootView, id);
      if (progressBatteryTime == null) {
        break missingId;
      }

      id = R.id.tv_app_num;
      TextView tvAppNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNum == null) {
        break missingId;
      }

      id = R.id.tv_app_use_desc;
      TextView tvAppUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUseDesc == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_battery_type_name;
      TextView tvBatteryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTypeName == null) {
        break missingId;
      }

      id = R.id.tv_current_capacity;
      TextView tvCurrentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCapacity == null) {
        break missingId;
      }

      id = R.id.tv_current_capacity_num;
      TextView tvCurrentCapacityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCapacityNum == null) {
        break missingId;
      }

      id = R.id.tv_healthy;
      TextView tvHealthy = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthy == null) {
        break missingId;
      }

      id = R.id.tv_healthy_status;
      TextView tvHealthyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyStatus == null) {
        break missingId;
      }

      id = R.id.tv_phonestatus_optimtzed;
      RoundTextView tvPhonestatusOptimtzed = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonestatusOptimtzed == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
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

      id = R.id.tv_total_capacity;
      TextView tvTotalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapacity == null) {
        break missingId;
      }

      id = R.id.tv_total_capacity_num;
      TextView tvTotalCapacityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapacityNum == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tv_voltage_num;
      TextView tvVoltageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RoundTextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast here is the only place
      // this method checks the root's type.
      return new ActivityBatteryStatusBinding((NestedScrollView) rootView, binding_adView, ivBack,
          line1, line2, line3, line4, line5, progressBatteryTime, tvAppNum, tvAppUseDesc,
          tvBatteryPercent, tvBatteryType, tvBatteryTypeName, tvCurrentCapacity,
          tvCurrentCapacityNum, tvHealthy, tvHealthyStatus, tvPhonestatusOptimtzed, tvRemainTime,
          tvTemperature, tvTemperatureNum, tvTotalCapacity, tvTotalCapacityNum, tvVoltage,
          tvVoltageNum, viewBg);
    }
    // getResourceName yields the qualified form package:type/entry, and it throws
    // Resources.NotFoundException if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
