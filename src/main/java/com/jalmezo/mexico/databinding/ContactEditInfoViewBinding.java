/*
 * Binds the contact edit info layout, a LinearLayout that holds an edit field with prefix, hint
 * and error texts, to typed references. inflate creates the tree from
 * R.layout.contact_edit_info_view and passes it to bind. bind checks the five children in a fixed
 * order and either builds the binding or throws for the first id it cannot find.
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
import com.jalmezo.mexico.widget.DeleteEditText;

public final class ContactEditInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEditView;

  @NonNull
  public final DeleteEditText tvEditText;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvPrefixText;

  /**
   * Only bind calls this, and only once every child lookup has returned a view.
   */
  private ContactEditInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEditView, @NonNull DeleteEditText tvEditText,
      @NonNull TextView tvErrorTips, @NonNull TextView tvHintText, @NonNull TextView tvPrefixText) {
    this.rootView = rootView;
    this.rlEditView = rlEditView;
    this.tvEditText = tvEditText;
    this.tvErrorTips = tvErrorTips;
    this.tvHintText = tvHintText;
    this.tvPrefixText = tvPrefixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactEditInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactEditInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value the inflated root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contact_edit_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactEditInfoViewBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so a failed lookup can be reported by name after the labelled
    // block ends.
    int id;
    missingId: {
      id = R.id.rl_edit_view;
      RelativeLayout rlEditView = ViewBindings.findChildViewById(rootView, id);
      if (rlEditView == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      // DeleteEditText is looked up like the plain views; if the view with this id is of another
      // type, the cast fails with ClassCastException rather than being treated as missing.
      DeleteEditText tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_prefix_text;
      TextView tvPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast throws otherwise.
      return new ContactEditInfoViewBinding((LinearLayout) rootView, rlEditView, tvEditText,
          tvErrorTips, tvHintText, tvPrefixText);
    }
    // The exception is a NullPointerException whose message gives the full resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
