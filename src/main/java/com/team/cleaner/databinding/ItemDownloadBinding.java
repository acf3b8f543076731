/*
 * Wraps one inflated download row and exposes its root and three child views as typed, non-null
 * fields. Callers get an instance from inflate, which builds the view tree and then delegates to
 * bind, or from bind on a view they already hold. bind is the only place the children are
 * resolved, so each field is set once in the constructor and never changes.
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
 * View binding for R.layout.item_download, one row of the download manager list.
 */
public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadCheckStatus;

  @NonNull
  public final TextView tvDownloadFileSize;

  @NonNull
  public final TextView tvDownloadName;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloadCheckStatus, @NonNull TextView tvDownloadFileSize,
      @NonNull TextView tvDownloadName) {
    this.rootView = rootView;
    this.ivDownloadCheckStatus = ivDownloadCheckStatus;
    this.tvDownloadFileSize = tvDownloadFileSize;
    this.tvDownloadName = tvDownloadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup that just ran, so a break leaves the first missing view's id for
    // the message below. The lookups run in field order: status icon, size, name.
    missingId: {
      id = R.id.iv_download_check_status;
      ImageView ivDownloadCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_download_file_size;
      TextView tvDownloadFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileSize == null) {
        break missingId;
      }

      id = R.id.tv_download_name;
      TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadName == null) {
        break missingId;
      }

      return new ItemDownloadBinding((ConstraintLayout) rootView, ivDownloadCheckStatus,
          tvDownloadFileSize, tvDownloadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
