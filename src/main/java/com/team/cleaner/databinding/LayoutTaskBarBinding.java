/*
 * Binds the layout_task_bar layout, a LinearLayout root containing the ImageView iv_progress, the
 * RelativeLayout rl_boost and three TextViews. The inflate overloads inflate the layout, add it to
 * a parent on request, and delegate to bind. bind looks up the five children in order:
 * iv_progress, rl_boost, tv_notify_battery, tv_notify_clean and tv_notify_cpu. It returns the
 * holder only when all are present; otherwise it throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

public final class LayoutTaskBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  /**
   * Typed as RelativeLayout by the lookup's cast, so a view with this id but of another class
   * throws ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout rlBoost;

  @NonNull
  public final TextView tvNotifyBattery;

  @NonNull
  public final TextView tvNotifyClean;

  @NonNull
  public final TextView tvNotifyCpu;

  private LayoutTaskBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgress,
      @NonNull RelativeLayout rlBoost, @NonNull TextView tvNotifyBattery,
      @NonNull TextView tvNotifyClean, @NonNull TextView tvNotifyCpu) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.rlBoost = rlBoost;
    this.tvNotifyBattery = tvNotifyBattery;
    this.tvNotifyClean = tvNotifyClean;
    this.tvNotifyCpu = tvNotifyCpu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches the view and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the failure path reports the right view; with
    // tv_notify_clean missing, id equals R.id.tv_notify_clean and tv_notify_cpu is never looked
    // up.
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.rl_boost;
      RelativeLayout rlBoost = ViewBindings.findChildViewById(rootView, id);
      if (rlBoost == null) {
        break missingId;
      }

      id = R.id.tv_notify_battery;
      TextView tvNotifyBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyBattery == null) {
        break missingId;
      }

      id = R.id.tv_notify_clean;
      TextView tvNotifyClean = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyClean == null) {
        break missingId;
      }

      id = R.id.tv_notify_cpu;
      TextView tvNotifyCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCpu == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast to succeed.
      return new LayoutTaskBarBinding((LinearLayout) rootView, ivProgress, rlBoost, tvNotifyBattery,
          tvNotifyClean, tvNotifyCpu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
