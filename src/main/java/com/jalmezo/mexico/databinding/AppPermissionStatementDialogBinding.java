/*
 * Turns the permission statement dialog layout into a set of typed view references. Either inflate
 * overload builds the view tree from R.layout.app_permission_statement_dialog, can add it to a
 * parent, and then passes the root to bind. bind looks up eight required children by id and hands
 * them to the private constructor, which stores them in final fields. A caller gets back either a
 * binding with every field set or an exception naming the first id that could not be found.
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
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class AppPermissionStatementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCallLogsTips;

  @NonNull
  public final LinearLayout llContactTips;

  @NonNull
  public final LinearLayout llReadPhoneStatePermission;

  @NonNull
  public final LinearLayout llSmsTips;

  @NonNull
  public final NestedScrollView scrollViewPermissionDetail;

  @NonNull
  public final TextView textPermissionStatementTitle;

  /**
   * Private, so instances only come from bind, and only after all eight lookups have returned a
   * view.
   */
  private AppPermissionStatementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivClose, @NonNull LinearLayout llCallLogsTips,
      @NonNull LinearLayout llContactTips, @NonNull LinearLayout llReadPhoneStatePermission,
      @NonNull LinearLayout llSmsTips, @NonNull NestedScrollView scrollViewPermissionDetail,
      @NonNull TextView textPermissionStatementTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.llCallLogsTips = llCallLogsTips;
    this.llContactTips = llContactTips;
    this.llReadPhoneStatePermission = llReadPhoneStatePermission;
    this.llSmsTips = llSmsTips;
    this.scrollViewPermissionDetail = scrollViewPermissionDetail;
    this.textPermissionStatementTitle = textPermissionStatementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPermissionStatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPermissionStatementDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is the inflated
    // view itself and not the parent; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.app_permission_statement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPermissionStatementDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control jumps past the block, id still
    // holds the view that was missing.
    int id;
    // Any null lookup breaks out of this labelled block and skips the constructor; lookups run in
    // the fixed order below, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_continue;
      // The generic result is cast at this assignment, so a view with the right id but a different
      // type throws ClassCastException instead of taking the null path.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.scroll_view_permission_detail;
      NestedScrollView scrollViewPermissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPermissionDetail == null) {
        break missingId;
      }

      id = R.id.text_permission_statement_title;
      TextView textPermissionStatementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionStatementTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new AppPermissionStatementDialogBinding((RelativeLayout) rootView, btnContinue,
          ivClose, llCallLogsTips, llContactTips, llReadPhoneStatePermission, llSmsTips,
          scrollViewPermissionDetail, textPermissionStatementTitle);
    }
    // Converts the numeric id into its readable package:type/name form so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
