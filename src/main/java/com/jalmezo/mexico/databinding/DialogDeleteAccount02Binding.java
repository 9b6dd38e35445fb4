/*
 * View binding for dialog_delete_account02. inflate builds the layout and passes its root to bind,
 * which finds the confirm button, the close image and the content text by id, in that order. bind
 * throws on the first view that is missing. The root is cast to LinearLayout, so the layout's top
 * view must be one.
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

/**
 * Binds dialog_delete_account02: the second delete-account notice.
 */
public final class DialogDeleteAccount02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Reachable only from bind, after all three views have been found.
   */
  private DialogDeleteAccount02Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccount02Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no parent layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccount02Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout params. The view is added
    // by hand next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_account02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccount02Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it still holds the id of the view that
    // was not found.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Every lookup succeeded, so the cast root and all three views go into the binding.
      return new DialogDeleteAccount02Binding((LinearLayout) rootView, btnConfirm, ivClose, tvContent);
    }
    // The resource name, such as package:id/btn_confirm, makes the exception message identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
