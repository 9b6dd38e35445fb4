/*
 * Holds typed references for one capital-flow row: balance, change-amount, status-name and time
 * text views plus a plain View under view_line, inside a LinearLayout root. inflate creates the
 * row and hands it to bind, which checks the five children in order and builds the holder only if
 * all of them exist.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemCapitalFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only View is required, so any widget class at view_line binds without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private ItemCapitalFlowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvStatusName, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvChangeAmount = tvChangeAmount;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapitalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the result is the row's own root; with attachToParent
    // true the row is added afterward, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_capital_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapitalFlowBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tv_balance exists but tv_change_amount does not, the break happens at the
    // second check and the message names tv_change_amount; tv_status_name and tv_time are never
    // searched.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a non-LinearLayout root with all
      // children present throws ClassCastException here.
      return new ItemCapitalFlowBinding((LinearLayout) rootView, tvBalance, tvChangeAmount,
          tvStatusName, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
