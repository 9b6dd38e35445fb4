/*
 * Gives typed access to the pre-authorization dialog layout, which has a RelativeLayout root and
 * eight required child views. Both inflate overloads end in bind. bind looks up each child id in a
 * fixed order and then either builds the instance or throws, naming the first id it could not
 * find. A caller therefore gets either a fully populated object or an exception, never a partly
 * filled one.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogPreAuthorizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCalendarContent;

  @NonNull
  public final LinearLayout llLocationContent;

  @NonNull
  public final LinearLayout llNotificationContent;

  @NonNull
  public final LinearLayout llReadPhoneState;

  @NonNull
  public final LinearLayout llSmsContent;

  @NonNull
  public final TextView tvPreAuthorizationTitle;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup returned
   * non-null; that is what backs the NonNull marks on the public fields.
   */
  private DialogPreAuthorizationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCalendarContent,
      @NonNull LinearLayout llLocationContent, @NonNull LinearLayout llNotificationContent,
      @NonNull LinearLayout llReadPhoneState, @NonNull LinearLayout llSmsContent,
      @NonNull TextView tvPreAuthorizationTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llCalendarContent = llCalendarContent;
    this.llLocationContent = llLocationContent;
    this.llNotificationContent = llNotificationContent;
    this.llReadPhoneState = llReadPhoneState;
    this.llSmsContent = llSmsContent;
    this.tvPreAuthorizationTitle = tvPreAuthorizationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the check below, while a non-null parent is still used to
    // build layout params. When attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pre_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreAuthorizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in declaration order, and id is overwritten before each lookup. If iv_close
    // (checked second) and ll_sms_content (checked seventh) were both absent, id would still hold
    // iv_close when the break fires.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_calendar_content;
      LinearLayout llCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContent == null) {
        break missingId;
      }

      id = R.id.ll_location_content;
      LinearLayout llLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContent == null) {
        break missingId;
      }

      id = R.id.ll_notification_content;
      LinearLayout llNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationContent == null) {
        break missingId;
      }

      id = R.id.ll_read_phone_state;
      LinearLayout llReadPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (llReadPhoneState == null) {
        break missingId;
      }

      id = R.id.ll_sms_content;
      LinearLayout llSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (llSmsContent == null) {
        break missingId;
      }

      id = R.id.tv_pre_authorization_title;
      TextView tvPreAuthorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAuthorizationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, even when all eight
      // children were found.
      return new DialogPreAuthorizationBinding((RelativeLayout) rootView, btnConfirm, ivClose,
          llCalendarContent, llLocationContent, llNotificationContent, llReadPhoneState,
          llSmsContent, tvPreAuthorizationTitle);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
