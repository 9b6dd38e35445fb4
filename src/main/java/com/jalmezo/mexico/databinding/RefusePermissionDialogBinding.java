/*
 * Binds the refuse_permission_dialog layout: two Buttons and an ImageView under a LinearLayout
 * root. inflate passes the root to bind, which looks up btn_quit, btn_setting and iv_close in that
 * order. It throws a NullPointerException naming the first one not found, so only a fully matched
 * layout yields an instance.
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

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class RefusePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, which passes every view only after its null check.
   */
  private RefusePermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuit,
      @NonNull Button btnSetting, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnSetting = btnSetting;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which is added to parent below only on
    // request.
    View root = inflater.inflate(R.layout.refuse_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefusePermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, btn_setting and iv_close are never checked.
      id = R.id.btn_quit;
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all three lookups; a different root type
      // fails with ClassCastException.
      return new RefusePermissionDialogBinding((LinearLayout) rootView, btnQuit, btnSetting,
          ivClose);
    }
    // id still holds the failed lookup's ID, for example R.id.iv_close when only that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
