/*
 * Binds the junk-content row by holding just its RelativeLayout root, with no child fields.
 * inflate builds the layout and passes it to bind, which checks and casts the root.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.team.cleaner.R;

/**
 * View binding for R.layout.item_junk_content. Callers use only the root.
 */
public final class ItemJunkContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemJunkContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the same bind path runs either way. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_junk_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkContentBinding bind(@NonNull View rootView) {
    // No child is looked up; the root is the only view this binding holds.
    if (rootView == null) {
      // @NonNull is not enforced at runtime, so a null view fails here with the parameter name
      // instead of at the cast.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ItemJunkContentBinding((RelativeLayout) rootView);
  }
}
