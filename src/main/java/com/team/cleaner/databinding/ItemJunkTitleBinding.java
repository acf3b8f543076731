/*
 * Binds a junk-list group title row: the arrow image and the title text under a RelativeLayout
 * root. inflate creates the row and hands it to bind. bind resolves both children in order and
 * only then constructs the binding, so its public fields are never null.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

/**
 * View binding for R.layout.item_junk_title, a group title row of the junk lists.
 */
public final class ItemJunkTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCacheTitle;

  private ItemJunkTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvCacheTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCacheTitle = tvCacheTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the detached root. Attaching, if asked, happens
    // right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_junk_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the arrow is missing, the search stops here and the error names iv_arrow, even when the
      // title is missing too.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_cache_title;
      TextView tvCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new ItemJunkTitleBinding((RelativeLayout) rootView, ivArrow, tvCacheTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
