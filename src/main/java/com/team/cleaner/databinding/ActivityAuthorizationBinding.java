/*
 * Collects the views of activity_authorization, whose root must be a ConstraintLayout, into final
 * typed fields. inflate builds the layout and calls bind, and bind fetches the checkbox, logo
 * image, app name text, description text and start RoundTextView by id in that order. This layout
 * has no includes, so each field is a direct child view. Construction happens only after all five
 * lookups succeed, and the first missing one raises a NullPointerException carrying its resource
 * name.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundTextView;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAuthorization;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuthorizationDesc;

  @NonNull
  public final RoundTextView tvStart;

  private ActivityAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAuthorization, @NonNull ImageView imgLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvAuthorizationDesc,
      @NonNull RoundTextView tvStart) {
    this.rootView = rootView;
    this.cbAuthorization = cbAuthorization;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvAuthorizationDesc = tvAuthorizationDesc;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned View for bind.
    // Manual attaching afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id still set to the unmatched id, which skips
    // the constructor and leads to the throw.
    missingId: {
      id = R.id.cb_authorization;
      CheckBox cbAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthorization == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_authorization_desc;
      TextView tvAuthorizationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationDesc == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // This id must resolve to a RoundTextView, the type this assignment expects.
      RoundTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityAuthorizationBinding((ConstraintLayout) rootView, cbAuthorization, imgLogo,
          tvAppName, tvAuthorizationDesc, tvStart);
    }
    // The resource name of the failed id makes the exception message point at the exact view that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
