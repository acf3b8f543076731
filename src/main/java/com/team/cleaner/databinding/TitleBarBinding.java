/*
 * Binds the title bar: the left icon, the title text and a line view under a ConstraintLayout
 * root. inflate builds the bar and hands it to bind. bind looks up the three children in order and
 * constructs the binding only when all are present, so its final fields are never null. A caller
 * that already holds an inflated bar can call bind on it directly.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;

/**
 * View binding for R.layout.title_bar. BaseViewActivity also finds these three views by id.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final View viewTitleLine;

  private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleLeft,
      @NonNull TextView tvTitleContent, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.tvTitleContent = tvTitleContent;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation. addView then attaches it when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first missing child in the
    // order icon, title, line. For example, a layout lacking both the title and the line reports
    // tv_title_content.
    missingId: {
      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bar's root is not a ConstraintLayout.
      return new TitleBarBinding((ConstraintLayout) rootView, ivTitleLeft, tvTitleContent,
          viewTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
