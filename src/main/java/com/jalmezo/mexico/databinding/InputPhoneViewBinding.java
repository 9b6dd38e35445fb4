/*
 * Gives typed access to the phone input layout. Under a LinearLayout root it holds an edit
 * container, a DeleteEditText entry field, an error tip, an input tip and a prefix text. inflate
 * creates the layout and calls bind. bind resolves the five children in a fixed order and stops at
 * the first missing one with an exception that names it. A returned instance has every field
 * non-null.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.DeleteEditText;

public final class InputPhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditView;

  /**
   * The field is typed as the app's DeleteEditText. A layout declaring tv_edit_text with a
   * different class makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DeleteEditText tvEditText;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvPrefixText;

  /**
   * The last three parameters are all TextView, so swapping them in bind's call would still
   * compile but would mislabel the error, input and prefix texts. The order must match bind.
   */
  private InputPhoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditView, @NonNull DeleteEditText tvEditText,
      @NonNull TextView tvErrorTips, @NonNull TextView tvInputTips,
      @NonNull TextView tvPrefixText) {
    this.rootView = rootView;
    this.llEditView = llEditView;
    this.tvEditText = tvEditText;
    this.tvErrorTips = tvErrorTips;
    this.tvInputTips = tvInputTips;
    this.tvPrefixText = tvPrefixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only shapes the layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPhoneViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks here, and the code after the block turns it into
    // one exception. Only a full pass returns.
    missingId: {
      LinearLayout llEditView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_edit_view);
      if (llEditView == null) {
        id = R.id.ll_edit_view;
        break missingId;
      }

      DeleteEditText tvEditText = (DeleteEditText) ViewBindings.findChildViewById(rootView, R.id.tv_edit_text);
      if (tvEditText == null) {
        id = R.id.tv_edit_text;
        break missingId;
      }

      TextView tvErrorTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_tips);
      if (tvErrorTips == null) {
        id = R.id.tv_error_tips;
        break missingId;
      }

      TextView tvInputTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_tips);
      if (tvInputTips == null) {
        id = R.id.tv_input_tips;
        break missingId;
      }

      // The prefix text is the last child checked. When several views are missing, the error names
      // an earlier one such as ll_edit_view first.
      TextView tvPrefixText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_prefix_text);
      if (tvPrefixText == null) {
        id = R.id.tv_prefix_text;
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type throws ClassCastException
      // only after all five children have been found.
      return new InputPhoneViewBinding((LinearLayout) rootView, llEditView, tvEditText, tvErrorTips,
          tvInputTips, tvPrefixText);
    }
    // For example, if only tv_input_tips is absent, the first three lookups pass, id becomes
    // R.id.tv_input_tips and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
