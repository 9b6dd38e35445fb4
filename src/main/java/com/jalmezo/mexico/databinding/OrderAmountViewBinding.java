/*
 * Binds the order_amount_view layout, a RelativeLayout root, to an EditText and two ImageViews.
 * Callers inflate through either overload or pass an existing view to bind. Bind finds et_value,
 * iv_add_money and iv_reduce_money in that order and returns a binding only if all three are
 * present. The binding holds references only, so any click or text handling has to be attached to
 * these fields by the code that uses it.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class OrderAmountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivAddMoney;

  @NonNull
  public final ImageView ivReduceMoney;

  private OrderAmountViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etValue,
      @NonNull ImageView ivAddMoney, @NonNull ImageView ivReduceMoney) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivAddMoney = ivAddMoney;
    this.ivReduceMoney = ivReduceMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAmountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // Reached only after et_value was found; a missing et_value sends control straight to the
      // throw with id still R.id.et_value.
      id = R.id.iv_add_money;
      ImageView ivAddMoney = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoney == null) {
        break missingId;
      }

      id = R.id.iv_reduce_money;
      ImageView ivReduceMoney = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReduceMoney == null) {
        break missingId;
      }

      return new OrderAmountViewBinding((RelativeLayout) rootView, etValue, ivAddMoney,
          ivReduceMoney);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
