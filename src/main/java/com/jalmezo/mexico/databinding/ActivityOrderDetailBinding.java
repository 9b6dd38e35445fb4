/*
 * Binds the views of the activity_order_detail layout to typed final fields. Both inflate
 * overloads build that layout and pass its root to bind. bind looks up each required child by id
 * in declaration order and stops at the first one not found, throwing with that id's resource
 * name. When every lookup succeeds, bind casts the root to RelativeLayout and hands all views to
 * the private constructor. Each field is set once there, so callers reach any view through the
 * binding without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.youth.banner.Banner;

/**
 * Fields follow the layout ids in alphabetical order. findChildViewById is generic, so each lookup
 * is typed by its local variable, and a view of an incompatible class under that id makes the
 * assignment in bind throw ClassCastException.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object that bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner comes from the com.youth.banner library, and bind requires it to be present just like
   * the platform views.
   */
  @NonNull
  public final Banner bannerOrderDetailPage;

  /**
   * Typed as TextView, so bind only requires a TextView or a subclass under btn_repayment,
   * whatever the name suggests.
   */
  @NonNull
  public final TextView btnRepayment;

  @NonNull
  public final ImageView ivInProgressStatus;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final LinearLayout llDailyInterestRate;

  @NonNull
  public final LinearLayout llLoanSuccess;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llOrderFinish;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llPeriodInfo;

  @NonNull
  public final LinearLayout llTaxIncludedBeheading;

  @NonNull
  public final RelativeLayout rlApplyTime;

  @NonNull
  public final RelativeLayout rlInProgressStatus;

  @NonNull
  public final RelativeLayout rlIncreaseCoupon;

  @NonNull
  public final RelativeLayout rlRateDeductionCoupon;

  @NonNull
  public final RelativeLayout rlRepaymentStatus;

  @NonNull
  public final RelativeLayout rlTopBg;

  /**
   * bind sets no adapter or layout manager on this list; it only requires that the view exists.
   */
  @NonNull
  public final RecyclerView rvRepaymentList;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvDailyInterestRate;

  @NonNull
  public final TextView tvIncreaseCoupon;

  @NonNull
  public final TextView tvNumberPeriods;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductPeriod;

  @NonNull
  public final TextView tvRateDeductionCoupon;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvRepaymentMoney;

  @NonNull
  public final TextView tvRolloverOrder;

  @NonNull
  public final TextView tvState;

  /**
   * Bound from the separate id tv_state_02, so both this view and tvState must exist; neither one
   * satisfies the other's lookup.
   */
  @NonNull
  public final TextView tvState02;

  @NonNull
  public final TextView tvTaxIncludedBeheading;

  @NonNull
  public final TextView tvTaxIncludedBeheadingDetail;

  /**
   * This view is looked up last, so its absence is reported only when every earlier view was
   * found.
   */
  @NonNull
  public final RelativeLayout viewRepaymentDetail2;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself validates nothing and just stores each reference.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerOrderDetailPage, @NonNull TextView btnRepayment,
      @NonNull ImageView ivInProgressStatus, @NonNull ImageView ivOrderState,
      @NonNull LinearLayout llDailyInterestRate, @NonNull LinearLayout llLoanSuccess,
      @NonNull LinearLayout llOrderDetail, @NonNull LinearLayout llOrderFinish,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llPeriodInfo,
      @NonNull LinearLayout llTaxIncludedBeheading, @NonNull RelativeLayout rlApplyTime,
      @NonNull RelativeLayout rlInProgressStatus, @NonNull RelativeLayout rlIncreaseCoupon,
      @NonNull RelativeLayout rlRateDeductionCoupon, @NonNull RelativeLayout rlRepaymentStatus,
      @NonNull RelativeLayout rlTopBg, @NonNull RecyclerView rvRepaymentList,
      @NonNull TextView tvApplyAmount, @NonNull TextView tvApplyTime, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNum, @NonNull TextView tvDailyInterestRate,
      @NonNull TextView tvIncreaseCoupon, @NonNull TextView tvNumberPeriods,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvProductPeriod,
      @NonNull TextView tvRateDeductionCoupon, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvRepaymentMoney, @NonNull TextView tvRolloverOrder,
      @NonNull TextView tvState, @NonNull TextView tvState02,
      @NonNull TextView tvTaxIncludedBeheading, @NonNull TextView tvTaxIncludedBeheadingDetail,
      @NonNull RelativeLayout viewRepaymentDetail2) {
    this.rootView = rootView;
    this.bannerOrderDetailPage = bannerOrderDetailPage;
    this.btnRepayment = btnRepayment;
    this.ivInProgressStatus = ivInProgressStatus;
    this.ivOrderState = ivOrderState;
    this.llDailyInterestRate = llDailyInterestRate;
    this.llLoanSuccess = llLoanSuccess;
    this.llOrderDetail = llOrderDetail;
    this.llOrderFinish = llOrderFinish;
    this.llOrderStatus = llOrderStatus;
    this.llPeriodInfo = llPeriodInfo;
    this.llTaxIncludedBeheading = llTaxIncludedBeheading;
    this.rlApplyTime = rlApplyTime;
    this.rlInProgressStatus = rlInProgressStatus;
    this.rlIncreaseCoupon = rlIncreaseCoupon;
    this.rlRateDeductionCoupon = rlRateDeductionCoupon;
    this.rlRepaymentStatus = rlRepaymentStatus;
    this.rlTopBg = rlTopBg;
    this.rvRepaymentList = rvRepaymentList;
    this.tvApplyAmount = tvApplyAmount;
    this.tvApplyTime = tvApplyTime;
    this.tvBankName = tvBankName;
    this.tvCardNum = tvCardNum;
    this.tvDailyInterestRate = tvDailyInterestRate;
    this.tvIncreaseCoupon = tvIncreaseCoupon;
    this.tvNumberPeriods = tvNumberPeriods;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductPeriod = tvProductPeriod;
    this.tvRateDeductionCoupon = tvRateDeductionCoupon;
    this.tvReleaseTime = tvReleaseTime;
    this.tvRepaymentMoney = tvRepaymentMoney;
    this.tvRolloverOrder = tvRolloverOrder;
    this.tvState = tvState;
    this.tvState02 = tvState02;
    this.tvTaxIncludedBeheading = tvTaxIncludedBeheading;
    this.tvTaxIncludedBeheadingDetail = tvTaxIncludedBeheadingDetail;
    this.viewRepaymentDetail2 = viewRepaymentDetail2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, so repeated calls hand back the same object.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. When attaching, the inflater would
    // return the parent instead of the layout's root, and bind must receive the root itself.
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. With a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a view is missing, bind throws here after the root may already have been added to parent,
    // so the parent can be left holding the new view tree.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.banner_order_detail_page;
      // findChildViewById searches the views beneath rootView rather than matching the root
      // itself. A null result means no descendant carries this id.
      Banner bannerOrderDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (bannerOrderDetailPage == null) {
        break missingId;
      }

      id = R.id.btn_repayment;
      TextView btnRepayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRepayment == null) {
        break missingId;
      }

      id = R.id.iv_in_progress_status;
      ImageView ivInProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInProgressStatus == null) {
        break missingId;
      }

      id = R.id.iv_order_state;
      ImageView ivOrderState = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.ll_daily_interest_rate;
      LinearLayout llDailyInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (llDailyInterestRate == null) {
        break missingId;
      }

      id = R.id.ll_loan_success;
      LinearLayout llLoanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llLoanSuccess == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_finish;
      LinearLayout llOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFinish == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_period_info;
      LinearLayout llPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodInfo == null) {
        break missingId;
      }

      id = R.id.ll_tax_included_beheading;
      LinearLayout llTaxIncludedBeheading = ViewBindings.findChildViewById(rootView, id);
      if (llTaxIncludedBeheading == null) {
        break missingId;
      }

      // The RelativeLayout lookups follow the same pattern. Any one of them being absent stops
      // bind before the RecyclerView and text lookups run.
      id = R.id.rl_apply_time;
      RelativeLayout rlApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyTime == null) {
        break missingId;
      }

      id = R.id.rl_in_progress_status;
      RelativeLayout rlInProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlInProgressStatus == null) {
        break missingId;
      }

      id = R.id.rl_increase_coupon;
      RelativeLayout rlIncreaseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlIncreaseCoupon == null) {
        break missingId;
      }

      id = R.id.rl_rate_deduction_coupon;
      RelativeLayout rlRateDeductionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlRateDeductionCoupon == null) {
        break missingId;
      }

      id = R.id.rl_repayment_status;
      RelativeLayout rlRepaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentStatus == null) {
        break missingId;
      }

      id = R.id.rl_top_bg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      // The list is required like every other view here, even though the binding does not
      // configure it.
      id = R.id.rv_repayment_list;
      RecyclerView rvRepaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvRepaymentList == null) {
        break missingId;
      }

      id = R.id.tv_apply_amount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      // Each text lookup overwrites id before searching, so the id reported on failure is always
      // the one just tried and never an earlier success.
      id = R.id.tv_daily_interest_rate;
      TextView tvDailyInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_increase_coupon;
      TextView tvIncreaseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_number_periods;
      TextView tvNumberPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPeriods == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_period;
      TextView tvProductPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPeriod == null) {
        break missingId;
      }

      id = R.id.tv_rate_deduction_coupon;
      TextView tvRateDeductionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeductionCoupon == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_repayment_money;
      TextView tvRepaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_rollover_order;
      TextView tvRolloverOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRolloverOrder == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_02;
      TextView tvState02 = ViewBindings.findChildViewById(rootView, id);
      if (tvState02 == null) {
        break missingId;
      }

      id = R.id.tv_tax_included_beheading;
      TextView tvTaxIncludedBeheading = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxIncludedBeheading == null) {
        break missingId;
      }

      id = R.id.tv_tax_included_beheading_detail;
      TextView tvTaxIncludedBeheadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxIncludedBeheadingDetail == null) {
        break missingId;
      }

      // Last required lookup. Past this point every field argument is known to be non-null.
      id = R.id.view_repayment_detail2;
      RelativeLayout viewRepaymentDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRepaymentDetail2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A layout with missing views therefore
      // reports the missing id even if its root is not a RelativeLayout. With all views present, a
      // wrong root type throws ClassCastException here instead.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, bannerOrderDetailPage,
          btnRepayment, ivInProgressStatus, ivOrderState, llDailyInterestRate, llLoanSuccess,
          llOrderDetail, llOrderFinish, llOrderStatus, llPeriodInfo, llTaxIncludedBeheading,
          rlApplyTime, rlInProgressStatus, rlIncreaseCoupon, rlRateDeductionCoupon, rlRepaymentStatus,
          rlTopBg, rvRepaymentList, tvApplyAmount, tvApplyTime, tvBankName, tvCardNum,
          tvDailyInterestRate, tvIncreaseCoupon, tvNumberPeriods, tvOrderNumber, tvProductPeriod,
          tvRateDeductionCoupon, tvReleaseTime, tvRepaymentMoney, tvRolloverOrder, tvState,
          tvState02, tvTaxIncludedBeheading, tvTaxIncludedBeheadingDetail, viewRepaymentDetail2);
    }
    // For example, if every view up to tv_bank_name is found but tv_card_num is absent, id holds
    // R.id.tv_card_num and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so a partly filled binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
