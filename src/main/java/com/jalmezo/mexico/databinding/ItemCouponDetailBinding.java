/*
 * Binds the item_coupon_detail layout: inflate builds the tree, and bind looks up ten children by
 * id in turn. bind then returns a binding holding them, or throws a NullPointerException naming
 * the first id it could not find. Here rlCouponTop is a separate child found by id, not the root
 * itself, and there is no coupon status text.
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
 * Fields are final and assigned once, in the order bind finds them, so a binding always wraps one
 * complete view tree.
 */
public final class ItemCouponDetailBinding implements ViewBinding {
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
   * This must be an Expandable02TextView in the layout; a different class there fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Expandable02TextView rlCouponBottom;

  /**
   * Found as a child by id, so it is a distinct view from rootView.
   */
  @NonNull
  public final RelativeLayout rlCouponTop;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorth;

  private ItemCouponDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelectStatus,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ImageView ivCouponCenter, @NonNull ImageView ivVerticalLine,
      @NonNull Expandable02TextView rlCouponBottom, @NonNull RelativeLayout rlCouponTop,
      @NonNull TextView tvExpireTime, @NonNull TextView tvTitle, @NonNull TextView tvWorth) {
    this.rootView = rootView;
    this.cbSelectStatus = cbSelectStatus;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivCouponCenter = ivCouponCenter;
    this.ivVerticalLine = ivVerticalLine;
    this.rlCouponBottom = rlCouponBottom;
    this.rlCouponTop = rlCouponTop;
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
  public static ItemCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the root in XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen after any attach, so a failing bind leaves root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCouponDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.cb_select_status;
      // findChildViewById returns null rather than throwing when the id is absent under rootView,
      // and that null drives the break.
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

      id = R.id.rl_coupon_top;
      // Every slot here comes from a lookup, so all ten ids must exist under the root.
      RelativeLayout rlCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponTop == null) {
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

      // The root cast happens only after every child is found, and a root that is not a
      // RelativeLayout throws ClassCastException here. Example: with tv_worth absent, the block
      // exits with id set to R.id.tv_worth, and this line is never reached.
      return new ItemCouponDetailBinding((RelativeLayout) rootView, cbSelectStatus, expandCollapse,
          expandableText, ivCouponCenter, ivVerticalLine, rlCouponBottom, rlCouponTop, tvExpireTime,
          tvTitle, tvWorth);
    }
    // Converts the last id tried into its resource name for the message; Resources throws
    // NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
