/*
 * Binds the views of the activity_clean_end layout. inflate builds the layout and passes its root
 * to bind, which finds each id in order, wraps the ad container in a LayoutNativeAdMiddleBinding
 * and then constructs the binding. Unlike the other views, swipeRefresh is not looked up: it is
 * the root itself cast to NestedScrollView, so that field and getRoot return the same object. The
 * first id that cannot be found stops bind with an exception naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.team.cleaner.R;
import com.team.cleaner.widget.round.RoundTextView;

public final class ActivityCleanEndBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutNativeAdMiddleBinding adView;

  /**
   * One of five ConstraintLayout fields. bind's assignment cast requires each of these ids to
   * resolve to a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintBoost;

  @NonNull
  public final ConstraintLayout constraintClean;

  @NonNull
  public final ConstraintLayout constraintCoolDown;

  @NonNull
  public final ConstraintLayout constraintOptimtzed;

  @NonNull
  public final ConstraintLayout constraintVpn;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView, taken from the root in bind rather than searched for.
   */
  @NonNull
  public final NestedScrollView swipeRefresh;

  @NonNull
  public final TextView tvBoostDes;

  @NonNull
  public final TextView tvCleanDes;

  /**
   * Typed RoundTextView, the only text field in this binding that is not a plain TextView.
   */
  @NonNull
  public final RoundTextView tvConnect;

  @NonNull
  public final TextView tvCoolDes;

  @NonNull
  public final TextView tvOptimtzedDes;

  @NonNull
  public final TextView tvOptimzed;

  @NonNull
  public final TextView tvVpnDes;

  @NonNull
  public final View viewTop;

  /**
   * Private, and bind is its only caller. bind passes only non-null arguments, and rootView and
   * swipeRefresh are the same instance.
   */
  private ActivityCleanEndBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutNativeAdMiddleBinding adView, @NonNull ConstraintLayout constraintBoost,
      @NonNull ConstraintLayout constraintClean, @NonNull ConstraintLayout constraintCoolDown,
      @NonNull ConstraintLayout constraintOptimtzed, @NonNull ConstraintLayout constraintVpn,
      @NonNull ImageView ivBack, @NonNull NestedScrollView swipeRefresh, @NonNull TextView tvBoostDes,
      @NonNull TextView tvCleanDes, @NonNull RoundTextView tvConnect, @NonNull TextView tvCoolDes,
      @NonNull TextView tvOptimtzedDes, @NonNull TextView tvOptimzed, @NonNull TextView tvVpnDes,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.adView = adView;
    this.constraintBoost = constraintBoost;
    this.constraintClean = constraintClean;
    this.constraintCoolDown = constraintCoolDown;
    this.constraintOptimtzed = constraintOptimtzed;
    this.constraintVpn = constraintVpn;
    this.ivBack = ivBack;
    this.swipeRefresh = swipeRefresh;
    this.tvBoostDes = tvBoostDes;
    this.tvCleanDes = tvCleanDes;
    this.tvConnect = tvConnect;
    this.tvCoolDes = tvCoolDes;
    this.tvOptimtzedDes = tvOptimtzedDes;
    this.tvOptimzed = tvOptimzed;
    this.tvVpnDes = tvVpnDes;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies LayoutParams, then adds the root by
   * hand when attachToParent is true. A null parent in that case makes addView throw.
   */
  @NonNull
  public static ActivityCleanEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clean_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order inside the labeled block, and breaks out on the first null with
   * id left at that id. Example: if tv_cool_des is missing, the checks through tv_connect pass,
   * the break leaves id equal to R.id.tv_cool_des, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityCleanEndBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before the containers are checked, so anything it throws surfaces
      // first.
      LayoutNativeAdMiddleBinding binding_adView = LayoutNativeAdMiddleBinding.bind(adView);

      id = R.id.constraint_boost;
      ConstraintLayout constraintBoost = ViewBindings.findChildViewById(rootView, id);
      if (constraintBoost == null) {
        break missingId;
      }

      id = R.id.constraint_clean;
      ConstraintLayout constraintClean = ViewBindings.findChildViewById(rootView, id);
      if (constraintClean == null) {
        break missingId;
      }

      id = R.id.constraint_cool_down;
      ConstraintLayout constraintCoolDown = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoolDown == null) {
        break missingId;
      }

      id = R.id.constraint_optimtzed;
      ConstraintLayout constraintOptimtzed = ViewBindings.findChildViewById(rootView, id);
      if (constraintOptimtzed == null) {
        break missingId;
      }

      id = R.id.constraint_vpn;
      ConstraintLayout constraintVpn = ViewBindings.findChildViewById(rootView, id);
      if (constraintVpn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as swipeRefresh, and findChildViewById
      // searches only rootView's children. A root that is not a NestedScrollView throws
      // ClassCastException at this point, before the remaining ids are checked.
      NestedScrollView swipeRefresh = (NestedScrollView) rootView;

      id = R.id.tv_boost_des;
      TextView tvBoostDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostDes == null) {
        break missingId;
      }

      id = R.id.tv_clean_des;
      TextView tvCleanDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanDes == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      RoundTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_cool_des;
      TextView tvCoolDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolDes == null) {
        break missingId;
      }

      id = R.id.tv_optimtzed_des;
      TextView tvOptimtzedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimtzedDes == null) {
        break missingId;
      }

      id = R.id.tv_optimzed;
      TextView tvOptimzed = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimzed == null) {
        break missingId;
      }

      id = R.id.tv_vpn_des;
      TextView tvVpnDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnDes == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This root cast repeats one that already passed
      // for swipeRefresh.
      return new ActivityCleanEndBinding((NestedScrollView) rootView, binding_adView,
          constraintBoost, constraintClean, constraintCoolDown, constraintOptimtzed, constraintVpn,
          ivBack, swipeRefresh, tvBoostDes, tvCleanDes, tvConnect, tvCoolDes, tvOptimtzedDes,
          tvOptimzed, tvVpnDes, viewTop);
    }
    // getResourceName gives the package:type/entry form of the missing id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
