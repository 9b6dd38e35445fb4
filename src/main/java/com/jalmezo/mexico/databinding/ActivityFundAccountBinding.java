/*
 * Binds the activity_fund_account layout: a NestedScrollView root holding a RecyclerView, two
 * LinearLayouts, two RelativeLayouts and six TextViews, each found by id. inflate builds the view
 * tree and passes its root to bind. bind looks the eleven views up in a fixed order and either
 * builds the binding from all of them or throws, naming the first one missing. Every field is
 * final and set only from bind's results, so a caller holding an instance can use each view
 * without null checks.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityFundAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to the id balance_recyclerView, the only id here written in mixed case; the R.id name
   * must match it exactly.
   */
  @NonNull
  public final RecyclerView balanceRecyclerView;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final RelativeLayout rlBalanceDetail;

  @NonNull
  public final RelativeLayout rlBankInfo;

  @NonNull
  public final TextView tvApplyWithdrawal;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvReplaceCard;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Typed LinearLayout although its name starts with view; the view under view_balance must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewBalance;

  private ActivityFundAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView balanceRecyclerView, @NonNull LinearLayout llAddBank,
      @NonNull RelativeLayout rlBalanceDetail, @NonNull RelativeLayout rlBankInfo,
      @NonNull TextView tvApplyWithdrawal, @NonNull TextView tvBank,
      @NonNull TextView tvBankNumber, @NonNull TextView tvCardType, @NonNull TextView tvReplaceCard,
      @NonNull TextView tvWithdrawMoney, @NonNull LinearLayout viewBalance) {
    this.rootView = rootView;
    this.balanceRecyclerView = balanceRecyclerView;
    this.llAddBank = llAddBank;
    this.rlBalanceDetail = rlBalanceDetail;
    this.rlBankInfo = rlBankInfo;
    this.tvApplyWithdrawal = tvApplyWithdrawal;
    this.tvBank = tvBank;
    this.tvBankNumber = tvBankNumber;
    this.tvCardType = tvCardType;
    this.tvReplaceCard = tvReplaceCard;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.viewBalance = viewBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against a container;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_fund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundAccountBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // A break from any check below jumps past the return to the throw, with id still set to the
    // lookup that failed. If rl_bank_info is absent, for instance, the first three lookups succeed
    // and the message names rl_bank_info.
    missingId: {
      id = R.id.balance_recyclerView;
      RecyclerView balanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.rl_balance_detail;
      RelativeLayout rlBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceDetail == null) {
        break missingId;
      }

      id = R.id.rl_bank_info;
      RelativeLayout rlBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_withdrawal;
      TextView tvApplyWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_replace_card;
      TextView tvReplaceCard = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceCard == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.view_balance;
      LinearLayout viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException even though
      // all eleven views were found.
      return new ActivityFundAccountBinding((NestedScrollView) rootView, balanceRecyclerView,
          llAddBank, rlBalanceDetail, rlBankInfo, tvApplyWithdrawal, tvBank, tvBankNumber, tvCardType,
          tvReplaceCard, tvWithdrawMoney, viewBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
