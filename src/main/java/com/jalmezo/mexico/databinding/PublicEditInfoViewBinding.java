/*
 * Binds the public_edit_info_view layout to typed fields: an inner RelativeLayout, a
 * DeleteEditText and a hint TextView. Unlike PublicEditInfoView02Binding, no field aliases the
 * root. bind looks up all three children by ID in order. It throws a NullPointerException naming
 * the first ID not found, and only then would construction be skipped.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.DeleteEditText;

public final class PublicEditInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.rl_edit_view below the root, so it is a different view from rootView, which only
   * getRoot() exposes.
   */
  @NonNull
  public final RelativeLayout rlEditView;

  @NonNull
  public final DeleteEditText tvEditText;

  @NonNull
  public final TextView tvHintText;

  private PublicEditInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEditView, @NonNull DeleteEditText tvEditText,
      @NonNull TextView tvHintText) {
    this.rootView = rootView;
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
  public static PublicEditInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicEditInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root joins parent only through the explicit addView, and bind runs
    // afterwards either way.
    View root = inflater.inflate(R.layout.public_edit_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicEditInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants, so a root that itself carried this ID would not
      // be matched here.
      id = R.id.rl_edit_view;
      RelativeLayout rlEditView = ViewBindings.findChildViewById(rootView, id);
      if (rlEditView == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      DeleteEditText tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // surfaces last, as ClassCastException.
      return new PublicEditInfoViewBinding((RelativeLayout) rootView, rlEditView, tvEditText,
          tvHintText);
    }
    // Reports only the first missing view; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
