/*
 * Binds the battery-saver card: its ConstraintLayout root and a child view with id dot. inflate
 * builds the card and defers to bind, which resolves the dot and constructs the binding only if it
 * exists.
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
 * View binding for R.layout.shadow_battery_saver, the battery saver card of the home page.
 */
public final class ShadowBatterySaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  private ShadowBatterySaverBinding(@NonNull ConstraintLayout rootView, @NonNull View dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowBatterySaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowBatterySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so bind always gets the inflated root itself. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.shadow_battery_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowBatterySaverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cpu-cooler card's layout uses the same dot id. The lookup only searches under this
      // root, so each binding gets its own card's view.
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new ShadowBatterySaverBinding((ConstraintLayout) rootView, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
