/*
 * Exposes a dialog layout's confirm button, close image and max-loan-money text view, all under a
 * LinearLayout root. bind checks them in that order and builds the holder only when all three are
 * present. Otherwise it throws with the resource name of the first missing id.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemContinueLoanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button: a view of another class under btn_confirm would fail when bind assigns the
   * lookup result.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMaxLoanMoney;

  private ItemContinueLoanDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvMaxLoanMoney) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvMaxLoanMoney = tvMaxLoanMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueLoanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so attaching is skipped and the root keeps no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueLoanDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_continue_loan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueLoanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_max_loan_money;
      TextView tvMaxLoanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLoanMoney == null) {
        break missingId;
      }

      // The cast comes only after the three lookups, so the missing-view message takes precedence
      // over a wrong root type.
      return new ItemContinueLoanDialogBinding((LinearLayout) rootView, btnConfirm, ivClose,
          tvMaxLoanMoney);
    }
    // For example, with the close image absent, id still holds iv_close and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
