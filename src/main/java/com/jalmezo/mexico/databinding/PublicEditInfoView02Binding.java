/*
 * Binds the public_edit_info_view_02 layout, whose RelativeLayout root is exposed both by
 * getRoot() and as rlRootView, together with a DeleteEditText, a hint TextView and a plain
 * background View. inflate passes the inflated root to bind, which looks up the three children in
 * order. bind throws a NullPointerException naming the first one it cannot find.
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

public final class PublicEditInfoView02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final DeleteEditText tvEditText;

  @NonNull
  public final TextView tvHintText;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private PublicEditInfoView02Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRootView, @NonNull DeleteEditText tvEditText,
      @NonNull TextView tvHintText, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rlRootView = rlRootView;
    this.tvEditText = tvEditText;
    this.tvHintText = tvHintText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicEditInfoView02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicEditInfoView02Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from adding the view to parent; the addView below attaches it instead,
    // and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.public_edit_info_view_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicEditInfoView02Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast rather than searched for; a root that is not a RelativeLayout
      // throws ClassCastException before any ID check.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tv_edit_text;
      // The lookup's result is cast to the assigned type, so a view with this ID of another type
      // fails with ClassCastException instead of reaching the null check.
      DeleteEditText tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new PublicEditInfoView02Binding((RelativeLayout) rootView, rlRootView, tvEditText,
          tvHintText, viewBg);
    }
    // id still holds the last ID tried, for example R.id.view_bg when only the background view is
    // absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
