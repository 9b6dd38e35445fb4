/*
 * Holds direct references to the views of the activity_confirm_order layout so callers can reach
 * each one through a field instead of repeated view lookups. Either inflate method turns the
 * layout resource into a view tree and hands its root to bind. bind looks up every required child
 * by resource ID, throws a NullPointerException naming the first ID it cannot find, and otherwise
 * passes all the views to the private constructor. The resulting object stores those references
 * and nothing else, and getRoot returns the same root view that was bound.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot; every other member
 * either builds an instance or exposes the looked-up views. All fields are final and set once in
 * the constructor, so a different view tree needs a new binding from bind or inflate rather than a
 * change to an existing one.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbBeneficiaryStatement;

  @NonNull
  public final CheckBox cbContract;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView ivBorrowingPurposes;

  @NonNull
  public final ImageView ivReceivingAccountDetail;

  @NonNull
  public final ImageView ivRepaymentPlanDetail;

  @NonNull
  public final ImageView ivSelectCoupon;

  @NonNull
  public final ImageView ivSelectProduct;

  @NonNull
  public final LinearLayout llBeneficiaryStatement;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llHaircutFee;

  @NonNull
  public final LinearLayout llNextStep;

  @NonNull
  public final LinearLayout llOrderData;

  @NonNull
  public final LinearLayout llReceiveAmount;

  @NonNull
  public final RelativeLayout rlBorrowingPurposes;

  @NonNull
  public final RelativeLayout rlHaircutFee;

  @NonNull
  public final RelativeLayout rlLoanProduct;

  @NonNull
  public final RelativeLayout rlReceiveAmount;

  @NonNull
  public final RelativeLayout rlReceivingAccount;

  @NonNull
  public final RelativeLayout rlRepaymentPlan;

  @NonNull
  public final RelativeLayout rlSelectCoupon;

  @NonNull
  public final RelativeLayout rlSelectProduct;

  /**
   * Typed with the androidx NestedScrollView class, so the layout must use that class or a
   * subclass under scroll_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed AppCompatSeekBar rather than the platform SeekBar, so only a view of that class or a
   * subclass under seek_bar_amount satisfies bind.
   */
  @NonNull
  public final AppCompatSeekBar seekBarAmount;

  @NonNull
  public final TextView textBankInfo;

  @NonNull
  public final TextView textLoanAmountTips;

  @NonNull
  public final TextView textSelectBank;

  @NonNull
  public final TextView tvBeneficiaryStatement;

  @NonNull
  public final TextView tvBorrowingPurposes;

  @NonNull
  public final TextView tvContractAgree;

  @NonNull
  public final TextView tvCouponsCount;

  @NonNull
  public final TextView tvDateAndMoney;

  @NonNull
  public final TextView tvFirstPeriodDetailFee;

  @NonNull
  public final TextView tvHaircutDetail;

  @NonNull
  public final TextView tvHaircutFee;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvOldHaircutFee;

  @NonNull
  public final TextView tvOldReceiveAmount;

  @NonNull
  public final TextView tvOriginalLoanMoney;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceivingAccount;

  @NonNull
  public final TextView tvReceivingBankName;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final TextView tvTotalPeriod;

  /**
   * Declared as plain View, so any view class under view_title_line passes bind, and callers need
   * their own cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewTitleLine;

  /**
   * Only bind calls this constructor, and its parameter order must match the argument list at the
   * end of bind exactly. Most parameters share the TextView type, so swapping two arguments would
   * still compile but would wire a field to the wrong widget.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbBeneficiaryStatement, @NonNull CheckBox cbContract,
      @NonNull FrameLayout flTitle, @NonNull ImageView imageViewBack,
      @NonNull ImageView ivBorrowingPurposes, @NonNull ImageView ivReceivingAccountDetail,
      @NonNull ImageView ivRepaymentPlanDetail, @NonNull ImageView ivSelectCoupon,
      @NonNull ImageView ivSelectProduct, @NonNull LinearLayout llBeneficiaryStatement,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llHaircutFee,
      @NonNull LinearLayout llNextStep, @NonNull LinearLayout llOrderData,
      @NonNull LinearLayout llReceiveAmount, @NonNull RelativeLayout rlBorrowingPurposes,
      @NonNull RelativeLayout rlHaircutFee, @NonNull RelativeLayout rlLoanProduct,
      @NonNull RelativeLayout rlReceiveAmount, @NonNull RelativeLayout rlReceivingAccount,
      @NonNull RelativeLayout rlRepaymentPlan, @NonNull RelativeLayout rlSelectCoupon,
      @NonNull RelativeLayout rlSelectProduct, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatSeekBar seekBarAmount, @NonNull TextView textBankInfo,
      @NonNull TextView textLoanAmountTips, @NonNull TextView textSelectBank,
      @NonNull TextView tvBeneficiaryStatement, @NonNull TextView tvBorrowingPurposes,
      @NonNull TextView tvContractAgree, @NonNull TextView tvCouponsCount,
      @NonNull TextView tvDateAndMoney, @NonNull TextView tvFirstPeriodDetailFee,
      @NonNull TextView tvHaircutDetail, @NonNull TextView tvHaircutFee,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvMinAmount, @NonNull TextView tvOldHaircutFee,
      @NonNull TextView tvOldReceiveAmount, @NonNull TextView tvOriginalLoanMoney,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvReceivingAccount,
      @NonNull TextView tvReceivingBankName, @NonNull TextView tvSelectProduct,
      @NonNull TextView tvTotalPeriod, @NonNull View viewTitleLine) {
    // No checks happen here; the non-null guarantee for every field comes entirely from the
    // lookups in bind that run before this constructor.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbBeneficiaryStatement = cbBeneficiaryStatement;
    this.cbContract = cbContract;
    this.flTitle = flTitle;
    this.imageViewBack = imageViewBack;
    this.ivBorrowingPurposes = ivBorrowingPurposes;
    this.ivReceivingAccountDetail = ivReceivingAccountDetail;
    this.ivRepaymentPlanDetail = ivRepaymentPlanDetail;
    this.ivSelectCoupon = ivSelectCoupon;
    this.ivSelectProduct = ivSelectProduct;
    this.llBeneficiaryStatement = llBeneficiaryStatement;
    this.llContract = llContract;
    this.llHaircutFee = llHaircutFee;
    this.llNextStep = llNextStep;
    this.llOrderData = llOrderData;
    this.llReceiveAmount = llReceiveAmount;
    this.rlBorrowingPurposes = rlBorrowingPurposes;
    this.rlHaircutFee = rlHaircutFee;
    this.rlLoanProduct = rlLoanProduct;
    this.rlReceiveAmount = rlReceiveAmount;
    this.rlReceivingAccount = rlReceivingAccount;
    this.rlRepaymentPlan = rlRepaymentPlan;
    this.rlSelectCoupon = rlSelectCoupon;
    this.rlSelectProduct = rlSelectProduct;
    this.scrollView = scrollView;
    this.seekBarAmount = seekBarAmount;
    this.textBankInfo = textBankInfo;
    this.textLoanAmountTips = textLoanAmountTips;
    this.textSelectBank = textSelectBank;
    this.tvBeneficiaryStatement = tvBeneficiaryStatement;
    this.tvBorrowingPurposes = tvBorrowingPurposes;
    this.tvContractAgree = tvContractAgree;
    this.tvCouponsCount = tvCouponsCount;
    this.tvDateAndMoney = tvDateAndMoney;
    this.tvFirstPeriodDetailFee = tvFirstPeriodDetailFee;
    this.tvHaircutDetail = tvHaircutDetail;
    this.tvHaircutFee = tvHaircutFee;
    this.tvLoanAmount = tvLoanAmount;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMinAmount = tvMinAmount;
    this.tvOldHaircutFee = tvOldHaircutFee;
    this.tvOldReceiveAmount = tvOldReceiveAmount;
    this.tvOriginalLoanMoney = tvOriginalLoanMoney;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceivingAccount = tvReceivingAccount;
    this.tvReceivingBankName = tvReceivingBankName;
    this.tvSelectProduct = tvSelectProduct;
    this.tvTotalPeriod = tvTotalPeriod;
    this.viewTitleLine = viewTitleLine;
  }

  /**
   * Satisfies ViewBinding by handing back the root that bind received, narrowed to RelativeLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When the binding came from the one-argument inflate, this root has no parent yet, and the
    // caller must add it to a window or container itself.
    return rootView;
  }

  /**
   * Convenience form for when there is no container yet. It delegates with a null parent, so the
   * inflater has no parent from which to build layout params, and the layout_* attributes on the
   * XML root are ignored.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here is required: the three-argument form would otherwise call addView on the
    // null parent and throw.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, even when the caller asked to attach. A
    // non-null parent still lets it build layout params that suit the parent's type, and the
    // returned value is the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Attaching is done by hand so the value passed to bind is always the layout root. Adding it
    // before bind does not affect the lookups, which start from the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, this throws after the root may already have been added to the
    // parent, so a failed bind can leave the inflated tree attached.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. It succeeds only when every listed ID resolves to a
   * view of a compatible class beneath rootView and rootView itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below needs.
    int id;
    // A labeled block serves as a single failure exit: every lookup that finds nothing jumps past
    // the return to the code after the block. The label and the String variable later in the
    // method share a name without conflict, because Java keeps labels in their own namespace.
    missingId: {
      // Each step sets id before searching, so id always names the view being looked for. For
      // example, if btn_next and cb_beneficiary_statement are found but cb_contract is not, the
      // break happens while id equals R.id.cb_contract, and that is the ID the exception names.
      id = R.id.btn_next;
      // findChildViewById searches the children of rootView and returns a generically typed
      // result. The cast to Button happens at this assignment, so a view of an unrelated class
      // under this ID throws ClassCastException rather than being reported as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_beneficiary_statement;
      CheckBox cbBeneficiaryStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbBeneficiaryStatement == null) {
        break missingId;
      }

      id = R.id.cb_contract;
      CheckBox cbContract = ViewBindings.findChildViewById(rootView, id);
      if (cbContract == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_borrowing_purposes;
      ImageView ivBorrowingPurposes = ViewBindings.findChildViewById(rootView, id);
      if (ivBorrowingPurposes == null) {
        break missingId;
      }

      id = R.id.iv_receiving_account_detail;
      ImageView ivReceivingAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivingAccountDetail == null) {
        break missingId;
      }

      id = R.id.iv_repayment_plan_detail;
      ImageView ivRepaymentPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRepaymentPlanDetail == null) {
        break missingId;
      }

      id = R.id.iv_select_coupon;
      ImageView ivSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCoupon == null) {
        break missingId;
      }

      id = R.id.iv_select_product;
      ImageView ivSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectProduct == null) {
        break missingId;
      }

      id = R.id.ll_beneficiary_statement;
      LinearLayout llBeneficiaryStatement = ViewBindings.findChildViewById(rootView, id);
      if (llBeneficiaryStatement == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_haircut_fee;
      LinearLayout llHaircutFee = ViewBindings.findChildViewById(rootView, id);
      if (llHaircutFee == null) {
        break missingId;
      }

      id = R.id.ll_next_step;
      LinearLayout llNextStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextStep == null) {
        break missingId;
      }

      id = R.id.ll_order_data;
      LinearLayout llOrderData = ViewBindings.findChildViewById(rootView, id);
      if (llOrderData == null) {
        break missingId;
      }

      id = R.id.ll_receive_amount;
      LinearLayout llReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveAmount == null) {
        break missingId;
      }

      id = R.id.rl_borrowing_purposes;
      RelativeLayout rlBorrowingPurposes = ViewBindings.findChildViewById(rootView, id);
      if (rlBorrowingPurposes == null) {
        break missingId;
      }

      id = R.id.rl_haircut_fee;
      RelativeLayout rlHaircutFee = ViewBindings.findChildViewById(rootView, id);
      if (rlHaircutFee == null) {
        break missingId;
      }

      id = R.id.rl_loan_product;
      RelativeLayout rlLoanProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlLoanProduct == null) {
        break missingId;
      }

      id = R.id.rl_receive_amount;
      RelativeLayout rlReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveAmount == null) {
        break missingId;
      }

      id = R.id.rl_receiving_account;
      RelativeLayout rlReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlReceivingAccount == null) {
        break missingId;
      }

      id = R.id.rl_repayment_plan;
      RelativeLayout rlRepaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentPlan == null) {
        break missingId;
      }

      id = R.id.rl_select_coupon;
      RelativeLayout rlSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCoupon == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. Only the first missing ID is
      // ever reported; later lookups do not run once a break occurs.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar_amount;
      AppCompatSeekBar seekBarAmount = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAmount == null) {
        break missingId;
      }

      id = R.id.text_bank_info;
      TextView textBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBankInfo == null) {
        break missingId;
      }

      id = R.id.text_loan_amount_tips;
      TextView textLoanAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (textLoanAmountTips == null) {
        break missingId;
      }

      id = R.id.text_select_bank;
      TextView textSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (textSelectBank == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_statement;
      TextView tvBeneficiaryStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryStatement == null) {
        break missingId;
      }

      id = R.id.tv_borrowing_purposes;
      TextView tvBorrowingPurposes = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowingPurposes == null) {
        break missingId;
      }

      id = R.id.tv_contract_agree;
      TextView tvContractAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAgree == null) {
        break missingId;
      }

      id = R.id.tv_coupons_count;
      TextView tvCouponsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsCount == null) {
        break missingId;
      }

      id = R.id.tv_date_and_money;
      TextView tvDateAndMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndMoney == null) {
        break missingId;
      }

      id = R.id.tv_first_period_detail_fee;
      TextView tvFirstPeriodDetailFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPeriodDetailFee == null) {
        break missingId;
      }

      id = R.id.tv_haircut_detail;
      TextView tvHaircutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHaircutDetail == null) {
        break missingId;
      }

      id = R.id.tv_haircut_fee;
      TextView tvHaircutFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHaircutFee == null) {
        break missingId;
      }

      id = R.id.tv_loan_amount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_min_amount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tv_old_haircut_fee;
      TextView tvOldHaircutFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOldHaircutFee == null) {
        break missingId;
      }

      id = R.id.tv_old_receive_amount;
      TextView tvOldReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_original_loan_money;
      TextView tvOriginalLoanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLoanMoney == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receiving_account;
      TextView tvReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccount == null) {
        break missingId;
      }

      id = R.id.tv_receiving_bank_name;
      TextView tvReceivingBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingBankName == null) {
        break missingId;
      }

      id = R.id.tv_select_product;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = R.id.tv_total_period;
      TextView tvTotalPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeriod == null) {
        break missingId;
      }

      // This is the final lookup; once it succeeds, every required view has been found and the
      // block can return normally.
      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. A root of any other class
      // therefore throws ClassCastException here instead of the missing-ID error, and only when
      // every child view is present.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, btnNext,
          cbBeneficiaryStatement, cbContract, flTitle, imageViewBack, ivBorrowingPurposes,
          ivReceivingAccountDetail, ivRepaymentPlanDetail, ivSelectCoupon, ivSelectProduct,
          llBeneficiaryStatement, llContract, llHaircutFee, llNextStep, llOrderData,
          llReceiveAmount, rlBorrowingPurposes, rlHaircutFee, rlLoanProduct, rlReceiveAmount,
          rlReceivingAccount, rlRepaymentPlan, rlSelectCoupon, rlSelectProduct, scrollView,
          seekBarAmount, textBankInfo, textLoanAmountTips, textSelectBank, tvBeneficiaryStatement,
          tvBorrowingPurposes, tvContractAgree, tvCouponsCount, tvDateAndMoney,
          tvFirstPeriodDetailFee, tvHaircutDetail, tvHaircutFee, tvLoanAmount, tvMaxAmount,
          tvMinAmount, tvOldHaircutFee, tvOldReceiveAmount, tvOriginalLoanMoney, tvReceiveAmount,
          tvReceivingAccount, tvReceivingBankName, tvSelectProduct, tvTotalPeriod, viewTitleLine);
    }
    // Reached only through a break, because the block otherwise returns. getResourceName turns the
    // numeric id into its full package:type/entry name, so the message shows a readable entry such
    // as id/cb_contract instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view resolved to null. No partial binding is
    // returned, so callers never see an instance with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
