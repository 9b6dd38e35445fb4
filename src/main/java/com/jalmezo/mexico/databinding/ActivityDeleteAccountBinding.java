/*
 * Holds typed references to the thirteen views of the activity_delete_account layout, found once
 * so callers can use them without repeated lookups. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each view by id under that root. It either hands all of them to
 * the private constructor or throws, so an instance never exists with a missing view. getRoot
 * returns the top LinearLayout, for use as the screen's content.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The layout's top view, kept private because getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAbortDeletion;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbAgreeStatement;

  @NonNull
  public final RelativeLayout llAccountDeleting;

  @NonNull
  public final RelativeLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llDeleteAccountStatement;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlDeletingTips;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTips01;

  @NonNull
  public final TextView textTips02;

  @NonNull
  public final TextView tvAccountDeleteTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnAbortDeletion,
      @NonNull Button btnContinue, @NonNull CheckBox cbAgreeStatement,
      @NonNull RelativeLayout llAccountDeleting, @NonNull RelativeLayout llDeleteAccount,
      @NonNull LinearLayout llDeleteAccountStatement, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout rlDeletingTips, @NonNull TextView textTips,
      @NonNull TextView textTips01, @NonNull TextView textTips02,
      @NonNull TextView tvAccountDeleteTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAbortDeletion = btnAbortDeletion;
    this.btnContinue = btnContinue;
    this.cbAgreeStatement = cbAgreeStatement;
    this.llAccountDeleting = llAccountDeleting;
    this.llDeleteAccount = llDeleteAccount;
    this.llDeleteAccountStatement = llDeleteAccountStatement;
    this.llTips = llTips;
    this.rlDeletingTips = rlDeletingTips;
    this.textTips = textTips;
    this.textTips01 = textTips01;
    this.textTips02 = textTips02;
    this.tvAccountDeleteTime = tvAccountDeleteTime;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, even when attaching, so parent only supplies
    // layout params and the root is added afterwards by hand. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, if btn_abort_deletion is found but btn_continue is not, the break at the
    // second check leaves id equal to R.id.btn_continue, and the exception names that resource.
    missingId: {
      id = R.id.btn_abort_deletion;
      Button btnAbortDeletion = ViewBindings.findChildViewById(rootView, id);
      if (btnAbortDeletion == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_agree_statement;
      CheckBox cbAgreeStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeStatement == null) {
        break missingId;
      }

      id = R.id.ll_account_deleting;
      // The result is cast to RelativeLayout on assignment. A view of another class under this id
      // therefore throws ClassCastException here instead of taking the missing-view path, and the
      // same holds for every typed lookup.
      RelativeLayout llAccountDeleting = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDeleting == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      RelativeLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_delete_account_statement;
      LinearLayout llDeleteAccountStatement = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccountStatement == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_deleting_tips;
      RelativeLayout rlDeletingTips = ViewBindings.findChildViewById(rootView, id);
      if (rlDeletingTips == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_tips_01;
      TextView textTips01 = ViewBindings.findChildViewById(rootView, id);
      if (textTips01 == null) {
        break missingId;
      }

      id = R.id.text_tips_02;
      TextView textTips02 = ViewBindings.findChildViewById(rootView, id);
      if (textTips02 == null) {
        break missingId;
      }

      id = R.id.tv_account_delete_time;
      TextView tvAccountDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView must itself be a LinearLayout
      // or this cast throws ClassCastException.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnAbortDeletion,
          btnContinue, cbAgreeStatement, llAccountDeleting, llDeleteAccount,
          llDeleteAccountStatement, llTips, rlDeletingTips, textTips, textTips01, textTips02,
          tvAccountDeleteTime, viewLine);
    }
    // Reachable only through a break, so id is the first id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
