/*
 * Binds the item_repayment layout, a LinearLayout root, to thirteen typed child views: three
 * RelativeLayout containers and ten TextViews. The inflate overloads create the tree and route its
 * root through bind. Bind resolves each child once in a fixed order and only then calls the
 * private constructor. Because bind stops at the first absent view and throws, callers can read
 * any field without null checks, and the rl fields give them the container views themselves rather
 * than their texts.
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

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemRepaymentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCouponAmount;

  @NonNull
  public final RelativeLayout rlPenalty;

  @NonNull
  public final RelativeLayout rlPeriodInfo;

  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvInterestDetail;

  @NonNull
  public final TextView tvPenalty;

  @NonNull
  public final TextView tvPenaltyDetail;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRepaymentMoney;

  @NonNull
  public final TextView tvRepaymentStatus;

  @NonNull
  public final TextView tvRepaymentTime;

  /**
   * Private so the only way to obtain an instance is through bind, which passes here only views it
   * has found in the tree and checked for null.
   */
  private ItemRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCouponAmount, @NonNull RelativeLayout rlPenalty,
      @NonNull RelativeLayout rlPeriodInfo, @NonNull TextView tvCapital,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvInterest,
      @NonNull TextView tvInterestDetail, @NonNull TextView tvPenalty,
      @NonNull TextView tvPenaltyDetail, @NonNull TextView tvPeriod,
      @NonNull TextView tvRepaymentMoney, @NonNull TextView tvRepaymentStatus,
      @NonNull TextView tvRepaymentTime) {
    this.rootView = rootView;
    this.rlCouponAmount = rlCouponAmount;
    this.rlPenalty = rlPenalty;
    this.rlPeriodInfo = rlPeriodInfo;
    this.tvCapital = tvCapital;
    this.tvCouponAmount = tvCouponAmount;
    this.tvInterest = tvInterest;
    this.tvInterestDetail = tvInterestDetail;
    this.tvPenalty = tvPenalty;
    this.tvPenaltyDetail = tvPenaltyDetail;
    this.tvPeriod = tvPeriod;
    this.tvRepaymentMoney = tvRepaymentMoney;
    this.tvRepaymentStatus = tvRepaymentStatus;
    this.tvRepaymentTime = tvRepaymentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the addView below so that bind
    // receives the inflated root itself, not the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.item_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in this order; a break at any of them jumps past the constructor call
    // to the throw below, leaving id set to that lookup's resource.
    missingId: {
      id = R.id.rl_coupon_amount;
      // Casting before the null check works for a null result, since casting null never throws;
      // only a view of the wrong class makes the cast fail.
      RelativeLayout rlCouponAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCouponAmount == null) {
        break missingId;
      }

      id = R.id.rl_penalty;
      RelativeLayout rlPenalty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPenalty == null) {
        break missingId;
      }

      id = R.id.rl_period_info;
      RelativeLayout rlPeriodInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tv_capital;
      TextView tvCapital = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapital == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_detail;
      TextView tvInterestDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDetail == null) {
        break missingId;
      }

      id = R.id.tv_penalty;
      TextView tvPenalty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPenalty == null) {
        break missingId;
      }

      id = R.id.tv_penalty_detail;
      TextView tvPenaltyDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyDetail == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_repayment_money;
      TextView tvRepaymentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_repayment_status;
      TextView tvRepaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_repayment_time;
      TextView tvRepaymentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      // The order of these arguments must match the constructor's parameter order, since ten of
      // them share the TextView type and a swap would still compile.
      return new ItemRepaymentBinding((LinearLayout) rootView, rlCouponAmount, rlPenalty,
          rlPeriodInfo, tvCapital, tvCouponAmount, tvInterest, tvInterestDetail, tvPenalty,
          tvPenaltyDetail, tvPeriod, tvRepaymentMoney, tvRepaymentStatus, tvRepaymentTime);
    }
    // Reached only through a break; for example, if the first twelve views exist and
    // tv_repayment_time does not, id is R.id.tv_repayment_time and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
