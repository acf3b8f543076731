/*
 * Holds typed references to the views of the activity_vpn layout, so callers read fields instead
 * of searching the view tree themselves. Either inflate method builds the tree and passes its root
 * to bind. bind looks up every required child by id once, wraps the two included layouts in their
 * own binding classes, and hands all of them to the private constructor. The fields are final, so
 * a returned binding never changes. If any required child is absent, bind throws a
 * NullPointerException naming that id, and no binding is created.
 */
package com.team.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.team.cleaner.R;

public final class ActivityVpnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included ad layout rather than a raw View; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final LayoutNativeAdMiddle2Binding adView;

  @NonNull
  public final Group groupVpn;

  @NonNull
  public final IncludeFinishBinding includeFinish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LottieAnimationView lottieVpn;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button tvVpnState;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can be
   * null.
   */
  private ActivityVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdMiddle2Binding adView, @NonNull Group groupVpn,
      @NonNull IncludeFinishBinding includeFinish, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull LottieAnimationView lottieVpn,
      @NonNull TextView tvReminder, @NonNull TextView tvTitle, @NonNull Button tvVpnState) {
    this.rootView = rootView;
    this.adView = adView;
    this.groupVpn = groupVpn;
    this.includeFinish = includeFinish;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.lottieVpn = lottieVpn;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
    this.tvVpnState = tvVpnState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while parent
    // still supplies the layout params; attaching, when asked for, is done by hand on the next
    // line.
    View root = inflater.inflate(R.layout.activity_vpn, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the missing id and the error below can name it.
    int id;
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // typed by the variable it is assigned to, so an element of another type under this id fails
      // with a ClassCastException.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The include's root view is passed to the nested binding's bind, which resolves the views
      // inside the included layout.
      LayoutNativeAdMiddle2Binding binding_adView = LayoutNativeAdMiddle2Binding.bind(adView);

      id = R.id.group_vpn;
      Group groupVpn = ViewBindings.findChildViewById(rootView, id);
      if (groupVpn == null) {
        break missingId;
      }

      id = R.id.include_finish;
      View includeFinish = ViewBindings.findChildViewById(rootView, id);
      if (includeFinish == null) {
        break missingId;
      }
      IncludeFinishBinding binding_includeFinish = IncludeFinishBinding.bind(includeFinish);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottie_vpn;
      LottieAnimationView lottieVpn = ViewBindings.findChildViewById(rootView, id);
      if (lottieVpn == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vpn_state;
      // Declared as Button, so the element with id tv_vpn_state must be a Button or a subclass of
      // it, whatever its prefix suggests.
      Button tvVpnState = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityVpnBinding((ConstraintLayout) rootView, binding_adView, groupVpn,
          binding_includeFinish, ivBack, llTitle, lottieVpn, tvReminder, tvTitle, tvVpnState);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so a missing group_vpn is reported with a name ending in id/group_vpn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
