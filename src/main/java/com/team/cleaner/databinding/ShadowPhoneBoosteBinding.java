/*
 * Binds the phone-boost card: its ConstraintLayout root and one text view, tvBoostSmall. inflate
 * creates the card without attaching it, adds it to the parent if asked, then calls bind. bind
 * resolves the text view and builds the binding.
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

/**
 * View binding for R.layout.shadow_phone_booste, the phone boost card of the home page.
 */
public final class ShadowPhoneBoosteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoostSmall;

  private ShadowPhoneBoosteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoostSmall) {
    this.rootView = rootView;
    this.tvBoostSmall = tvBoostSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowPhoneBoosteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowPhoneBoosteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. With attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shadow_phone_booste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowPhoneBoosteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_boost_small;
      TextView tvBoostSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostSmall == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout.
      return new ShadowPhoneBoosteBinding((ConstraintLayout) rootView, tvBoostSmall);
    }
    // Reached only when the text view was not found. id still holds R.id.tv_boost_small, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
