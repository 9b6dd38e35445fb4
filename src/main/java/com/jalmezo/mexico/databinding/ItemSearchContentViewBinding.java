/*
 * Binds the item_search_content_view layout, with a LinearLayout root, to its DeleteEditText and a
 * TextView. Inflating produces the view tree and passes it to bind, which resolves the edit field
 * first and the text second. The binding is built only when both views exist; otherwise bind
 * throws with the name of the missing id.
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

public final class ItemSearchContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DeleteEditText, so the layout must declare that class for this id or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DeleteEditText tvEditText;

  @NonNull
  public final TextView tvOk;

  private ItemSearchContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteEditText tvEditText, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvEditText = tvEditText;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; use the three-argument
    // form to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContentViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_edit_text;
      DeleteEditText tvEditText = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ItemSearchContentViewBinding((LinearLayout) rootView, tvEditText, tvOk);
    }
    // Only reached via a break, when tv_edit_text or tv_ok returned null; id holds whichever
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
