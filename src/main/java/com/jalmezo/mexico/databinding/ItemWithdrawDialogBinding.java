/*
 * Binds the item_withdraw_dialog layout, a LinearLayout root, to a Button and two TextViews. The
 * inflate overloads build the tree and hand its root to bind. Bind resolves btn_confirm,
 * tv_bank_card and tv_withdraw_money in that order and constructs the binding only when all three
 * exist; otherwise it throws with the name of the first missing id.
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

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemWithdrawDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so a layout that declares another view class under btn_confirm makes bind
   * fail on the cast.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvWithdrawMoney;

  private ItemWithdrawDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvBankCard, @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvBankCard = tvBankCard;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent;
    // addView then attaches the root when the caller asked.
    View root = inflater.inflate(R.layout.item_withdraw_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here fails with ClassCastException if the layout's top
      // element changes type.
      return new ItemWithdrawDialogBinding((LinearLayout) rootView, btnConfirm, tvBankCard,
          tvWithdrawMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
