/*
 * Binds the item_freezing_period_dialog layout, whose LinearLayout root holds a confirm button, a
 * close image and a tips text view. inflate builds the tree and passes its root to bind. bind
 * finds the three children by id in order and throws, naming the first absent id.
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
 * The root and all three view fields are final and set once by bind through the private
 * constructor.
 */
public final class ItemFreezingPeriodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textFreezingTips;

  private ItemFreezingPeriodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView textFreezingTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.textFreezingTips = textFreezingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezingPeriodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezingPeriodDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The optional attach is done by addView next, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_freezing_period_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezingPeriodDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The lookup order decides which id the error reports: if both btn_confirm and iv_close are
      // absent, only btn_confirm is named.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_freezing_tips;
      TextView textFreezingTips = ViewBindings.findChildViewById(rootView, id);
      if (textFreezingTips == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemFreezingPeriodDialogBinding((LinearLayout) rootView, btnConfirm, ivClose,
          textFreezingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
