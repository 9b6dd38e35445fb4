/*
 * Gives typed access to the second real-name failure dialog layout. It has a RelativeLayout root
 * and fourteen required children: a button, an ImageView, a LinearLayout, four RelativeLayouts,
 * six TextViews and one plain View. Both inflate overloads end in bind. bind resolves each id in
 * declaration order and either returns a complete instance or throws a NullPointerException naming
 * the first id that is absent.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogRealNameFail02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlFatherName;

  @NonNull
  public final RelativeLayout rlIdentity;

  @NonNull
  public final RelativeLayout rlMotherName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textTips2;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMotherName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips03;

  /**
   * Declared as plain View, so whatever widget class the layout puts under view_line_02 can be
   * bound here.
   */
  @NonNull
  public final View viewLine02;

  /**
   * Reachable only from bind, after all fourteen lookups have succeeded, so no public field is
   * ever null.
   */
  private DialogRealNameFail02Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlFatherName, @NonNull RelativeLayout rlIdentity,
      @NonNull RelativeLayout rlMotherName, @NonNull RelativeLayout rlName,
      @NonNull TextView textTips2, @NonNull TextView tvFatherName, @NonNull TextView tvIdentity,
      @NonNull TextView tvMotherName, @NonNull TextView tvName, @NonNull TextView tvTips03,
      @NonNull View viewLine02) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.rlFatherName = rlFatherName;
    this.rlIdentity = rlIdentity;
    this.rlMotherName = rlMotherName;
    this.rlName = rlName;
    this.textTips2 = textTips2;
    this.tvFatherName = tvFatherName;
    this.tvIdentity = tvIdentity;
    this.tvMotherName = tvMotherName;
    this.tvName = tvName;
    this.tvTips03 = tvTips03;
    this.viewLine02 = viewLine02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameFail02Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameFail02Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and attaching happens only through the addView call below.
    // A null parent combined with attachToParent set to true ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_real_name_fail_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameFail02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fourteen lookups run in declaration order, and each break leaves id set to the view that
    // was just sought. For example, if rl_name (checked seventh) and tv_name (checked twelfth)
    // were both missing, only rl_name would be reported, and tv_name would not be looked up at
    // all.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_father_name;
      RelativeLayout rlFatherName = ViewBindings.findChildViewById(rootView, id);
      if (rlFatherName == null) {
        break missingId;
      }

      id = R.id.rl_identity;
      RelativeLayout rlIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.rl_mother_name;
      RelativeLayout rlMotherName = ViewBindings.findChildViewById(rootView, id);
      if (rlMotherName == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_tips2;
      TextView textTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textTips2 == null) {
        break missingId;
      }

      id = R.id.tv_father_name;
      TextView tvFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_mother_name;
      TextView tvMotherName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips_03;
      TextView tvTips03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips03 == null) {
        break missingId;
      }

      id = R.id.view_line_02;
      // Because the target type is View, this lookup fails only when the id is absent, never
      // because of the widget class.
      View viewLine02 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine02 == null) {
        break missingId;
      }

      // All children are confirmed present at this point, but the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogRealNameFail02Binding((RelativeLayout) rootView, btnConfirm, ivClose,
          llTitle, rlFatherName, rlIdentity, rlMotherName, rlName, textTips2, tvFatherName,
          tvIdentity, tvMotherName, tvName, tvTips03, viewLine02);
    }
    // id still holds the value from the failed step; its resource name is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
