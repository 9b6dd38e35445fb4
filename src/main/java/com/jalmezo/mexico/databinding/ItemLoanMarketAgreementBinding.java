/*
 * Binds the item_loan_market_agreement layout: a RelativeLayout root, also exposed as llRootView,
 * with an open-agreement image, agreement text and a line view. inflate builds the tree and hands
 * the root to bind. bind finds the three children by id in order and builds the binding, or throws
 * naming the first id it cannot find.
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

/**
 * rootView and llRootView hold the same RelativeLayout; the other fields are its children.
 */
public final class ItemLoanMarketAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenAgreement;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed as plain View, so any view class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemLoanMarketAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenAgreement, @NonNull RelativeLayout llRootView,
      @NonNull TextView tvAgreement, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOpenAgreement = ivOpenAgreement;
    this.llRootView = llRootView;
    this.tvAgreement = tvAgreement;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanMarketAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanMarketAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loan_market_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanMarketAgreementBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.iv_open_agreement;
      ImageView ivOpenAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAgreement == null) {
        break missingId;
      }

      // The root fills this slot without a lookup, so id still holds R.id.iv_open_agreement. A
      // root that is not a RelativeLayout throws ClassCastException here, after the first lookup
      // has passed.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemLoanMarketAgreementBinding((RelativeLayout) rootView, ivOpenAgreement,
          llRootView, tvAgreement, viewLine);
    }
    // Example: if view_line is the only absent view, id is R.id.view_line here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
