/*
 * Gives typed access to the first real-name failure dialog layout, which has a LinearLayout root
 * and four required children. The inflate overloads end in bind. bind looks up the children in
 * order and returns a complete instance only when all four exist; otherwise it throws naming the
 * first missing id.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogRealNameFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textTips1;

  @NonNull
  public final TextView textTips2;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private DialogRealNameFailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull TextView textTips1, @NonNull TextView textTips2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.textTips1 = textTips1;
    this.textTips2 = textTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameFailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; with attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_real_name_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With text_tips1 absent, the break fires at the third step and the message names text_tips1,
    // even if text_tips2 is also missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_tips1;
      TextView textTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textTips1 == null) {
        break missingId;
      }

      id = R.id.text_tips2;
      TextView textTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textTips2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogRealNameFailBinding((LinearLayout) rootView, btnConfirm, ivClose, textTips1,
          textTips2);
    }
    // Only a break reaches here, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
