/*
 * Exposes the close icon and five text views of the item_order_money_detail layout as non-null
 * fields under a LinearLayout root. inflate creates the view tree and passes its root to bind.
 * bind finds each child in a fixed order and either returns a filled instance or throws a
 * NullPointerException with the resource name of the first child it could not find.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemOrderMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvActualReceiveMoney;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvManageFee;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTotalRepayment;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private ItemOrderMoneyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvActualReceiveMoney, @NonNull TextView tvInterest,
      @NonNull TextView tvManageFee, @NonNull TextView tvService,
      @NonNull TextView tvTotalRepayment) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvActualReceiveMoney = tvActualReceiveMoney;
    this.tvInterest = tvInterest;
    this.tvManageFee = tvManageFee;
    this.tvService = tvService;
    this.tvTotalRepayment = tvTotalRepayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout parameters; the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root of the layout is returned even when a parent is given;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_order_money_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMoneyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_actual_receive_money;
      TextView tvActualReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActualReceiveMoney == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_manage_fee;
      TextView tvManageFee = ViewBindings.findChildViewById(rootView, id);
      if (tvManageFee == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_total_repayment;
      TextView tvTotalRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRepayment == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      return new ItemOrderMoneyDetailBinding((LinearLayout) rootView, ivClose, tvActualReceiveMoney,
          tvInterest, tvManageFee, tvService, tvTotalRepayment);
    }
    // Reports the last id assigned above, which is the child that failed. If iv_close is absent,
    // its name is reported before any text view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
