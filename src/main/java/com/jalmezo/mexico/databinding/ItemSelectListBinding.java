/*
 * Binds the item_select_list layout, rooted in a LinearLayout, to a divider view and two TextViews
 * held in the fields name and tag. Inflation creates the tree and hands it to bind. Bind looks up
 * divider, name and tag in that order and builds the binding only when all three are present.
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

public final class ItemSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type can serve as the divider without a cast in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  /**
   * This field named tag is a TextView found by id, separate from the View tag property set with
   * setTag.
   */
  @NonNull
  public final TextView tag;

  private ItemSelectListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView name, @NonNull TextView tag) {
    this.rootView = rootView;
    this.divider = divider;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemSelectListBinding((LinearLayout) rootView, divider, name, tag);
    }
    // If divider is missing, id is still R.id.divider here, and name and tag are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
