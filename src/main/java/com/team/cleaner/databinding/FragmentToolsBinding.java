/*
 * Binds the tools layout: inflate builds it and bind finds the single RecyclerView by id. bind
 * returns a binding whose fields are never null, or throws with the missing id's resource name.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

/**
 * View binding for R.layout.fragment_tools: one RecyclerView of tools.
 */
public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleTools;

  private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleTools) {
    this.rootView = rootView;
    this.recycleTools = recycleTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and asking to attach with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the exception after the block can name it.
    missingId: {
      id = R.id.recycle_tools;
      RecyclerView recycleTools = ViewBindings.findChildViewById(rootView, id);
      if (recycleTools == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here.
      return new FragmentToolsBinding((ConstraintLayout) rootView, recycleTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
