/*
 * Binds the CPU-cooler card, giving typed access to its root and to its child with id dot.
 * Instances come only from bind, reached directly or through inflate. bind throws rather than
 * return a binding with a missing view.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

/**
 * View binding for R.layout.shadow_cpu_cooler, the CPU cooler card of the home page.
 */
public final class ShadowCpuCoolerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  private ShadowCpuCoolerBinding(@NonNull ConstraintLayout rootView, @NonNull View dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shadow_cpu_cooler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCpuCoolerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id name as the battery-saver card's dot, but only views under this card's root are
      // searched, so the two cards' views stay apart.
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout; the dot itself may
      // be any View type.
      return new ShadowCpuCoolerBinding((ConstraintLayout) rootView, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
