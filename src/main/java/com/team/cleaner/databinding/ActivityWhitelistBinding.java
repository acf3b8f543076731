/*
 * Binds the activity_whitelist layout, whose root is a LinearLayout, to one MaterialButton and one
 * inner LinearLayout. inflate builds the tree and defers to bind. bind checks both ids in order
 * and either returns a binding with non-null fields or throws a NullPointerException naming the
 * first absent id.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.team.cleaner.R;

public final class ActivityWhitelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton newButton;

  @NonNull
  public final LinearLayout pathsLayout;

  private ActivityWhitelistBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton newButton, @NonNull LinearLayout pathsLayout) {
    this.rootView = rootView;
    this.newButton = newButton;
    this.pathsLayout = pathsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_whitelist, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhitelistBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left
    // early.
    int id;
    missingId: {
      id = R.id.newButton;
      // The element under newButton must be a MaterialButton or a subclass, or the assignment
      // throws ClassCastException.
      MaterialButton newButton = ViewBindings.findChildViewById(rootView, id);
      if (newButton == null) {
        break missingId;
      }

      id = R.id.pathsLayout;
      LinearLayout pathsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathsLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, because getRoot is declared to return
      // one.
      return new ActivityWhitelistBinding((LinearLayout) rootView, newButton, pathsLayout);
    }
    // For example, if pathsLayout is absent, the message ends in id/pathsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
