/*
 * View binding for dialog_coupon_list. inflate builds the layout and hands its root to bind, which
 * looks up the close image, the do-not-select check box and the coupon RecyclerView by id. bind
 * fails fast if any of them is absent. The root itself must be a LinearLayout, because bind casts
 * it without checking.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Binds dialog_coupon_list: the coupon list with its close and "don't use a coupon" controls.
 */
public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox ivDoNotSelect;

  @NonNull
  public final RecyclerView rlCouponList;

  /**
   * Private, so instances come only from bind and every field is known to be non-null.
   */
  private DialogCouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull CheckBox ivDoNotSelect, @NonNull RecyclerView rlCouponList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDoNotSelect = ivDoNotSelect;
    this.rlCouponList = rlCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. Passing
    // attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    // The labelled block then exits straight to the error path.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_do_not_select;
      CheckBox ivDoNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDoNotSelect == null) {
        break missingId;
      }

      id = R.id.rl_coupon_list;
      RecyclerView rlCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponList == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogCouponListBinding((LinearLayout) rootView, ivClose, ivDoNotSelect, rlCouponList);
    }
    // Turns the id into its resource name, for example package:id/rl_coupon_list, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
