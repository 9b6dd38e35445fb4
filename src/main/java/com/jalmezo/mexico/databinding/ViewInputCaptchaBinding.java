/*
 * Binds the view_input_captcha layout: a LinearLayout root holding six TEditText fields (et1 to
 * et6) and six LinearLayout children (fl1 to fl6), all required. Both inflate overloads funnel
 * into bind. bind resolves each of the twelve children by id and returns a binding only if every
 * one is present; otherwise it throws a NullPointerException naming the first missing id. All
 * fields are final and set only in the private constructor, so a binding's view references stay
 * fixed once bind returns.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.TEditText;

public final class ViewInputCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six edit fields are looked up first in bind, in number order, and passed to the
   * constructor in that same order.
   */
  @NonNull
  public final TEditText et1;

  @NonNull
  public final TEditText et2;

  @NonNull
  public final TEditText et3;

  @NonNull
  public final TEditText et4;

  @NonNull
  public final TEditText et5;

  @NonNull
  public final TEditText et6;

  /**
   * fl1 to fl6 are resolved only after all six edit fields. A layout missing both an edit field
   * and an fl child therefore reports the edit field's id.
   */
  @NonNull
  public final LinearLayout fl1;

  @NonNull
  public final LinearLayout fl2;

  @NonNull
  public final LinearLayout fl3;

  @NonNull
  public final LinearLayout fl4;

  @NonNull
  public final LinearLayout fl5;

  @NonNull
  public final LinearLayout fl6;

  private ViewInputCaptchaBinding(@NonNull LinearLayout rootView, @NonNull TEditText et1,
      @NonNull TEditText et2, @NonNull TEditText et3, @NonNull TEditText et4,
      @NonNull TEditText et5, @NonNull TEditText et6, @NonNull LinearLayout fl1,
      @NonNull LinearLayout fl2, @NonNull LinearLayout fl3, @NonNull LinearLayout fl4,
      @NonNull LinearLayout fl5, @NonNull LinearLayout fl6) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches. When attachToParent is true,
    // the root is added with addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_input_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. On break, id names the view that was not found,
    // and getResourceName turns it into a readable resource name for the message.
    missingId: {
      id = R.id.et1;
      TEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      TEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      TEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      TEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      TEditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      TEditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.fl1;
      LinearLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      LinearLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      LinearLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl4;
      LinearLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.fl5;
      LinearLayout fl5 = ViewBindings.findChildViewById(rootView, id);
      if (fl5 == null) {
        break missingId;
      }

      id = R.id.fl6;
      LinearLayout fl6 = ViewBindings.findChildViewById(rootView, id);
      if (fl6 == null) {
        break missingId;
      }

      // The cast assumes the root of view_input_captcha is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ViewInputCaptchaBinding((LinearLayout) rootView, et1, et2, et3, et4, et5, et6, fl1,
          fl2, fl3, fl4, fl5, fl6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
