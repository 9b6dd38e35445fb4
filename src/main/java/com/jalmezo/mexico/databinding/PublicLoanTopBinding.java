/*
 * Binds the public_loan_top layout: an ImageView and a title TextView under a LinearLayout root.
 * inflate passes the root to bind, which looks up the image first and the title second. The first
 * missing view raises a NullPointerException naming its resource.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class PublicLoanTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditInfoStep;

  @NonNull
  public final TextView tvStepTitle;

  private PublicLoanTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditInfoStep,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivEditInfoStep = ivEditInfoStep;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLoanTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLoanTopBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the view out of parent during inflation; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_loan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLoanTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, tv_step_title is never checked, so the message names only
      // iv_edit_info_step.
      id = R.id.iv_edit_info_step;
      ImageView ivEditInfoStep = ViewBindings.findChildViewById(rootView, id);
      if (ivEditInfoStep == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found; a different root
      // type fails here with ClassCastException.
      return new PublicLoanTopBinding((LinearLayout) rootView, ivEditInfoStep, tvStepTitle);
    }
    // id holds the ID of the failed lookup, which getResourceName expands into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
