/*
 * Wraps a LinearLayout item holding a content text view and a plain View called view_line; bind
 * casts the root, then requires both children and reports the first one missing.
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

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView,
      @NonNull TextView tvContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination where attaching never touches
    // the missing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same instance as the root: this field and getRoot return one object.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView already passed the earlier cast, so this second cast cannot fail.
      return new ItemBottomBinding((LinearLayout) rootView, llRootView, tvContent, viewLine);
    }
    // id is the last one set before the break: tv_content if the text view is absent, otherwise
    // view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
