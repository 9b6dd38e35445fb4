/*
 * Gives typed access to a bank-info item inside a FrameLayout: delete and status images plus bank,
 * number and card-type text views. bind casts the root first and then finds the five children in
 * order. A wrong root type therefore fails before any lookup, and a missing child raises an
 * exception carrying its resource name.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemBankInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout, the same instance getRoot returns.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCardType;

  private ItemBankInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivDelete, @NonNull ImageView ivStatus, @NonNull TextView tvBank,
      @NonNull TextView tvBankNumber, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.tvBank = tvBank;
    this.tvBankNumber = tvBankNumber;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; adding is left to the check below
    // so the returned view is the item, not the parent.
    View root = inflater.inflate(R.layout.item_bank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the labeled lookups, so a root that is not a FrameLayout throws
      // ClassCastException at once and never reaches the missing-view error.
      FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      return new ItemBankInfoBinding((FrameLayout) rootView, flItem, ivDelete, ivStatus, tvBank,
          tvBankNumber, tvCardType);
    }
    // Reached only via break; getResourceName maps the stored id to its full resource name for the
    // message, and would itself throw if these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
