/*
 * Binds the views of the default_home_page layout to typed fields, so callers can reach each
 * loan-status panel, text, button and seek bar without looking them up by id. Callers get an
 * instance from inflate, which inflates the layout and passes the root to bind, or they call bind
 * directly on a root they already hold. bind looks up every required child in a fixed order. It
 * wraps three coupon-bubble children and one tips child in their own binding types, and fails on
 * the first id it cannot find. The resulting object only holds final references and does no
 * further work.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Every field is final and non-null once construction succeeds, so a caller can use any of them
 * without null checks; this class itself never changes their visibility or content.
 */
public final class DefaultHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to LinearLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built over the item_loan_tips_view child rather than the raw child
   * view.
   */
  @NonNull
  public final ItemHomeLoanTipsViewBinding itemLoanTipsView;

  @NonNull
  public final ImageView ivLoanStatus;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout llDefaultLoanHome;

  /**
   * Three fields share the HomeCouponBubbleViewBinding type, but each wraps a different child,
   * chosen by id in bind: ll_home_apply_bubble_view, ll_repay_bubble_view and
   * ll_to_be_confirmed_bubble_view.
   */
  @NonNull
  public final HomeCouponBubbleViewBinding llHomeApplyBubbleView;

  @NonNull
  public final LinearLayout llLastRepaymentDate;

  @NonNull
  public final LinearLayout llOrderIsWithdrawOrConfirmed;

  @NonNull
  public final LinearLayout llOrderToBeConfirmed;

  @NonNull
  public final LinearLayout llOrderToBeWithdraw;

  @NonNull
  public final LinearLayout llOverdueDays;

  @NonNull
  public final LinearLayout llRefusedStatus;

  @NonNull
  public final HomeCouponBubbleViewBinding llRepayBubbleView;

  @NonNull
  public final HomeCouponBubbleViewBinding llToBeConfirmedBubbleView;

  /**
   * Typed as AppCompatSeekBar; bind casts the view under money_seek_bar to it, so the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final AppCompatSeekBar moneySeekBar;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup, so it is
   * never a separate child.
   */
  @NonNull
  public final LinearLayout rlDefaultPageRootView;

  @NonNull
  public final RelativeLayout rlInProgress;

  @NonNull
  public final RelativeLayout rlPendingRepayment;

  @NonNull
  public final RelativeLayout rlRepaymentDetail;

  @NonNull
  public final RelativeLayout rlUnborrowedStatus;

  @NonNull
  public final TextView textLoanMoneyTips;

  @NonNull
  public final TextView textRepaymentAmountTips;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvGrantCreditAmountAmount;

  /**
   * Typed as Button; bind casts the view found under tv_loan_money to Button, so the layout must
   * declare a Button or subclass at that id.
   */
  @NonNull
  public final Button tvLoanMoney;

  @NonNull
  public final TextView tvLoanStatus2;

  @NonNull
  public final TextView tvLoanTips;

  @NonNull
  public final TextView tvMaxLoanAmount;

  @NonNull
  public final TextView tvMaxLongDay;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvOrderCancelTime;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvPendingRepaymentStatus;

  @NonNull
  public final TextView tvRepaymentAmount;

  @NonNull
  public final TextView tvRepaymentMoney;

  @NonNull
  public final TextView tvRollover;

  @NonNull
  public final TextView tvShouldTime;

  @NonNull
  public final View viewRepaymentStatus;

  /**
   * Private, so bind is the only way to build one. It only stores the arguments and relies on bind
   * having checked each for null. Argument order matters because many neighbouring parameters
   * share a type, and a swapped pair would still compile.
   */
  private DefaultHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeLoanTipsViewBinding itemLoanTipsView, @NonNull ImageView ivLoanStatus,
      @NonNull View lineView, @NonNull RelativeLayout llDefaultLoanHome,
      @NonNull HomeCouponBubbleViewBinding llHomeApplyBubbleView,
      @NonNull LinearLayout llLastRepaymentDate,
      @NonNull LinearLayout llOrderIsWithdrawOrConfirmed,
      @NonNull LinearLayout llOrderToBeConfirmed, @NonNull LinearLayout llOrderToBeWithdraw,
      @NonNull LinearLayout llOverdueDays, @NonNull LinearLayout llRefusedStatus,
      @NonNull HomeCouponBubbleViewBinding llRepayBubbleView,
      @NonNull HomeCouponBubbleViewBinding llToBeConfirmedBubbleView,
      @NonNull AppCompatSeekBar moneySeekBar, @NonNull LinearLayout rlDefaultPageRootView,
      @NonNull RelativeLayout rlInProgress, @NonNull RelativeLayout rlPendingRepayment,
      @NonNull RelativeLayout rlRepaymentDetail, @NonNull RelativeLayout rlUnborrowedStatus,
      @NonNull TextView textLoanMoneyTips, @NonNull TextView textRepaymentAmountTips,
      @NonNull TextView tvConfirmOrder, @NonNull TextView tvGrantCreditAmountAmount,
      @NonNull Button tvLoanMoney, @NonNull TextView tvLoanStatus2,
      @NonNull TextView tvLoanTips, @NonNull TextView tvMaxLoanAmount,
      @NonNull TextView tvMaxLongDay, @NonNull TextView tvMinAmount,
      @NonNull TextView tvOrderCancelTime, @NonNull TextView tvOverdueDays,
      @NonNull TextView tvPendingRepaymentStatus, @NonNull TextView tvRepaymentAmount,
      @NonNull TextView tvRepaymentMoney, @NonNull TextView tvRollover,
      @NonNull TextView tvShouldTime, @NonNull View viewRepaymentStatus) {
    this.rootView = rootView;
    this.itemLoanTipsView = itemLoanTipsView;
    this.ivLoanStatus = ivLoanStatus;
    this.lineView = lineView;
    this.llDefaultLoanHome = llDefaultLoanHome;
    this.llHomeApplyBubbleView = llHomeApplyBubbleView;
    this.llLastRepaymentDate = llLastRepaymentDate;
    this.llOrderIsWithdrawOrConfirmed = llOrderIsWithdrawOrConfirmed;
    this.llOrderToBeConfirmed = llOrderToBeConfirmed;
    this.llOrderToBeWithdraw = llOrderToBeWithdraw;
    this.llOverdueDays = llOverdueDays;
    this.llRefusedStatus = llRefusedStatus;
    this.llRepayBubbleView = llRepayBubbleView;
    this.llToBeConfirmedBubbleView = llToBeConfirmedBubbleView;
    this.moneySeekBar = moneySeekBar;
    this.rlDefaultPageRootView = rlDefaultPageRootView;
    this.rlInProgress = rlInProgress;
    this.rlPendingRepayment = rlPendingRepayment;
    this.rlRepaymentDetail = rlRepaymentDetail;
    this.rlUnborrowedStatus = rlUnborrowedStatus;
    this.textLoanMoneyTips = textLoanMoneyTips;
    this.textRepaymentAmountTips = textRepaymentAmountTips;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvGrantCreditAmountAmount = tvGrantCreditAmountAmount;
    this.tvLoanMoney = tvLoanMoney;
    this.tvLoanStatus2 = tvLoanStatus2;
    this.tvLoanTips = tvLoanTips;
    this.tvMaxLoanAmount = tvMaxLoanAmount;
    this.tvMaxLongDay = tvMaxLongDay;
    this.tvMinAmount = tvMinAmount;
    this.tvOrderCancelTime = tvOrderCancelTime;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPendingRepaymentStatus = tvPendingRepaymentStatus;
    this.tvRepaymentAmount = tvRepaymentAmount;
    this.tvRepaymentMoney = tvRepaymentMoney;
    this.tvRollover = tvRollover;
    this.tvShouldTime = tvShouldTime;
    this.viewRepaymentStatus = viewRepaymentStatus;
  }

  /**
   * Returns the LinearLayout root, the single view to place on screen or into a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static DefaultHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds; parent may be null only while attachToParent is false, since the attach
   * step calls parent.addView.
   */
  @NonNull
  public static DefaultHomePageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; parent only supplies layout parameters,
    // and attaching is done below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.default_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout lacking a required id throws here, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in the fixed order below and builds the binding; the
   * first id not found decides the error message. Example: if rl_in_progress is absent, lookups
   * through money_seek_bar succeed, id becomes R.id.rl_in_progress, its null check breaks out, and
   * the exception names that id.
   */
  @NonNull
  public static DefaultHomePageBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it is the id of the view that was not found.
    int id;
    // Labeled block: any break skips the return and jumps to the single error path after the
    // block.
    missingId: {
      id = R.id.item_loan_tips_view;
      // Found as a plain View because it is then wrapped in its own binding rather than stored
      // directly.
      View itemLoanTipsView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoanTipsView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind is never handed null.
      ItemHomeLoanTipsViewBinding binditemLoanTipsView = ItemHomeLoanTipsViewBinding.bind(itemLoanTipsView);

      id = R.id.iv_loan_status;
      // Each lookup is cast straight to its field type; a view of the wrong class under this id
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivLoanStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoanStatus == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_default_loan_home;
      RelativeLayout llDefaultLoanHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDefaultLoanHome == null) {
        break missingId;
      }

      id = R.id.ll_home_apply_bubble_view;
      View llHomeApplyBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (llHomeApplyBubbleView == null) {
        break missingId;
      }
      // Stored into the llHomeApplyBubbleView field; the local name differs from the field name,
      // so match it by its position in the constructor call.
      HomeCouponBubbleViewBinding binditemLoanApplyBubbleView = HomeCouponBubbleViewBinding.bind(llHomeApplyBubbleView);

      id = R.id.ll_last_repayment_date;
      LinearLayout llLastRepaymentDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLastRepaymentDate == null) {
        break missingId;
      }

      id = R.id.ll_order_is_withdraw_or_confirmed;
      LinearLayout llOrderIsWithdrawOrConfirmed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderIsWithdrawOrConfirmed == null) {
        break missingId;
      }

      id = R.id.ll_order_to_be_confirmed;
      LinearLayout llOrderToBeConfirmed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderToBeConfirmed == null) {
        break missingId;
      }

      id = R.id.ll_order_to_be_withdraw;
      LinearLayout llOrderToBeWithdraw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderToBeWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_overdue_days;
      LinearLayout llOverdueDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOverdueDays == null) {
        break missingId;
      }

      id = R.id.ll_refused_status;
      LinearLayout llRefusedStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRefusedStatus == null) {
        break missingId;
      }

      id = R.id.ll_repay_bubble_view;
      View llRepayBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (llRepayBubbleView == null) {
        break missingId;
      }
      HomeCouponBubbleViewBinding binditemLoanRepayBubbleView = HomeCouponBubbleViewBinding.bind(llRepayBubbleView);

      id = R.id.ll_to_be_confirmed_bubble_view;
      View llToBeConfirmedBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (llToBeConfirmedBubbleView == null) {
        break missingId;
      }
      HomeCouponBubbleViewBinding binditemLoanToBeConfirmedBubbleView = HomeCouponBubbleViewBinding.bind(llToBeConfirmedBubbleView);

      id = R.id.money_seek_bar;
      AppCompatSeekBar moneySeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (moneySeekBar == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and stored a second time, so this step can never
      // take the missing-view path.
      LinearLayout rlDefaultPageRootView = (LinearLayout) rootView;

      id = R.id.rl_in_progress;
      RelativeLayout rlInProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInProgress == null) {
        break missingId;
      }

      id = R.id.rl_pending_repayment;
      RelativeLayout rlPendingRepayment = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPendingRepayment == null) {
        break missingId;
      }

      id = R.id.rl_repayment_detail;
      RelativeLayout rlRepaymentDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentDetail == null) {
        break missingId;
      }

      id = R.id.rl_unborrowed_status;
      RelativeLayout rlUnborrowedStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUnborrowedStatus == null) {
        break missingId;
      }

      id = R.id.text_loan_money_tips;
      TextView textLoanMoneyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoanMoneyTips == null) {
        break missingId;
      }

      id = R.id.text_repayment_amount_tips;
      TextView textRepaymentAmountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepaymentAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order;
      TextView tvConfirmOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_grant_credit_amount_amount;
      TextView tvGrantCreditAmountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrantCreditAmountAmount == null) {
        break missingId;
      }

      id = R.id.tv_loan_money;
      Button tvLoanMoney = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvLoanMoney == null) {
        break missingId;
      }

      id = R.id.tv_loan_status2;
      TextView tvLoanStatus2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoanStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_loan_tips;
      TextView tvLoanTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTips == null) {
        break missingId;
      }

      id = R.id.tv_max_loan_amount;
      TextView tvMaxLoanAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_max_long_day;
      TextView tvMaxLongDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLongDay == null) {
        break missingId;
      }

      id = R.id.tv_min_amount;
      TextView tvMinAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_time;
      TextView tvOrderCancelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_pending_repayment_status;
      TextView tvPendingRepaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingRepaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_repayment_amount;
      TextView tvRepaymentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_repayment_money;
      TextView tvRepaymentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_rollover;
      TextView tvRollover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRollover == null) {
        break missingId;
      }

      id = R.id.tv_should_time;
      TextView tvShouldTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShouldTime == null) {
        break missingId;
      }

      id = R.id.view_repayment_status;
      View viewRepaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewRepaymentStatus == null) {
        break missingId;
      }

      // Reaching this point means every lookup above returned non-null. The argument order must
      // match the constructor parameters exactly.
      DefaultHomePageBinding bind= new DefaultHomePageBinding((LinearLayout) rootView, binditemLoanTipsView,
              ivLoanStatus, lineView,
              llDefaultLoanHome, binditemLoanApplyBubbleView, llLastRepaymentDate,
              llOrderIsWithdrawOrConfirmed, llOrderToBeConfirmed, llOrderToBeWithdraw,
              llOverdueDays, llRefusedStatus, binditemLoanRepayBubbleView, binditemLoanToBeConfirmedBubbleView,
              moneySeekBar, rlDefaultPageRootView, rlInProgress,
              rlPendingRepayment, rlRepaymentDetail, rlUnborrowedStatus, textLoanMoneyTips,
              textRepaymentAmountTips, tvConfirmOrder, tvGrantCreditAmountAmount,
              tvLoanMoney, tvLoanStatus2, tvLoanTips, tvMaxLoanAmount,
              tvMaxLongDay, tvMinAmount, tvOrderCancelTime, tvOverdueDays,
              tvPendingRepaymentStatus, tvRepaymentAmount, tvRepaymentMoney, tvRollover,
              tvShouldTime, viewRepaymentStatus);
      return bind;
    }
    // Converts the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
