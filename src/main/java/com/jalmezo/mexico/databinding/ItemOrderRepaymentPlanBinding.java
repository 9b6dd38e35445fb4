/*
 * Binds a RelativeLayout-rooted repayment plan layout that contains a RecyclerView for per-period
 * rows. inflate creates the tree from R.layout.item_order_repayment_plan, and bind collects seven
 * required descendants by id, in the order written, before calling the private constructor. A
 * missing id ends binding with a NullPointerException naming the first absent view; a view of the
 * wrong class fails at its cast instead. This class only binds the RecyclerView and sets no
 * adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemOrderRepaymentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTotalPeriod;

  /**
   * Holds a RecyclerView, found under the id rl_period_detail and cast to RecyclerView in bind.
   */
  @NonNull
  public final RecyclerView rlPeriodDetail;

  @NonNull
  public final RelativeLayout rlRepaymentTitle;

  @NonNull
  public final TextView textRepaymentPlanTitle;

  @NonNull
  public final TextView textRepaymentTips;

  @NonNull
  public final TextView tvTotalPeriod;

  /**
   * Fields are assigned once here and never change, so a binding stays tied to one inflated tree.
   */
  private ItemOrderRepaymentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTotalPeriod,
      @NonNull RecyclerView rlPeriodDetail, @NonNull RelativeLayout rlRepaymentTitle,
      @NonNull TextView textRepaymentPlanTitle, @NonNull TextView textRepaymentTips,
      @NonNull TextView tvTotalPeriod) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTotalPeriod = ivTotalPeriod;
    this.rlPeriodDetail = rlPeriodDetail;
    this.rlRepaymentTitle = rlRepaymentTitle;
    this.textRepaymentPlanTitle = textRepaymentPlanTitle;
    this.textRepaymentTips = textRepaymentTips;
    this.tvTotalPeriod = tvTotalPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ItemOrderRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's root, which is then added by
    // hand if requested.
    View root = inflater.inflate(R.layout.item_order_repayment_plan, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRepaymentPlanBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so that a missing view can be named.
    int id;
    // Lookups run in a fixed order; the first null result breaks out with id naming that view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_total_period;
      ImageView ivTotalPeriod = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPeriod == null) {
        break missingId;
      }

      id = R.id.rl_period_detail;
      // findChildViewById returns null when no child subtree has the id, and that is the only case
      // that breaks out. A wrong view class surfaces as ClassCastException.
      RecyclerView rlPeriodDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlPeriodDetail == null) {
        break missingId;
      }

      id = R.id.rl_repayment_title;
      RelativeLayout rlRepaymentTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRepaymentTitle == null) {
        break missingId;
      }

      id = R.id.text_repayment_plan_title;
      TextView textRepaymentPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepaymentPlanTitle == null) {
        break missingId;
      }

      id = R.id.text_repayment_tips;
      TextView textRepaymentTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepaymentTips == null) {
        break missingId;
      }

      id = R.id.tv_total_period;
      TextView tvTotalPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeriod == null) {
        break missingId;
      }

      return new ItemOrderRepaymentPlanBinding((RelativeLayout) rootView, ivClose, ivTotalPeriod,
          rlPeriodDetail, rlRepaymentTitle, textRepaymentPlanTitle, textRepaymentTips,
          tvTotalPeriod);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
