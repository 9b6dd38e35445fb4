/*
 * Gives typed access to the send-email-success dialog layout: a RelativeLayout root with two
 * required TextViews. The inflate overloads end in bind, which returns a complete instance or
 * throws naming the first missing id.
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

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogSendEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogSendEmailSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_confirm is checked before tv_title, so if both are missing only tv_confirm is named.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSendEmailSuccessBinding((RelativeLayout) rootView, tvConfirm, tvTitle);
    }
    // Reached only after a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
