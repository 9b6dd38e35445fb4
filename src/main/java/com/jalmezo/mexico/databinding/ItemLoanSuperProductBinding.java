/*
 * Wraps one inflated item_loan_super_product layout and exposes its child views as typed, non-null
 * fields, so callers reach them without their own lookups. Both inflate overloads lead into bind.
 * bind finds every required child once and builds the instance through the private constructor. If
 * a child is missing, bind throws a NullPointerException naming that id, so an instance exists
 * only when every field is filled.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ItemLoanSuperProductBinding implements ViewBinding {
  /**
   * This is the same object as llCardView, because bind casts the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProductInfoContainer;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout llAmountTips;

  /**
   * bind does not look this up as a child: it fills it with the root view itself, so it always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout llCardView;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextView textAmountTips;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvRepaymentInfo;

  @NonNull
  public final View vDivider;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already passed its null check there.
   */
  private ItemLoanSuperProductBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProductInfoContainer, @NonNull ImageView ivAppLogo,
      @NonNull LinearLayout llAmountTips, @NonNull RelativeLayout llCardView,
      @NonNull LinearLayout llLogo, @NonNull TextView textAmountTips, @NonNull TextView tvAction,
      @NonNull TextView tvAmount, @NonNull TextView tvAppName,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductInfo,
      @NonNull TextView tvRepaymentInfo, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flProductInfoContainer = flProductInfoContainer;
    this.ivAppLogo = ivAppLogo;
    this.llAmountTips = llAmountTips;
    this.llCardView = llCardView;
    this.llLogo = llLogo;
    this.textAmountTips = textAmountTips;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvAppName = tvAppName;
    this.tvProductDescription = tvProductDescription;
    this.tvProductInfo = tvProductInfo;
    this.tvRepaymentInfo = tvRepaymentInfo;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not turned into
   * layout parameters for any container. Use this when the caller sets parameters or adds the view
   * itself.
   */
  @NonNull
  public static ItemLoanSuperProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemLoanSuperProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters generated from that container. Attaching
    // is always false here and is done separately below, so the returned view is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_loan_super_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a child is missing, the exception is thrown although the
    // view was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLoanSuperProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_product_info_container;
      FrameLayout flProductInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ll_amount_tips;
      LinearLayout llAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (llAmountTips == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous value. If the root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view exception.
      RelativeLayout llCardView = (RelativeLayout) rootView;

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.text_amount_tips;
      TextView textAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (textAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_repayment_info;
      TextView tvRepaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentInfo == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and llCardView return the same
      // RelativeLayout.
      return new ItemLoanSuperProductBinding((RelativeLayout) rootView, flProductInfoContainer,
          ivAppLogo, llAmountTips, llCardView, llLogo, textAmountTips, tvAction, tvAmount, tvAppName,
          tvProductDescription, tvProductInfo, tvRepaymentInfo, vDivider);
    }
    // id holds the first lookup that failed, in the order above. For example, if tv_action and
    // tv_amount are both absent, only tv_action is reported. getResourceName returns the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
