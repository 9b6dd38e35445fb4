/*
 * Gives typed access to the bank card input layout. Under a LinearLayout root it holds a
 * RelativeLayout edit container, a DelimiterEditText entry field, an error tip text and a hint
 * text. inflate creates the layout and calls bind, which resolves the four children in order and
 * throws on the first missing one. Every returned instance therefore has all four fields set.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.DelimiterEditText;

/**
 * 银行卡输入样式
 */
public final class InputBankCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEditView;

  /**
   * The field is typed as the app's DelimiterEditText. If tv_edit_text is declared with another
   * class in the layout, bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final DelimiterEditText tvEditText;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvHintText;

  private InputBankCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEditView, @NonNull DelimiterEditText tvEditText,
      @NonNull TextView tvErrorTips, @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.rlEditView = rlEditView;
    this.tvEditText = tvEditText;
    this.tvErrorTips = tvErrorTips;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBankCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBankCardViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added explicitly when requested. A null
    // parent only works with attachToParent false.
    View root = inflater.inflate(R.layout.input_bank_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBankCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss stores its id and breaks to the shared throw after the block. The block's normal
    // end is always the return.
    missingId: {
      RelativeLayout rlEditView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_edit_view);
      if (rlEditView == null) {
        id = R.id.rl_edit_view;
        break missingId;
      }

      // InputPhoneViewBinding looks up the same id tv_edit_text with a different type. Each
      // binding searches only under its own root, so the lookups do not interfere.
      DelimiterEditText tvEditText = (DelimiterEditText) ViewBindings.findChildViewById(rootView, R.id.tv_edit_text);
      if (tvEditText == null) {
        id = R.id.tv_edit_text;
        break missingId;
      }

      TextView tvErrorTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_tips);
      if (tvErrorTips == null) {
        id = R.id.tv_error_tips;
        break missingId;
      }

      TextView tvHintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_text);
      if (tvHintText == null) {
        id = R.id.tv_hint_text;
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException after all four children were found.
      return new InputBankCardViewBinding((LinearLayout) rootView, rlEditView, tvEditText,
          tvErrorTips, tvHintText);
    }
    // For example, if only tv_hint_text is missing, the first three lookups succeed and the
    // message names tv_hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
