/*
 * Binds the activity_address layout, whose root NestedScrollView is stored twice: once as the
 * private root for getRoot and once as the public scrollviewAddress field. The inflate methods
 * build the tree and pass its root to bind, which looks up nine child views in field order and
 * throws a NullPointerException naming the first missing id. A returned binding therefore has all
 * ten public fields non-null.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;
import com.jalmezo.mexico.widget.LoanTypeView;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditInfoView editCalle;

  @NonNull
  public final EditInfoView editExterior;

  @NonNull
  public final EditInfoView editInterior;

  @NonNull
  public final EditInfoView editPostCode;

  @NonNull
  public final InputInfoView inputColonia;

  @NonNull
  public final LinearLayout llOtherAddressInfo;

  /**
   * Declared as LoanTypeView, so the view under loan_step_view must be of that class, or bind
   * throws ClassCastException when it assigns it.
   */
  @NonNull
  public final LoanTypeView loanStepView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollviewAddress;

  @NonNull
  public final TextView tvCityAndState;

  private ActivityAddressBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull EditInfoView editCalle, @NonNull EditInfoView editExterior,
      @NonNull EditInfoView editInterior, @NonNull EditInfoView editPostCode,
      @NonNull InputInfoView inputColonia, @NonNull LinearLayout llOtherAddressInfo,
      @NonNull LoanTypeView loanStepView, @NonNull NestedScrollView scrollviewAddress,
      @NonNull TextView tvCityAndState) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCalle = editCalle;
    this.editExterior = editExterior;
    this.editInterior = editInterior;
    this.editPostCode = editPostCode;
    this.inputColonia = inputColonia;
    this.llOtherAddressInfo = llOtherAddressInfo;
    this.loanStepView = loanStepView;
    this.scrollviewAddress = scrollviewAddress;
    this.tvCityAndState = tvCityAndState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than parent; parent only
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_calle;
      EditInfoView editCalle = ViewBindings.findChildViewById(rootView, id);
      if (editCalle == null) {
        break missingId;
      }

      id = R.id.edit_exterior;
      EditInfoView editExterior = ViewBindings.findChildViewById(rootView, id);
      if (editExterior == null) {
        break missingId;
      }

      id = R.id.edit_interior;
      EditInfoView editInterior = ViewBindings.findChildViewById(rootView, id);
      if (editInterior == null) {
        break missingId;
      }

      id = R.id.edit_post_code;
      EditInfoView editPostCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostCode == null) {
        break missingId;
      }

      id = R.id.input_colonia;
      InputInfoView inputColonia = ViewBindings.findChildViewById(rootView, id);
      if (inputColonia == null) {
        break missingId;
      }

      id = R.id.ll_other_address_info;
      LinearLayout llOtherAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAddressInfo == null) {
        break missingId;
      }

      id = R.id.loan_step_view;
      LoanTypeView loanStepView = ViewBindings.findChildViewById(rootView, id);
      if (loanStepView == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, because findChildViewById looks only
      // beneath rootView and would not return it. This cast runs before tv_city_and_state is
      // checked, so a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView scrollviewAddress = (NestedScrollView) rootView;

      id = R.id.tv_city_and_state;
      TextView tvCityAndState = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAndState == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and scrollviewAddress end
      // up as the same instance.
      return new ActivityAddressBinding((NestedScrollView) rootView, btnNext, editCalle,
          editExterior, editInterior, editPostCode, inputColonia, llOtherAddressInfo, loanStepView,
          scrollviewAddress, tvCityAndState);
    }
    // For example, a missing edit_post_code leaves id at that value after the first four lookups
    // pass, and the message names id/edit_post_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
