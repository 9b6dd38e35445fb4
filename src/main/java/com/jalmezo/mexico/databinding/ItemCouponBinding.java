/*
 * Binds the views of the item_coupon layout into final fields, so callers reach each widget
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up ten children by id in a fixed order and either builds the binding or throws,
 * naming the first absent id. The root is a RelativeLayout and is held twice, as rootView and as
 * rlCouponTop.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.Expandable02TextView;

/**
 * Every field is set once in the private constructor, so a binding always refers to the single
 * view tree it was built from.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectStatus;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivCouponCenter;

  @NonNull
  public final ImageView ivVerticalLine;

  /**
   * The layout's view with this id must be an Expandable02TextView; any other class fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Expandable02TextView rlCouponBottom;

  /**
   * This is the same object as rootView, not a child view; see bind.
   */
  @NonNull
  public final RelativeLayout rlCouponTop;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorth;

  private ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelectStatus,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ImageView ivCouponCenter, @NonNull ImageView ivVerticalLine,
      @NonNull Expandable02TextView rlCouponBottom, @NonNull RelativeLayout rlCouponTop,
      @NonNull TextView tvCouponStatus, @NonNull TextView tvExpireTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWorth) {
    this.rootView = rootView;
    this.cbSelectStatus = cbSelectStatus;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivCouponCenter = ivCouponCenter;
    this.ivVerticalLine = ivVerticalLine;
    this.rlCouponBottom = rlCouponBottom;
    this.rlCouponTop = rlCouponTop;
    this.tvCouponStatus = tvCouponStatus;
    this.tvExpireTime = tvExpireTime;
    this.tvTitle = tvTitle;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so parent only lends layout params here. The
    // attach is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so an absent child still throws after the root has been
    // placed inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.cb_select_status;
      // findChildViewById returns null, rather than throwing, when no view under rootView carries
      // the id, and the check below turns that into a break.
      CheckBox cbSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectStatus == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_coupon_center;
      ImageView ivCouponCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCenter == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.rl_coupon_bottom;
      Expandable02TextView rlCouponBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponBottom == null) {
        break missingId;
      }

      // The root itself fills the rlCouponTop slot, so no lookup is made and id keeps
      // R.id.rl_coupon_bottom. A root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout rlCouponTop = (RelativeLayout) rootView;

      id = R.id.tv_coupon_status;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_worth;
      TextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      // Example: if tv_title alone is absent, the block is left with id equal to R.id.tv_title,
      // and the views already found are dropped.
      return new ItemCouponBinding((RelativeLayout) rootView, cbSelectStatus, expandCollapse,
          expandableText, ivCouponCenter, ivVerticalLine, rlCouponBottom, rlCouponTop,
          tvCouponStatus, tvExpireTime, tvTitle, tvWorth);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
