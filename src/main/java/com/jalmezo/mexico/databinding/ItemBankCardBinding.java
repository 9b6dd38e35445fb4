/*
 * Holds typed references to the views of one bank-card item layout: a status image, two text views
 * and the root RelativeLayout. Both inflate overloads end in bind, which looks up each required
 * child once and builds an immutable holder. The first child not found aborts with an exception
 * naming its resource id.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  /**
   * Same object as the root: bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlItemBankInfo;

  @NonNull
  public final TextView tvBankTypeAndName;

  @NonNull
  public final TextView tvCardNo;

  private ItemBankCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull RelativeLayout rlItemBankInfo, @NonNull TextView tvBankTypeAndName,
      @NonNull TextView tvCardNo) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rlItemBankInfo = rlItemBankInfo;
    this.tvBankTypeAndName = tvBankTypeAndName;
    this.tvCardNo = tvCardNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, still given layout
    // params from a non-null parent; attaching happens by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here only once the status image has been found.
      RelativeLayout rlItemBankInfo = (RelativeLayout) rootView;

      id = R.id.tv_bank_type_and_name;
      TextView tvBankTypeAndName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTypeAndName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      return new ItemBankCardBinding((RelativeLayout) rootView, ivCheckStatus, rlItemBankInfo,
          tvBankTypeAndName, tvCardNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
