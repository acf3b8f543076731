/*
 * Inflates or wraps the main screen's layout and keeps typed references to a FrameLayout container
 * and three navigation text views. inflate builds the tree and calls bind. bind finds the four
 * children by ID and throws naming the first absent one; otherwise the private constructor stores
 * them along with the LinearLayout root that getRoot returns.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up and stored here; this class places nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentItem;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNavMe;

  @NonNull
  public final TextView tvNavTools;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentItem,
      @NonNull TextView tvNavHome, @NonNull TextView tvNavMe, @NonNull TextView tvNavTools) {
    this.rootView = rootView;
    this.fragmentItem = fragmentItem;
    this.tvNavHome = tvNavHome;
    this.tvNavMe = tvNavMe;
    this.tvNavTools = tvNavTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root is returned and passed to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_item;
      FrameLayout fragmentItem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentItem == null) {
        break missingId;
      }

      id = R.id.tv_nav_home;
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tv_nav_me;
      TextView tvNavMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMe == null) {
        break missingId;
      }

      id = R.id.tv_nav_tools;
      TextView tvNavTools = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTools == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentItem, tvNavHome, tvNavMe,
          tvNavTools);
    }
    // For example, a layout without tv_nav_me exits the block with id equal to R.id.tv_nav_me, so
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
