/*
 * Binds the base_fragment layout. The layout is a LinearLayout holding a content frame and an
 * included title bar, and bind finds both by id. The title bar is wrapped in a CommonTitleBinding.
 * The first missing id raises a NullPointerException naming that resource. llRootView and the
 * value of getRoot are the same root view.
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

public final class BaseFragmentBinding implements ViewBinding {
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
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout llRootView;

  private BaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContent,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout llRootView) {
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
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view itself; attaching is done by hand afterwards. A null
   * parent with attachToParent set to true fails in addView.
   */
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block to the throw. Otherwise the constructor call
    // inside the block returns.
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
      // CommonTitleBinding.bind checks the title bar's own five ids and throws on the first one
      // missing.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      LinearLayout llRootView = (LinearLayout) rootView;

      return new BaseFragmentBinding((LinearLayout) rootView, layoutContent, binding_layoutTitle,
          llRootView);
    }
    // id still holds the id that failed. For example, a missing content frame yields a message
    // naming layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
