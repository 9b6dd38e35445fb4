/*
 * Binds the mid login screen's layout, rooted in a LinearLayout, to a login button, two
 * AppCompatEditText inputs and a text view. Creation runs through inflate into bind. bind returns
 * an instance only after finding all four children and otherwise throws with the first missing
 * id's name.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityMidLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText etMid;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextView textLoginTip;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ActivityMidLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatEditText etMid, @NonNull AppCompatEditText etPassword,
      @NonNull TextView textLoginTip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMid = etMid;
    this.etPassword = etPassword;
    this.textLoginTip = textLoginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMidLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mid_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMidLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup and leaves the block on null, so when et_password is
    // absent the code after the block sees id equal to R.id.et_password.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_mid;
      AppCompatEditText etMid = ViewBindings.findChildViewById(rootView, id);
      if (etMid == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.text_login_tip;
      TextView textLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTip == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and otherwise throws ClassCastException.
      return new ActivityMidLoginBinding((LinearLayout) rootView, btnLogin, etMid, etPassword,
          textLoginTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
