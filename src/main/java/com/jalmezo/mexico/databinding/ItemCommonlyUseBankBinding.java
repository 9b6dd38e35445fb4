/*
 * Wraps one bank entry row, an icon image and a name text view inside a LinearLayout root, which
 * bind resolves and exposes as final fields.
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

public final class ItemCommonlyUseBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView tvBankName;

  private ItemCommonlyUseBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankIcon,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyUseBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyUseBankBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the row is added to it separately
    // so that bind receives the row, not the parent.
    View root = inflater.inflate(R.layout.item_commonly_use_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyUseBankBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in fixed order: a missing icon stops the search before the name is looked up, so
    // only iv_bank_icon is reported even when both are absent.
    missingId: {
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // after both children are found.
      return new ItemCommonlyUseBankBinding((LinearLayout) rootView, ivBankIcon, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
