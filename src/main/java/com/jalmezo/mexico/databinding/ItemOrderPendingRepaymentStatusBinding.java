/*
 * Binds a list item layout whose root RelativeLayout holds repayment status fields. inflate builds
 * the view tree from R.layout.item_order_pending_repayment_status and hands its root to bind. bind
 * looks up twelve required descendants by id, in a fixed order, and passes them with the root to
 * the private constructor. The root also fills rlPendingRepaymentView, so that field and getRoot()
 * return the same object. Any missing id aborts binding with a NullPointerException naming that
 * id, so a returned binding has every public final field set.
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

public final class ItemOrderPendingRepaymentStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). bind casts the given view to RelativeLayout without a check,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPeriodInfo;

  @NonNull
  public final LinearLayout llRepaymentTime;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout rlPendingRepaymentView;

  @NonNull
  public final RelativeLayout rlRepaymentMoneyAndStatus;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textApplyOrderTime;

  @NonNull
  public final TextView textPeriodTips;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvShouldTime;

  /**
   * Typed as plain View, so bind stores whatever view carries the id without a cast and checks
   * only that it exists.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemOrderPendingRepaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPeriodInfo, @NonNull LinearLayout llRepaymentTime,
      @NonNull RelativeLayout rlPendingRepaymentView,
      @NonNull RelativeLayout rlRepaymentMoneyAndStatus, @NonNull TextView textAmount,
      @NonNull TextView textApplyOrderTime, @NonNull TextView textPeriodTips,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPeriod, @NonNull TextView tvShouldTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llPeriodInfo = llPeriodInfo;
    this.llRepaymentTime = llRepaymentTime;
    this.rlPendingRepaymentView = rlPendingRepaymentView;
    this.rlRepaymentMoneyAndStatus = rlRepaymentMoneyAndStatus;
    this.textAmount = textAmount;
    this.textApplyOrderTime = textApplyOrderTime;
    this.textPeriodTips = textPeriodTips;
    this.tvAmount = tvAmount;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPeriod = tvPeriod;
    this.tvShouldTime = tvShouldTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ItemOrderPendingRepaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPendingRepaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, instead of
    // parent. The parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_order_pending_repayment_status, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPendingRepaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so that a missing view can be named.
    int id;
    // A break out of this block skips the constructor and falls through to the throw below; only a
    // full pass returns a binding.
    missingId: {
      id = R.id.ll_period_info;
      // findChildViewById searches the root's children, not the root itself. A view found with the
      // right id but a different class throws ClassCastException at the cast rather than the
      // missing-view error.
      LinearLayout llPeriodInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPeriodInfo == null) {
        break missingId;
      }

      id = R.id.ll_repayment_time;
      LinearLayout llRepaymentTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRepaymentTime == null) {
        break missingId;
      }

      // The root is cast here without any lookup, so a non-RelativeLayout root fails at this line
      // once the two earlier lookups have passed.
      RelativeLayout rlPendingRepaymentView = (RelativeLayout) rootView;

      id = R.id.rl_repayment_money_and_status;
      RelativeLayout rlRepaymentMoneyAndStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentMoneyAndStatus == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_apply_order_time;
      TextView textApplyOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textApplyOrderTime == null) {
        break missingId;
      }

      id = R.id.text_period_tips;
      TextView textPeriodTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPeriodTips == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_should_time;
      TextView tvShouldTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShouldTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in rlPendingRepaymentView.
      return new ItemOrderPendingRepaymentStatusBinding((RelativeLayout) rootView, llPeriodInfo,
          llRepaymentTime, rlPendingRepaymentView, rlRepaymentMoneyAndStatus, textAmount,
          textApplyOrderTime, textPeriodTips, tvAmount, tvOrderState, tvOrderTime, tvPeriod,
          tvShouldTime, viewLine);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if both tv_period and view_line are absent, tv_period is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
