/*
 * Exposes the item_order_other_status layout's children, including the cancel-reason and period
 * rows and the order state, time and amount texts, as non-null fields. The root is a
 * RelativeLayout and is exposed twice, as getRoot() and as rlOtherStatusView. inflate builds the
 * tree and hands it to bind. bind looks up each child in order and either builds the instance or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemOrderOtherStatusBinding implements ViewBinding {
  /**
   * Same object as rlOtherStatusView, since bind uses the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llPerid;

  /**
   * bind fills this from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlOtherStatusView;

  @NonNull
  public final RelativeLayout rlRepaymentMoneyAndStatus;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textApplyOrderTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, and it passes only references it has already checked.
   */
  private ItemOrderOtherStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llPerid,
      @NonNull RelativeLayout rlOtherStatusView,
      @NonNull RelativeLayout rlRepaymentMoneyAndStatus, @NonNull TextView textAmount,
      @NonNull TextView textApplyOrderTime, @NonNull TextView tvAmount,
      @NonNull TextView tvCancelReason, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPeriod, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llCancelReason = llCancelReason;
    this.llPerid = llPerid;
    this.rlOtherStatusView = rlOtherStatusView;
    this.rlRepaymentMoneyAndStatus = rlRepaymentMoneyAndStatus;
    this.textAmount = textAmount;
    this.textApplyOrderTime = textApplyOrderTime;
    this.tvAmount = tvAmount;
    this.tvCancelReason = tvCancelReason;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPeriod = tvPeriod;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOtherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes of the root are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOtherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root even when parent is
    // given. Attaching, if requested, is done below.
    View root = inflater.inflate(R.layout.item_order_other_status, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and hold every id looked up below beneath it. Otherwise bind
   * throws: ClassCastException for the root type, NullPointerException for a missing child.
   */
  @NonNull
  public static ItemOrderOtherStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_cancel_reason;
      LinearLayout llCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.ll_perid;
      LinearLayout llPerid = ViewBindings.findChildViewById(rootView, id);
      if (llPerid == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.ll_perid. A root of another type throws
      // ClassCastException here only after ll_cancel_reason and ll_perid were found.
      RelativeLayout rlOtherStatusView = (RelativeLayout) rootView;

      id = R.id.rl_repayment_money_and_status;
      RelativeLayout rlRepaymentMoneyAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentMoneyAndStatus == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_apply_order_time;
      TextView textApplyOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textApplyOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again, so rootView and rlOtherStatusView hold the same reference.
      return new ItemOrderOtherStatusBinding((RelativeLayout) rootView, llCancelReason, llPerid,
          rlOtherStatusView, rlRepaymentMoneyAndStatus, textAmount, textApplyOrderTime, tvAmount,
          tvCancelReason, tvOrderState, tvOrderTime, tvPeriod, viewLine);
    }
    // id holds the first failing lookup. For example, if ll_cancel_reason is present but ll_perid
    // is absent, the message names ll_perid and no later child is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
