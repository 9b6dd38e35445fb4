/*
 * Wraps the pending_repayment_page layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds each required child by ID in a fixed order and only then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID. The root is not searched for: it is cast to LinearLayout and stored twice, as rootView and
 * as llLoanDetail, and every field is set once and never null afterwards.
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

/**
 * Holds the root plus seventeen public view references; sixteen of them are found by ID, and an
 * instance exists only after bind has found every one.
 */
public final class PendingRepaymentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself to LinearLayout instead of looking
   * this view up by ID.
   */
  @NonNull
  public final LinearLayout llLoanDetail;

  @NonNull
  public final RelativeLayout rlApplyTime;

  @NonNull
  public final RelativeLayout rlLoanAmount;

  @NonNull
  public final RelativeLayout rlLoanPeriod;

  @NonNull
  public final RelativeLayout rlLoanTerm;

  @NonNull
  public final RelativeLayout rlReceiveBank;

  @NonNull
  public final TextView textApplyTime;

  @NonNull
  public final TextView textLoanAmount;

  @NonNull
  public final TextView textLoanDetail;

  @NonNull
  public final TextView textLoanPeriod;

  @NonNull
  public final TextView textLoanTerm;

  @NonNull
  public final TextView textReceiveBank;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvLoanAmountMoney;

  @NonNull
  public final TextView tvLoanPeriod;

  @NonNull
  public final TextView tvLoanTerm;

  @NonNull
  public final TextView tvReceiveBank;

  private PendingRepaymentPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoanDetail, @NonNull RelativeLayout rlApplyTime,
      @NonNull RelativeLayout rlLoanAmount, @NonNull RelativeLayout rlLoanPeriod,
      @NonNull RelativeLayout rlLoanTerm, @NonNull RelativeLayout rlReceiveBank,
      @NonNull TextView textApplyTime, @NonNull TextView textLoanAmount,
      @NonNull TextView textLoanDetail, @NonNull TextView textLoanPeriod,
      @NonNull TextView textLoanTerm, @NonNull TextView textReceiveBank,
      @NonNull TextView tvApplyTime, @NonNull TextView tvLoanAmountMoney,
      @NonNull TextView tvLoanPeriod, @NonNull TextView tvLoanTerm, @NonNull TextView tvReceiveBank) {
    this.rootView = rootView;
    this.llLoanDetail = llLoanDetail;
    this.rlApplyTime = rlApplyTime;
    this.rlLoanAmount = rlLoanAmount;
    this.rlLoanPeriod = rlLoanPeriod;
    this.rlLoanTerm = rlLoanTerm;
    this.rlReceiveBank = rlReceiveBank;
    this.textApplyTime = textApplyTime;
    this.textLoanAmount = textLoanAmount;
    this.textLoanDetail = textLoanDetail;
    this.textLoanPeriod = textLoanPeriod;
    this.textLoanTerm = textLoanTerm;
    this.textReceiveBank = textReceiveBank;
    this.tvApplyTime = tvApplyTime;
    this.tvLoanAmountMoney = tvLoanAmountMoney;
    this.tvLoanPeriod = tvLoanPeriod;
    this.tvLoanTerm = tvLoanTerm;
    this.tvReceiveBank = tvReceiveBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static PendingRepaymentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws.
   */
  @NonNull
  public static PendingRepaymentPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root rather than parent, while
    // parent, if given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.pending_repayment_page, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingRepaymentPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this block and falls through to the exception below; only the path where
    // everything is found returns from inside it.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any ID is
      // checked.
      LinearLayout llLoanDetail = (LinearLayout) rootView;

      id = R.id.rl_apply_time;
      // findChildViewById searches the root's descendants and returns null when nothing with this
      // ID exists there.
      RelativeLayout rlApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyTime == null) {
        break missingId;
      }

      id = R.id.rl_loan_amount;
      RelativeLayout rlLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlLoanAmount == null) {
        break missingId;
      }

      id = R.id.rl_loan_period;
      RelativeLayout rlLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlLoanPeriod == null) {
        break missingId;
      }

      id = R.id.rl_loan_term;
      RelativeLayout rlLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (rlLoanTerm == null) {
        break missingId;
      }

      id = R.id.rl_receive_bank;
      RelativeLayout rlReceiveBank = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveBank == null) {
        break missingId;
      }

      id = R.id.text_apply_time;
      TextView textApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textApplyTime == null) {
        break missingId;
      }

      id = R.id.text_loan_amount;
      TextView textLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textLoanAmount == null) {
        break missingId;
      }

      id = R.id.text_loan_detail;
      TextView textLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (textLoanDetail == null) {
        break missingId;
      }

      id = R.id.text_loan_period;
      TextView textLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textLoanPeriod == null) {
        break missingId;
      }

      id = R.id.text_loan_term;
      TextView textLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (textLoanTerm == null) {
        break missingId;
      }

      id = R.id.text_receive_bank;
      TextView textReceiveBank = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveBank == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_loan_amount_money;
      TextView tvLoanAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_loan_period;
      TextView tvLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanPeriod == null) {
        break missingId;
      }

      id = R.id.tv_loan_term;
      TextView tvLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTerm == null) {
        break missingId;
      }

      id = R.id.tv_receive_bank;
      TextView tvReceiveBank = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBank == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as llLoanDetail.
      return new PendingRepaymentPageBinding((LinearLayout) rootView, llLoanDetail, rlApplyTime,
          rlLoanAmount, rlLoanPeriod, rlLoanTerm, rlReceiveBank, textApplyTime, textLoanAmount,
          textLoanDetail, textLoanPeriod, textLoanTerm, textReceiveBank, tvApplyTime,
          tvLoanAmountMoney, tvLoanPeriod, tvLoanTerm, tvReceiveBank);
    }
    // Example: if the layout lacks rl_loan_term, the first three lookups pass, id still holds
    // R.id.rl_loan_term, and the message ends with that full resource name. Only the first missing
    // view is ever reported; later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
