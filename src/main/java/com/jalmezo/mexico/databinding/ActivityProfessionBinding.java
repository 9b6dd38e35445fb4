/*
 * Binds the activity_profession layout, whose root is a NestedScrollView, to an object exposing
 * that root plus sixteen typed children: a Button, two EditInfoView and nine InputInfoView fields,
 * three LinearLayout groups and a LoanTypeView. inflate creates the view tree and hands it to
 * bind, which resolves each child by id and constructs the binding only when all of them are
 * present. The root is exposed twice, through getRoot and through scrollviewProfession, and both
 * point at the same object.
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
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;
import com.jalmezo.mexico.widget.LoanTypeView;

public final class ActivityProfessionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same NestedScrollView instance that is also stored in
   * scrollviewProfession.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditInfoView editCompanyName;

  @NonNull
  public final EditInfoView editSocialAccountView;

  @NonNull
  public final InputInfoView inputCompanyAddress;

  @NonNull
  public final InputInfoView inputEducationView;

  @NonNull
  public final InputInfoView inputEmailView;

  @NonNull
  public final InputInfoView inputEmploymentStatus;

  @NonNull
  public final InputInfoView inputIndustry;

  @NonNull
  public final InputInfoView inputMonthlyIncomeView;

  @NonNull
  public final InputInfoView inputNoWortTimeView;

  @NonNull
  public final InputInfoView inputProfessionView;

  @NonNull
  public final InputInfoView inputRepaySourceView;

  @NonNull
  public final LinearLayout llHaveWork;

  @NonNull
  public final LinearLayout llNoWork;

  @NonNull
  public final LinearLayout llWorkForCompany;

  @NonNull
  public final LoanTypeView loanStepViewWork;

  /**
   * Not a separate child view: bind fills it with the root itself, so any call on it acts on the
   * root.
   */
  @NonNull
  public final NestedScrollView scrollviewProfession;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeeded;
   * scrollviewProfession arrives here as the same object as rootView.
   */
  private ActivityProfessionBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull EditInfoView editCompanyName, @NonNull EditInfoView editSocialAccountView,
      @NonNull InputInfoView inputCompanyAddress, @NonNull InputInfoView inputEducationView,
      @NonNull InputInfoView inputEmailView, @NonNull InputInfoView inputEmploymentStatus,
      @NonNull InputInfoView inputIndustry, @NonNull InputInfoView inputMonthlyIncomeView,
      @NonNull InputInfoView inputNoWortTimeView, @NonNull InputInfoView inputProfessionView,
      @NonNull InputInfoView inputRepaySourceView, @NonNull LinearLayout llHaveWork,
      @NonNull LinearLayout llNoWork, @NonNull LinearLayout llWorkForCompany,
      @NonNull LoanTypeView loanStepViewWork, @NonNull NestedScrollView scrollviewProfession) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCompanyName = editCompanyName;
    this.editSocialAccountView = editSocialAccountView;
    this.inputCompanyAddress = inputCompanyAddress;
    this.inputEducationView = inputEducationView;
    this.inputEmailView = inputEmailView;
    this.inputEmploymentStatus = inputEmploymentStatus;
    this.inputIndustry = inputIndustry;
    this.inputMonthlyIncomeView = inputMonthlyIncomeView;
    this.inputNoWortTimeView = inputNoWortTimeView;
    this.inputProfessionView = inputProfessionView;
    this.inputRepaySourceView = inputRepaySourceView;
    this.llHaveWork = llHaveWork;
    this.llNoWork = llNoWork;
    this.llWorkForCompany = llWorkForCompany;
    this.loanStepViewWork = loanStepViewWork;
    this.scrollviewProfession = scrollviewProfession;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and its XML layout attributes have no
   * container to resolve against.
   */
  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but it still receives parent so that layout params for
    // the root come from it. When attachToParent is true, parent must be non-null, because the
    // addView call below would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children one after another in declaration order and stops at the first null, so a
   * layout lacking both btn_next and ll_no_work reports only btn_next. After all lookups pass, the
   * root is cast rather than searched for.
   */
  @NonNull
  public static ActivityProfessionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails here
      // with btn_next named as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_company_name;
      EditInfoView editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_social_account_view;
      EditInfoView editSocialAccountView = ViewBindings.findChildViewById(rootView, id);
      if (editSocialAccountView == null) {
        break missingId;
      }

      id = R.id.input_company_address;
      InputInfoView inputCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyAddress == null) {
        break missingId;
      }

      id = R.id.input_education_view;
      InputInfoView inputEducationView = ViewBindings.findChildViewById(rootView, id);
      if (inputEducationView == null) {
        break missingId;
      }

      id = R.id.input_email_view;
      InputInfoView inputEmailView = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailView == null) {
        break missingId;
      }

      id = R.id.input_employment_status;
      InputInfoView inputEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.input_industry;
      InputInfoView inputIndustry = ViewBindings.findChildViewById(rootView, id);
      if (inputIndustry == null) {
        break missingId;
      }

      id = R.id.input_monthly_income_view;
      InputInfoView inputMonthlyIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (inputMonthlyIncomeView == null) {
        break missingId;
      }

      id = R.id.input_no_wort_time_view;
      InputInfoView inputNoWortTimeView = ViewBindings.findChildViewById(rootView, id);
      if (inputNoWortTimeView == null) {
        break missingId;
      }

      id = R.id.input_profession_view;
      InputInfoView inputProfessionView = ViewBindings.findChildViewById(rootView, id);
      if (inputProfessionView == null) {
        break missingId;
      }

      id = R.id.input_repay_source_view;
      InputInfoView inputRepaySourceView = ViewBindings.findChildViewById(rootView, id);
      if (inputRepaySourceView == null) {
        break missingId;
      }

      id = R.id.ll_have_work;
      LinearLayout llHaveWork = ViewBindings.findChildViewById(rootView, id);
      if (llHaveWork == null) {
        break missingId;
      }

      id = R.id.ll_no_work;
      LinearLayout llNoWork = ViewBindings.findChildViewById(rootView, id);
      if (llNoWork == null) {
        break missingId;
      }

      id = R.id.ll_work_for_company;
      LinearLayout llWorkForCompany = ViewBindings.findChildViewById(rootView, id);
      if (llWorkForCompany == null) {
        break missingId;
      }

      id = R.id.loan_step_view_work;
      LoanTypeView loanStepViewWork = ViewBindings.findChildViewById(rootView, id);
      if (loanStepViewWork == null) {
        break missingId;
      }

      // The root is reused instead of looked up because findChildViewById searches only
      // descendants and would never match the root's own id. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      NestedScrollView scrollviewProfession = (NestedScrollView) rootView;

      // The root is passed twice, once as rootView and once as scrollviewProfession, so both
      // fields end up holding one object.
      return new ActivityProfessionBinding((NestedScrollView) rootView, btnNext, editCompanyName,
          editSocialAccountView, inputCompanyAddress, inputEducationView, inputEmailView,
          inputEmploymentStatus, inputIndustry, inputMonthlyIncomeView, inputNoWortTimeView,
          inputProfessionView, inputRepaySourceView, llHaveWork, llNoWork, llWorkForCompany,
          loanStepViewWork, scrollviewProfession);
    }
    // Converts the numeric id left by the failed lookup into its full resource name for the
    // message. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
