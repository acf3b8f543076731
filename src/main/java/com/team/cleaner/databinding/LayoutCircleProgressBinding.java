/*
 * Holds the CircularProgressView and two TextViews of the layout_circle_progress layout under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the three
 * children in order: progress, tv_notify_boost, tv_progress. The first one that cannot be found
 * stops the search, and its resource name goes into a NullPointerException. A layout missing
 * several of these views therefore reports only the earliest of them.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.CircularProgressView;

public final class LayoutCircleProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is cast to this type on assignment, so a view with the progress id
   * but of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final TextView tvNotifyBoost;

  @NonNull
  public final TextView tvProgress;

  private LayoutCircleProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView progress, @NonNull TextView tvNotifyBoost,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvNotifyBoost = tvNotifyBoost;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup so the failure path below knows which view was
    // absent; if tv_notify_boost is missing, tv_progress is never searched.
    missingId: {
      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_notify_boost;
      TextView tvNotifyBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyBoost == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutCircleProgressBinding((ConstraintLayout) rootView, progress, tvNotifyBoost,
          tvProgress);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
