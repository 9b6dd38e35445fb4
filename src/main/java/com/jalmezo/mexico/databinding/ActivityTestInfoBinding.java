/*
 * Binds the activity_test_info layout, whose root is a NestedScrollView holding a button, a
 * RadioGroup with two RadioButtons and two TextViews. Either inflate overload ends in bind, which
 * resolves each child id in order and builds the binding through the private constructor. Unlike
 * the other fields, scrollview is not looked up: it is the root itself, cast once and stored
 * twice. A missing child stops binding with a NullPointerException naming that id.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityTestInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton radioFirstTest;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecondTest;

  /**
   * Same object as rootView; bind fills both from the root rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textActionSha256;

  @NonNull
  public final TextView tvSha256;

  private ActivityTestInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull RadioButton radioFirstTest, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioSecondTest, @NonNull NestedScrollView scrollview,
      @NonNull TextView textActionSha256, @NonNull TextView tvSha256) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.radioFirstTest = radioFirstTest;
    this.radioGroup = radioGroup;
    this.radioSecondTest = radioSecondTest;
    this.scrollview = scrollview;
    this.textActionSha256 = textActionSha256;
    this.tvSha256 = tvSha256;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, because inflate with true would return the parent
    // instead of the root that bind expects.
    View root = inflater.inflate(R.layout.activity_test_info, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInfoBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block and reports the missing id.
    int id;
    // id is updated before each lookup so a break leaves the missing view's id in it; the first
    // absent view in order is the one reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.radio_first_test;
      RadioButton radioFirstTest = ViewBindings.findChildViewById(rootView, id);
      if (radioFirstTest == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_second_test;
      RadioButton radioSecondTest = ViewBindings.findChildViewById(rootView, id);
      if (radioSecondTest == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root cannot be
      // found by its own id and is cast directly. A root that is not a NestedScrollView throws
      // ClassCastException at this point.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.text_action_sha256;
      TextView textActionSha256 = ViewBindings.findChildViewById(rootView, id);
      if (textActionSha256 == null) {
        break missingId;
      }

      id = R.id.tv_sha256;
      TextView tvSha256 = ViewBindings.findChildViewById(rootView, id);
      if (tvSha256 == null) {
        break missingId;
      }

      return new ActivityTestInfoBinding((NestedScrollView) rootView, btnConfirm, radioFirstTest,
          radioGroup, radioSecondTest, scrollview, textActionSha256, tvSha256);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
