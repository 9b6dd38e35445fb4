/*
 * View binding for dialog_delete_account. bind searches the root for five views, in order: the
 * close image, the icon, and the cancel, confirm and content texts. It throws naming the first one
 * it cannot find, and inflate creates the layout and routes through bind. Because the lookups stop
 * at the first gap, a layout missing both tv_cancel and tv_content reports only tv_cancel.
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

/**
 * Binds dialog_delete_account: the delete-account confirmation.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way in, and it passes every view only after finding it.
   */
  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivDialogIcon, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogIcon = ivDialogIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attachment happens by hand afterwards.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking, so breaking out leaves id pointing at the view that
    // was absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only once all five lookups have succeeded.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, ivClose, ivDialogIcon, tvCancel, tvConfirm, tvContent);
    }
    // The id is turned into its resource name, for example package:id/tv_confirm, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
