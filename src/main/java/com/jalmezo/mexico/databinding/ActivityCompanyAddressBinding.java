/*
 * Gives typed access to the views of the activity_company_address layout: the custom EditInfoView
 * and InputInfoView widgets, a city-and-state label, a container and the next button. Either
 * inflate overload inflates the layout detached and hands the root to bind. bind may also be
 * called directly on an existing root. bind resolves each required child by id in a fixed order
 * and returns a complete instance, or throws naming the first missing id, so no public field is
 * ever null.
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
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;

public final class ActivityCompanyAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as scrollviewCompanyAddress.
   */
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

  @NonNull
  public final NestedScrollView scrollviewCompanyAddress;

  @NonNull
  public final TextView tvCityAndState;

  /**
   * Private, so the only way to get an instance is bind, which calls this only once every view
   * lookup has succeeded.
   */
  private ActivityCompanyAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull EditInfoView editCalle, @NonNull EditInfoView editExterior,
      @NonNull EditInfoView editInterior, @NonNull EditInfoView editPostCode,
      @NonNull InputInfoView inputColonia, @NonNull LinearLayout llOtherAddressInfo,
      @NonNull NestedScrollView scrollviewCompanyAddress, @NonNull TextView tvCityAndState) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCalle = editCalle;
    this.editExterior = editExterior;
    this.editInterior = editInterior;
    this.editPostCode = editPostCode;
    this.inputColonia = inputColonia;
    this.llOtherAddressInfo = llOtherAddressInfo;
    this.scrollviewCompanyAddress = scrollviewCompanyAddress;
    this.tvCityAndState = tvCityAndState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always gets the layout root. attachToParent then adds it manually,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Setting id before each lookup means the exception below names exactly the first view that
      // is absent. Later views are never searched once one is missing.
      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_calle;
      // Cast to the project's EditInfoView. A view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      EditInfoView editCalle = (EditInfoView) ViewBindings.findChildViewById(rootView, id);
      if (editCalle == null) {
        break missingId;
      }

      id = R.id.edit_exterior;
      EditInfoView editExterior = (EditInfoView) ViewBindings.findChildViewById(rootView, id);
      if (editExterior == null) {
        break missingId;
      }

      id = R.id.edit_interior;
      EditInfoView editInterior = (EditInfoView) ViewBindings.findChildViewById(rootView, id);
      if (editInterior == null) {
        break missingId;
      }

      id = R.id.edit_post_code;
      EditInfoView editPostCode = (EditInfoView) ViewBindings.findChildViewById(rootView, id);
      if (editPostCode == null) {
        break missingId;
      }

      id = R.id.input_colonia;
      InputInfoView inputColonia = (InputInfoView) ViewBindings.findChildViewById(rootView, id);
      if (inputColonia == null) {
        break missingId;
      }

      id = R.id.ll_other_address_info;
      LinearLayout llOtherAddressInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherAddressInfo == null) {
        break missingId;
      }

      // The root itself, cast rather than searched. It sits between lookups but leaves id
      // untouched, so a later failure still reports tv_city_and_state.
      NestedScrollView scrollviewCompanyAddress = (NestedScrollView) rootView;

      id = R.id.tv_city_and_state;
      TextView tvCityAndState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityAndState == null) {
        break missingId;
      }

      return new ActivityCompanyAddressBinding((NestedScrollView) rootView, btnNext, editCalle,
          editExterior, editInterior, editPostCode, inputColonia, llOtherAddressInfo,
          scrollviewCompanyAddress, tvCityAndState);
    }
    // Reached only through a break, with id holding the last attempted lookup. For example, a
    // missing edit_post_code gives a message ending in id/edit_post_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
