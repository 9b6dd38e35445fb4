/*
 * Binds the progress_layout layout: a LinearLayout root holding one SpinKitView, found by the id
 * spinKitView. inflate builds the tree and calls bind. bind throws a NullPointerException naming
 * the id if the spinner is absent.
 */
package com.bridenia.basic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynetra.credito.cash.rapido.holapresto.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spinner view; non-null once binding succeeds.
   */
  @NonNull
  public final SpinKitView spinKitView;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView spinKitView) {
    this.rootView = rootView;
    this.spinKitView = spinKitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Only one lookup is made, so a failure always reports spinKitView.
    missingId: {
      id = R.id.spinKitView;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ProgressLayoutBinding((LinearLayout) rootView, spinKitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
