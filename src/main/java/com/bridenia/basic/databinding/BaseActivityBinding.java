/*
 * Binds the base_activity layout. inflate builds the view tree, and bind finds the content frame
 * and the included title bar by id. The title bar is wrapped in a CommonTitleBinding, which checks
 * its own children. If any required id is missing, binding stops with a NullPointerException that
 * names the resource. The root LinearLayout is exposed through getRoot and also as llRootView;
 * both refer to the same object.
 */
package com.bridenia.basic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynetra.credito.cash.rapido.holapresto.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frame found under R.id.layout_content.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  /**
   * The same object as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final LinearLayout llRootView;

  private BaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when not attached. If attachToParent is true, parent must
   * be non-null, or addView throws.
   */
  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below, with id still holding the id that was not
    // found. A full match returns from inside the block.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Throws in turn if the title view lacks any of its own required children.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new BaseActivityBinding((LinearLayout) rootView, layoutContent, binding_layoutTitle,
          llRootView);
    }
    // If the layout_title lookup failed, id is R.id.layout_title, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
