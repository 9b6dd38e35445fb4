/*
 * Binds the public_input_info_view layout: an ImageView, an inner RelativeLayout and two TextViews
 * under a RelativeLayout root. inflate passes the root to bind, which checks ivSelect, rlEditView,
 * tvEditText and tvHintText in that order. The first one not found stops the checks and is named
 * in a NullPointerException, so a layout missing several views reports just one.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class PublicInputInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlEditView;

  /**
   * A plain TextView here, whereas PublicEditInfoViewBinding and PublicEditInfoView02Binding bind
   * the view of the same ID name as a DeleteEditText.
   */
  @NonNull
  public final TextView tvEditText;

  @NonNull
  public final TextView tvHintText;

  private PublicInputInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlEditView, @NonNull TextView tvEditText,
      @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlEditView = rlEditView;
    this.tvEditText = tvEditText;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInputInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInputInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's root, which is then added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.public_input_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInputInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so a missing iv_select is reported even if other views are absent too.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_edit_view;
      RelativeLayout rlEditView = ViewBindings.findChildViewById(rootView, id);
      if (rlEditView == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      TextView tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast to RelativeLayout happens here,
      // last.
      return new PublicInputInfoViewBinding((RelativeLayout) rootView, ivSelect, rlEditView,
          tvEditText, tvHintText);
    }
    // For example, with rl_edit_view absent, id holds R.id.rl_edit_view and getResourceName turns
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
