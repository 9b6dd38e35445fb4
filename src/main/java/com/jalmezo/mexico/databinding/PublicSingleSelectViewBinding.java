/*
 * Binds the public_single_select_view layout: two RadioButtons, a RadioGroup and a hint TextView,
 * with the RelativeLayout root exposed both by getRoot() and as rlRootView. inflate passes the
 * root to bind, which looks up rb_no, rb_yes, rg_group and tv_hint_text in that order. The root
 * cast sits between the third and fourth lookups. The first missing view stops bind with a
 * NullPointerException naming it.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class PublicSingleSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Same object as rootView; bind casts the root instead of searching for a view by ID.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvHintText;

  private PublicSingleSelectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgGroup,
      @NonNull RelativeLayout rlRootView, @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgGroup = rgGroup;
    this.rlRootView = rlRootView;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout parameters; addView attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.public_single_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSingleSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons and the group are each looked up from the root, so each must exist somewhere
      // below it for bind to succeed.
      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // Placed after three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when rb_no, rb_yes and rg_group were all found.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // rlRootView.
      return new PublicSingleSelectViewBinding((RelativeLayout) rootView, rbNo, rbYes, rgGroup,
          rlRootView, tvHintText);
    }
    // Example: if rb_yes is absent, rb_no passes, id holds R.id.rb_yes, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
