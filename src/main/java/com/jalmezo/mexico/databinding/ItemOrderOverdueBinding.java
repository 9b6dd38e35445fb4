/*
 * Exposes the item_order_overdue layout's children, such as amount, state, order time, overdue
 * day, period and due time texts, as non-null fields. The RelativeLayout root is exposed both as
 * getRoot() and as rlOverdueView. inflate builds the tree and passes the root to bind. bind checks
 * each child in order and throws a NullPointerException naming the first one it does not find.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemOrderOverdueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlOverdueView;

  @NonNull
  public final RelativeLayout rlRepaymentMoneyAndStatus;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOverdueDay;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvShouldTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind with all children already found.
   */
  private ItemOrderOverdueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOverdueView, @NonNull RelativeLayout rlRepaymentMoneyAndStatus,
      @NonNull TextView textAmount, @NonNull TextView tvAmount, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOverdueDay, @NonNull TextView tvPeriod,
      @NonNull TextView tvShouldTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlOverdueView = rlOverdueView;
    this.rlRepaymentMoneyAndStatus = rlRepaymentMoneyAndStatus;
    this.textAmount = textAmount;
    this.tvAmount = tvAmount;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvOverdueDay = tvOverdueDay;
    this.tvPeriod = tvPeriod;
    this.tvShouldTime = tvShouldTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned. parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_order_overdue, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderOverdueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException, before any child is searched. Every break below follows an
      // assignment to id, so id is always set when the block is left.
      RelativeLayout rlOverdueView = (RelativeLayout) rootView;

      id = R.id.rl_repayment_money_and_status;
      RelativeLayout rlRepaymentMoneyAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentMoneyAndStatus == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_overdue_day;
      TextView tvOverdueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDay == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_should_time;
      TextView tvShouldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so the two root references are the same
      // object.
      return new ItemOrderOverdueBinding((RelativeLayout) rootView, rlOverdueView,
          rlRepaymentMoneyAndStatus, textAmount, tvAmount, tvOrderState, tvOrderTime, tvOverdueDay,
          tvPeriod, tvShouldTime, viewLine);
    }
    // Names the child that failed first in the order above. For example, if tv_overdue_day and
    // view_line are both absent, only tv_overdue_day is reported. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
