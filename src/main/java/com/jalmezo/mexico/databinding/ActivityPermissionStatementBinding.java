/*
 * Wraps the inflated activity_permission_statement layout in an object that holds typed references
 * to its root RelativeLayout and ten of its child views. Callers get an instance from either
 * inflate overload, which inflates and then calls bind, or from bind directly on an existing view
 * tree. bind looks each required child up once, so later code reads the public fields instead of
 * repeating findViewById. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityPermissionStatementBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout. getRoot returns it, and it is
   * never null once the binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView llBottomAction;

  @NonNull
  public final LinearLayout llCalendarPermission;

  @NonNull
  public final LinearLayout llCallLogsTips;

  @NonNull
  public final LinearLayout llContactTips;

  @NonNull
  public final LinearLayout llReadPhoneStatePermission;

  @NonNull
  public final LinearLayout llSmsTips;

  @NonNull
  public final TextView textPermissionStatementTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPermissionStatementAcceptTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityPermissionStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView llBottomAction, @NonNull LinearLayout llCalendarPermission,
      @NonNull LinearLayout llCallLogsTips, @NonNull LinearLayout llContactTips,
      @NonNull LinearLayout llReadPhoneStatePermission, @NonNull LinearLayout llSmsTips,
      @NonNull TextView textPermissionStatementTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvPermissionStatementAcceptTips) {
    this.rootView = rootView;
    this.llBottomAction = llBottomAction;
    this.llCalendarPermission = llCalendarPermission;
    this.llCallLogsTips = llCallLogsTips;
    this.llContactTips = llContactTips;
    this.llReadPhoneStatePermission = llReadPhoneStatePermission;
    this.llSmsTips = llSmsTips;
    this.textPermissionStatementTitle = textPermissionStatementTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPermissionStatementAcceptTips = tvPermissionStatementAcceptTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and its XML layout attributes have no
   * container to resolve against.
   */
  @NonNull
  public static ActivityPermissionStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never adds the view itself; parent is
    // still passed so it can supply layout params for the root. Adding happens below, so when
    // attachToParent is true parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in a fixed order under rootView, and the first one not found ends
   * the search, so only that id is reported even if later ones are missing too. rootView must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityPermissionStatementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ll_bottom_action;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so in that case this first lookup is the one reported.
      CardView llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_calendar_permission;
      LinearLayout llCalendarPermission = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarPermission == null) {
        break missingId;
      }

      id = R.id.ll_call_logs_tips;
      LinearLayout llCallLogsTips = ViewBindings.findChildViewById(rootView, id);
      if (llCallLogsTips == null) {
        break missingId;
      }

      id = R.id.ll_contact_tips;
      LinearLayout llContactTips = ViewBindings.findChildViewById(rootView, id);
      if (llContactTips == null) {
        break missingId;
      }

      id = R.id.ll_read_phone_state_permission;
      LinearLayout llReadPhoneStatePermission = ViewBindings.findChildViewById(rootView, id);
      if (llReadPhoneStatePermission == null) {
        break missingId;
      }

      id = R.id.ll_sms_tips;
      LinearLayout llSmsTips = ViewBindings.findChildViewById(rootView, id);
      if (llSmsTips == null) {
        break missingId;
      }

      id = R.id.text_permission_statement_title;
      TextView textPermissionStatementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionStatementTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_permission_statement_accept_tips;
      TextView tvPermissionStatementAcceptTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatementAcceptTips == null) {
        break missingId;
      }

      return new ActivityPermissionStatementBinding((RelativeLayout) rootView, llBottomAction,
          llCalendarPermission, llCallLogsTips, llContactTips, llReadPhoneStatePermission,
          llSmsTips, textPermissionStatementTitle, tvCancel, tvConfirm,
          tvPermissionStatementAcceptTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed first
    // lookup yields a message ending in id/ll_bottom_action; an id the resources do not know makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
