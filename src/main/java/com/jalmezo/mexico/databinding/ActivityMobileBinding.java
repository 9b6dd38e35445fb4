/*
 * Binds the views of the activity_mobile layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up each required child by id, casts the root
 * to NestedScrollView and passes everything to the private constructor. bind can also be called
 * directly on a root that was inflated elsewhere. If any required id is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.InputPhoneView;

public final class ActivityMobileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbContract;

  @NonNull
  public final InputPhoneView editPhoneNumber;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llContract;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textLoginTip;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDebugInfo;

  private ActivityMobileBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbContract, @NonNull InputPhoneView editPhoneNumber,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llContract,
      @NonNull NestedScrollView scrollview, @NonNull TextView textLoginTip,
      @NonNull TextView tvAgreement, @NonNull TextView tvDebugInfo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbContract = cbContract;
    this.editPhoneNumber = editPhoneNumber;
    this.ivLoginLogo = ivLoginLogo;
    this.llContract = llContract;
    this.scrollview = scrollview;
    this.textLoginTip = textLoginTip;
    this.tvAgreement = tvAgreement;
    this.tvDebugInfo = tvDebugInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but the root is
    // attached by hand below. A true attachToParent therefore needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below with id still holding the id that failed.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_contract;
      CheckBox cbContract = ViewBindings.findChildViewById(rootView, id);
      if (cbContract == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      InputPhoneView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      // The root is used directly, not looked up. If it is not a NestedScrollView, this cast
      // throws ClassCastException before the remaining lookups run.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.text_login_tip;
      TextView textLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_debug_info;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      return new ActivityMobileBinding((NestedScrollView) rootView, btnLogin, cbContract,
          editPhoneNumber, ivLoginLogo, llContract, scrollview, textLoginTip, tvAgreement,
          tvDebugInfo);
    }
    // Lookups run in field order, so only the first missing id is reported. For example, with
    // btn_login present and cb_contract absent, id holds R.id.cb_contract and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
