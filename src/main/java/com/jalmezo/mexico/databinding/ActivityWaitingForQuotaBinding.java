/*
 * Binds the activity_waiting_for_quota layout, holding its RelativeLayout root and six
 * descendants: an ImageView, a LinearLayout, three TextViews and a plain View. The inflate
 * overloads end in bind, which looks up each id in a fixed order and calls the private constructor
 * only after every lookup succeeded. The first view not found is named in a NullPointerException,
 * and nothing is returned in that case.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Instances are built only by bind, and none of its fields change afterwards.
 */
public final class ActivityWaitingForQuotaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSuperProductTips;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvSuperProductAppName;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so any widget class with the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ActivityWaitingForQuotaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSuperProductTips,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvSuperProductAppName,
      @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSuperProductTips = llSuperProductTips;
    this.tvCountDownTime = tvCountDownTime;
    this.tvSuperProductAppName = tvSuperProductAppName;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingForQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingForQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; a true value would return
    // the parent and break the bind call. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_waiting_for_quota, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingForQuotaBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block and reports the missing id.
    int id;
    // Each step records its id first, so a break leaves id on the absent view; with both tv_tips
    // and view_line missing, tv_tips is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_super_product_tips;
      LinearLayout llSuperProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llSuperProductTips == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_super_product_app_name;
      TextView tvSuperProductAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperProductAppName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException even if all children exist.
      return new ActivityWaitingForQuotaBinding((RelativeLayout) rootView, ivBack,
          llSuperProductTips, tvCountDownTime, tvSuperProductAppName, tvTips, viewLine);
    }
    // Only the break path arrives here; the id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
