/*
 * Wraps the item_home_loan_tips_view layout, whose only exposed view is its RelativeLayout root.
 * As a result, bind does no id lookups and cannot report an absent child.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * rootView and rlLoanTips always hold the same object.
 */
public final class ItemHomeLoanTipsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoanTips;

  private ItemHomeLoanTipsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoanTips) {
    this.rootView = rootView;
    this.rlLoanTips = rlLoanTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLoanTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLoanTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_loan_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLoanTipsViewBinding bind(@NonNull View rootView) {
    // A null root gets this explicit error instead of the missing-view message. A root that is not
    // a RelativeLayout fails with ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlLoanTips = (RelativeLayout) rootView;

    return new ItemHomeLoanTipsViewBinding((RelativeLayout) rootView, rlLoanTips);
  }
}
