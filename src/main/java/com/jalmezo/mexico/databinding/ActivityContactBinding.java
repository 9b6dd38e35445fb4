/*
 * Wraps the inflated activity_contact layout, whose root is a NestedScrollView, and holds direct
 * references to its next button, three full-name fields, three contact-phone fields, three
 * relation fields and a LoanTypeView. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind on a hierarchy they inflated themselves. bind
 * looks up each child by id in a fixed order and throws with the resource name of the first child
 * it cannot find. As a result, an instance only exists when every field refers to a real view. The
 * scrollviewContact field and getRoot return the same object as the root.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.ContactEditView;
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;
import com.jalmezo.mexico.widget.LoanTypeView;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditInfoView editFullName01;

  @NonNull
  public final EditInfoView editFullName02;

  @NonNull
  public final EditInfoView editFullName03;

  @NonNull
  public final ContactEditView inputContactPhone01;

  @NonNull
  public final ContactEditView inputContactPhone02;

  @NonNull
  public final ContactEditView inputContactPhone03;

  @NonNull
  public final InputInfoView inputContactRelation01;

  @NonNull
  public final InputInfoView inputContactRelation02;

  @NonNull
  public final InputInfoView inputContactRelation03;

  @NonNull
  public final LoanTypeView loanStepViewWork;

  @NonNull
  public final NestedScrollView scrollviewContact;

  /**
   * Private, so instances come only from bind after every lookup has produced a non-null view.
   */
  private ActivityContactBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull EditInfoView editFullName01, @NonNull EditInfoView editFullName02,
      @NonNull EditInfoView editFullName03, @NonNull ContactEditView inputContactPhone01,
      @NonNull ContactEditView inputContactPhone02, @NonNull ContactEditView inputContactPhone03,
      @NonNull InputInfoView inputContactRelation01, @NonNull InputInfoView inputContactRelation02,
      @NonNull InputInfoView inputContactRelation03, @NonNull LoanTypeView loanStepViewWork,
      @NonNull NestedScrollView scrollviewContact) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editFullName01 = editFullName01;
    this.editFullName02 = editFullName02;
    this.editFullName03 = editFullName03;
    this.inputContactPhone01 = inputContactPhone01;
    this.inputContactPhone02 = inputContactPhone02;
    this.inputContactPhone03 = inputContactPhone03;
    this.inputContactRelation01 = inputContactRelation01;
    this.inputContactRelation02 = inputContactRelation02;
    this.inputContactRelation03 = inputContactRelation03;
    this.loanStepViewWork = loanStepViewWork;
    this.scrollviewContact = scrollviewContact;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because inflating with attach true makes
    // LayoutInflater return the parent instead of the layout root; the parent is still passed so
    // the root receives layout params that match it.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the id of the failed
    // lookup for the error message after the block.
    missingId: {
      id = R.id.btn_next;
      // Searches the descendants of rootView and yields null when no view has this id; the result
      // is cast to the declared type.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_full_name_01;
      EditInfoView editFullName01 = ViewBindings.findChildViewById(rootView, id);
      if (editFullName01 == null) {
        break missingId;
      }

      id = R.id.edit_full_name_02;
      EditInfoView editFullName02 = ViewBindings.findChildViewById(rootView, id);
      if (editFullName02 == null) {
        break missingId;
      }

      id = R.id.edit_full_name_03;
      EditInfoView editFullName03 = ViewBindings.findChildViewById(rootView, id);
      if (editFullName03 == null) {
        break missingId;
      }

      id = R.id.input_contact_phone_01;
      ContactEditView inputContactPhone01 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPhone01 == null) {
        break missingId;
      }

      id = R.id.input_contact_phone_02;
      ContactEditView inputContactPhone02 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPhone02 == null) {
        break missingId;
      }

      id = R.id.input_contact_phone_03;
      ContactEditView inputContactPhone03 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPhone03 == null) {
        break missingId;
      }

      id = R.id.input_contact_relation_01;
      InputInfoView inputContactRelation01 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactRelation01 == null) {
        break missingId;
      }

      id = R.id.input_contact_relation_02;
      InputInfoView inputContactRelation02 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactRelation02 == null) {
        break missingId;
      }

      id = R.id.input_contact_relation_03;
      InputInfoView inputContactRelation03 = ViewBindings.findChildViewById(rootView, id);
      if (inputContactRelation03 == null) {
        break missingId;
      }

      id = R.id.loan_step_view_work;
      LoanTypeView loanStepViewWork = ViewBindings.findChildViewById(rootView, id);
      if (loanStepViewWork == null) {
        break missingId;
      }

      // The root itself is the scroll view, so no lookup is done; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      NestedScrollView scrollviewContact = (NestedScrollView) rootView;

      // rootView goes in twice, once as the private root and once as scrollviewContact.
      return new ActivityContactBinding((NestedScrollView) rootView, btnNext, editFullName01,
          editFullName02, editFullName03, inputContactPhone01, inputContactPhone02,
          inputContactPhone03, inputContactRelation01, inputContactRelation02,
          inputContactRelation03, loanStepViewWork, scrollviewContact);
    }
    // Reached only through a break, so id holds the failed lookup; for example, with
    // edit_full_name_02 absent the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
