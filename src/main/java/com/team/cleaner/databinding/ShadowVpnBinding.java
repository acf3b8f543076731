/*
 * Binds the VPN card by holding only its ConstraintLayout root, with no child fields to resolve.
 * inflate builds the card and passes it to bind.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.team.cleaner.R;

/**
 * View binding for R.layout.shadow_vpn, the VPN card of the home page. Callers use only the root.
 */
public final class ShadowVpnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShadowVpnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.shadow_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowVpnBinding bind(@NonNull View rootView) {
    // No child is looked up; the root is the only view this binding holds.
    if (rootView == null) {
      // @NonNull is not checked at runtime, so a null view is stopped here with the parameter name
      // rather than passed on.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ShadowVpnBinding((ConstraintLayout) rootView);
  }
}
