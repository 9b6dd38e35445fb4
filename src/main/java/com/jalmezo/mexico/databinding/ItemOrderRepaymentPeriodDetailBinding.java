/*
 * Binds a LinearLayout-rooted layout that shows one repayment period's figures. inflate creates
 * the tree from R.layout.item_order_repayment_period_detail and passes its root to bind. bind
 * finds ten required descendants by id in a fixed order and hands them to the private constructor.
 * The first id not found stops binding with a NullPointerException that names it, so a returned
 * binding always has every field set. Callers reach the views through the public final fields and
 * the root through getRoot().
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

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemOrderRepaymentPeriodDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the given view to LinearLayout, so any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container looked up among the text views. A view with this id that is not a
   * RelativeLayout causes ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlInterestIva;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvInterestTaxes;

  @NonNull
  public final TextView tvPeriodCurrentIndex;

  @NonNull
  public final TextView tvPeriodIndex;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvRepaymentDate;

  @NonNull
  public final TextView tvRepaymentMoney;

  @NonNull
  public final TextView tvTotalPeriod;

  /**
   * Stored as View, so its lookup has no cast and only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the sole creator and passes views it has already null-checked.
   */
  private ItemOrderRepaymentPeriodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlInterestIva, @NonNull TextView tvInterest,
      @NonNull TextView tvInterestTaxes, @NonNull TextView tvPeriodCurrentIndex,
      @NonNull TextView tvPeriodIndex, @NonNull TextView tvPrincipal,
      @NonNull TextView tvRepaymentDate, @NonNull TextView tvRepaymentMoney,
      @NonNull TextView tvTotalPeriod, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlInterestIva = rlInterestIva;
    this.tvInterest = tvInterest;
    this.tvInterestTaxes = tvInterestTaxes;
    this.tvPeriodCurrentIndex = tvPeriodCurrentIndex;
    this.tvPeriodIndex = tvPeriodIndex;
    this.tvPrincipal = tvPrincipal;
    this.tvRepaymentDate = tvRepaymentDate;
    this.tvRepaymentMoney = tvRepaymentMoney;
    this.tvTotalPeriod = tvTotalPeriod;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. The caller must add getRoot() to a container itself if the view is to be
   * shown.
   */
  @NonNull
  public static ItemOrderRepaymentPeriodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRepaymentPeriodDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.item_order_repayment_period_detail, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRepaymentPeriodDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so that a missing view can be named.
    int id;
    // Any break jumps past the return to the error path after this block.
    missingId: {
      id = R.id.rl_interest_iva;
      RelativeLayout rlInterestIva = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInterestIva == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_taxes;
      TextView tvInterestTaxes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTaxes == null) {
        break missingId;
      }

      id = R.id.tv_period_current_index;
      TextView tvPeriodCurrentIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_period_index;
      TextView tvPeriodIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodIndex == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_repayment_date;
      TextView tvRepaymentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_repayment_money;
      TextView tvRepaymentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_period;
      TextView tvTotalPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeriod == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id holds view_line's id for the error message.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found.
      return new ItemOrderRepaymentPeriodDetailBinding((LinearLayout) rootView, rlInterestIva,
          tvInterest, tvInterestTaxes, tvPeriodCurrentIndex, tvPeriodIndex, tvPrincipal,
          tvRepaymentDate, tvRepaymentMoney, tvTotalPeriod, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
