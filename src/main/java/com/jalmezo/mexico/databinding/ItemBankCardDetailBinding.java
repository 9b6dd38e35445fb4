/*
 * Binds one inflated bank-card detail layout to typed fields: add and close images, an add-card
 * LinearLayout, a RecyclerView and a title RelativeLayout. Callers inflate it or pass an existing
 * view to bind, which checks the five children in a fixed order and stops at the first one
 * missing.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemBankCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddBankCard;

  /**
   * Typed as RecyclerView; bind assigns its lookup result to this type, so a view of another class
   * under rl_bank_list would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final RecyclerView rlBankList;

  @NonNull
  public final RelativeLayout rlTitle;

  private ItemBankCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddBankCard,
      @NonNull RecyclerView rlBankList, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.llAddBankCard = llAddBankCard;
    this.rlBankList = rlBankList;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes produce no params during this
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so breaking out leaves it set to the child that was
    // not found; the order below decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_bank_card;
      LinearLayout llAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddBankCard == null) {
        break missingId;
      }

      id = R.id.rl_bank_list;
      RecyclerView rlBankList = ViewBindings.findChildViewById(rootView, id);
      if (rlBankList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five children were found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ItemBankCardDetailBinding((RelativeLayout) rootView, ivAdd, ivClose,
          llAddBankCard, rlBankList, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
