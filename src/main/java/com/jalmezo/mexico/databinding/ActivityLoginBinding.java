/*
 * Binds the login code screen's layout, whose root is a NestedScrollView, to typed fields for a
 * code InputView, a LinearLayout and six text views, and exposes the root a second time as the
 * scrollview field. bind looks up eight children by id in field order and takes scrollview from
 * the root itself without a lookup. It either returns a complete object or throws, naming the
 * first absent id. The inflate overloads only create the layout and delegate to bind.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.InputView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final InputView codeInputView;

  @NonNull
  public final TextView debugTextCode;

  @NonNull
  public final LinearLayout llShowTime;

  /**
   * Holds the same object as rootView, so scrolling calls made through either field act on one
   * view.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textHaveSendCode;

  @NonNull
  public final TextView textSengCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCodeAgain;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Takes rootView and scrollview separately, though bind passes the same instance for both.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull InputView codeInputView, @NonNull TextView debugTextCode,
      @NonNull LinearLayout llShowTime, @NonNull NestedScrollView scrollview,
      @NonNull TextView textHaveSendCode, @NonNull TextView textSengCode,
      @NonNull TextView tvPhone, @NonNull TextView tvSendCodeAgain, @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.debugTextCode = debugTextCode;
    this.llShowTime = llShowTime;
    this.scrollview = scrollview;
    this.textHaveSendCode = textHaveSendCode;
    this.textSengCode = textSengCode;
    this.tvPhone = tvPhone;
    this.tvSendCodeAgain = tvSendCodeAgain;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked; with attachToParent true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name whichever one
    // failed.
    int id;
    missingId: {
      id = R.id.code_input_view;
      // Lookups start from rootView's descendants; a null result breaks out immediately and leaves
      // id pointing at this entry.
      InputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.debug_text_code;
      TextView debugTextCode = ViewBindings.findChildViewById(rootView, id);
      if (debugTextCode == null) {
        break missingId;
      }

      id = R.id.ll_show_time;
      LinearLayout llShowTime = ViewBindings.findChildViewById(rootView, id);
      if (llShowTime == null) {
        break missingId;
      }

      // The root view itself is the scrollview
      NestedScrollView scrollview = (NestedScrollView) rootView;

      // By this point the root has already been cast, so a root of another type throws
      // ClassCastException before any of the remaining ids are checked.
      id = R.id.text_have_send_code;
      TextView textHaveSendCode = ViewBindings.findChildViewById(rootView, id);
      if (textHaveSendCode == null) {
        break missingId;
      }

      id = R.id.text_seng_code;
      TextView textSengCode = ViewBindings.findChildViewById(rootView, id);
      if (textSengCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code_again;
      TextView tvSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgain == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in scrollview, so
      // both fields end up referring to one view.
      return new ActivityLoginBinding((NestedScrollView) rootView, codeInputView, debugTextCode,
          llShowTime, scrollview, textHaveSendCode, textSengCode, tvPhone, tvSendCodeAgain,
          tvTimeLeft);
    }
    // Only the first missing id is reported: if tv_phone and tv_time_left are both absent, the
    // break at tv_phone fires first and the message names tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
