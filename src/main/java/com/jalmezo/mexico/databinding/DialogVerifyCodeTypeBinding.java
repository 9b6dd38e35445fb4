/*
 * Gives typed access to the views of the dialog_verify_code_type layout. inflate builds the tree
 * from the layout and passes its root to bind. bind finds six children in turn and throws on the
 * first one that is missing, so a returned binding always has every field set.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogVerifyCodeTypeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to ConstraintLayout, so a layout with a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvVoice;

  /**
   * vBg and vContentBg are declared as plain View, so any view class under those ids is accepted.
   * The other fields fail with ClassCastException if the view found has an incompatible type.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vContentBg;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private DialogVerifyCodeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvSms,
      @NonNull TextView tvVoice, @NonNull View vBg, @NonNull View vContentBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvSms = tvSms;
    this.tvVoice = tvVoice;
    this.vBg = vBg;
    this.vContentBg = vContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the layout root itself is returned. Attaching is done
    // separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_code_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeTypeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run top to bottom and stop at the first miss. For example, if tvSms is absent,
    // tvVoice, vBg and vContentBg are never searched and id stays R.id.tvSms.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vContentBg;
      View vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DialogVerifyCodeTypeBinding((ConstraintLayout) rootView, ivClose, tvContent, tvSms,
          tvVoice, vBg, vContentBg);
    }
    // Converts the numeric id that caused the break into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
