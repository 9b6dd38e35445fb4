/*
 * Wraps the inflated activity_credit_history layout, whose root is a NestedScrollView, and holds
 * references to a next button, twelve InputInfoView fields, a pay-day LinearLayout, a LoanTypeView
 * and four SingleSelectView fields. inflate inflates the layout and passes the root to bind. bind
 * resolves each child by id in a fixed order and throws with the resource name of the first one it
 * cannot find, so an instance exists only when all twenty child references are non-null.
 * scrollviewCredit and getRoot both return the root object itself. The question fields are split
 * by type: numbers 02 to 07, 13 and 14 are InputInfoView, and 01, 08, 11 and 12 are
 * SingleSelectView.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;
import com.cynetra.credito.cash.rapido.holapresto.widget.SingleSelectView;
import com.jalmezo.mexico.widget.LoanTypeView;

public final class ActivityCreditHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final InputInfoView inputFirstPayday;

  @NonNull
  public final InputInfoView inputHaveBeenWorkingTime;

  @NonNull
  public final InputInfoView inputQuestion02;

  @NonNull
  public final InputInfoView inputQuestion03;

  @NonNull
  public final InputInfoView inputQuestion04;

  @NonNull
  public final InputInfoView inputQuestion05;

  @NonNull
  public final InputInfoView inputQuestion06;

  @NonNull
  public final InputInfoView inputQuestion07;

  @NonNull
  public final InputInfoView inputQuestion13;

  @NonNull
  public final InputInfoView inputQuestion14;

  @NonNull
  public final InputInfoView inputSalaryPaymentFrequency;

  @NonNull
  public final InputInfoView inputSecondPayday;

  /**
   * Typed only as LinearLayout, so any children inside it must be found through it or through
   * their own ids; this binding holds no references to them.
   */
  @NonNull
  public final LinearLayout llPayDay;

  @NonNull
  public final LoanTypeView loanStepViewWork;

  @NonNull
  public final NestedScrollView scrollviewCredit;

  @NonNull
  public final SingleSelectView selectQuestion01;

  @NonNull
  public final SingleSelectView selectQuestion08;

  @NonNull
  public final SingleSelectView selectQuestion11;

  @NonNull
  public final SingleSelectView selectQuestion12;

  /**
   * Private and reached only from bind, once every lookup has returned a non-null view; the
   * argument order must match the call in bind exactly, because many parameters share the
   * InputInfoView type and a swap would still compile.
   */
  private ActivityCreditHistoryBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull InputInfoView inputFirstPayday, @NonNull InputInfoView inputHaveBeenWorkingTime,
      @NonNull InputInfoView inputQuestion02, @NonNull InputInfoView inputQuestion03,
      @NonNull InputInfoView inputQuestion04, @NonNull InputInfoView inputQuestion05,
      @NonNull InputInfoView inputQuestion06, @NonNull InputInfoView inputQuestion07,
      @NonNull InputInfoView inputQuestion13, @NonNull InputInfoView inputQuestion14,
      @NonNull InputInfoView inputSalaryPaymentFrequency, @NonNull InputInfoView inputSecondPayday,
      @NonNull LinearLayout llPayDay, @NonNull LoanTypeView loanStepViewWork,
      @NonNull NestedScrollView scrollviewCredit, @NonNull SingleSelectView selectQuestion01,
      @NonNull SingleSelectView selectQuestion08, @NonNull SingleSelectView selectQuestion11,
      @NonNull SingleSelectView selectQuestion12) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.inputFirstPayday = inputFirstPayday;
    this.inputHaveBeenWorkingTime = inputHaveBeenWorkingTime;
    this.inputQuestion02 = inputQuestion02;
    this.inputQuestion03 = inputQuestion03;
    this.inputQuestion04 = inputQuestion04;
    this.inputQuestion05 = inputQuestion05;
    this.inputQuestion06 = inputQuestion06;
    this.inputQuestion07 = inputQuestion07;
    this.inputQuestion13 = inputQuestion13;
    this.inputQuestion14 = inputQuestion14;
    this.inputSalaryPaymentFrequency = inputSalaryPaymentFrequency;
    this.inputSecondPayday = inputSecondPayday;
    this.llPayDay = llPayDay;
    this.loanStepViewWork = loanStepViewWork;
    this.scrollviewCredit = scrollviewCredit;
    this.selectQuestion01 = selectQuestion01;
    this.selectQuestion08 = selectQuestion08;
    this.selectQuestion11 = selectQuestion11;
    this.selectQuestion12 = selectQuestion12;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout root and not the parent; parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_credit_history, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must pass a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Every lookup assigns id first, so a break carries the id of the failed lookup to the error
    // after the block.
    missingId: {
      id = R.id.btn_next;
      // Yields null when no descendant of rootView has this id; the lookup does not check the
      // view's class beyond the cast to Button.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_first_payday;
      InputInfoView inputFirstPayday = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstPayday == null) {
        break missingId;
      }

      id = R.id.input_have_been_working_time;
      InputInfoView inputHaveBeenWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (inputHaveBeenWorkingTime == null) {
        break missingId;
      }

      id = R.id.input_question_02;
      InputInfoView inputQuestion02 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion02 == null) {
        break missingId;
      }

      id = R.id.input_question_03;
      InputInfoView inputQuestion03 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion03 == null) {
        break missingId;
      }

      id = R.id.input_question_04;
      InputInfoView inputQuestion04 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion04 == null) {
        break missingId;
      }

      id = R.id.input_question_05;
      InputInfoView inputQuestion05 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion05 == null) {
        break missingId;
      }

      id = R.id.input_question_06;
      InputInfoView inputQuestion06 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion06 == null) {
        break missingId;
      }

      id = R.id.input_question_07;
      InputInfoView inputQuestion07 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion07 == null) {
        break missingId;
      }

      id = R.id.input_question_13;
      InputInfoView inputQuestion13 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion13 == null) {
        break missingId;
      }

      id = R.id.input_question_14;
      InputInfoView inputQuestion14 = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion14 == null) {
        break missingId;
      }

      // Two or more absent views produce only one error, naming the first in this order, for
      // example input_question_02 before input_salary_payment_frequency.
      id = R.id.input_salary_payment_frequency;
      InputInfoView inputSalaryPaymentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryPaymentFrequency == null) {
        break missingId;
      }

      id = R.id.input_second_payday;
      InputInfoView inputSecondPayday = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondPayday == null) {
        break missingId;
      }

      id = R.id.ll_pay_day;
      LinearLayout llPayDay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDay == null) {
        break missingId;
      }

      id = R.id.loan_step_view_work;
      LoanTypeView loanStepViewWork = ViewBindings.findChildViewById(rootView, id);
      if (loanStepViewWork == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here, before the four select views are checked; an absent select view
      // is then never reported.
      NestedScrollView scrollviewCredit = (NestedScrollView) rootView;

      // The SingleSelectView lookups run last, so an error naming one of them means every
      // InputInfoView and the other views above were found.
      id = R.id.select_question_01;
      SingleSelectView selectQuestion01 = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestion01 == null) {
        break missingId;
      }

      id = R.id.select_question_08;
      SingleSelectView selectQuestion08 = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestion08 == null) {
        break missingId;
      }

      id = R.id.select_question_11;
      SingleSelectView selectQuestion11 = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestion11 == null) {
        break missingId;
      }

      id = R.id.select_question_12;
      SingleSelectView selectQuestion12 = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestion12 == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and again through scrollviewCredit, which is
      // the same object.
      return new ActivityCreditHistoryBinding((NestedScrollView) rootView, btnNext, inputFirstPayday,
          inputHaveBeenWorkingTime, inputQuestion02, inputQuestion03, inputQuestion04,
          inputQuestion05, inputQuestion06, inputQuestion07, inputQuestion13, inputQuestion14,
          inputSalaryPaymentFrequency, inputSecondPayday, llPayDay, loanStepViewWork,
          scrollviewCredit, selectQuestion01, selectQuestion08, selectQuestion11, selectQuestion12);
    }
    // Only a break reaches this line; for example, with select_question_11 absent, id is
    // R.id.select_question_11 and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
