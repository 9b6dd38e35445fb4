/*
 * Binds the activity_bank_card layout. The inflate methods build the tree, and bind finds four
 * views beneath a NestedScrollView root, throwing a NullPointerException that names the first
 * missing id. getRoot returns that root.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityBankCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final RecyclerView recyclerviewBankList;

  /**
   * A plain View, so code using it gets only View methods unless it casts.
   */
  @NonNull
  public final View viewLine;

  private ActivityBankCardBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout llAddBank, @NonNull RecyclerView recyclerviewBankList,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llAddBank = llAddBank;
    this.recyclerviewBankList = recyclerviewBankList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and not parent; any attaching happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the view that was null. If
    // recyclerview_bank_list is missing, btn_confirm and ll_add_bank pass, the third check breaks,
    // the message ends in id/recyclerview_bank_list, and view_line is never checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.recyclerview_bank_list;
      RecyclerView recyclerviewBankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBankList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView at the top of the layout; any other root type throws
      // ClassCastException after all four lookups succeed.
      return new ActivityBankCardBinding((NestedScrollView) rootView, btnConfirm, llAddBank,
          recyclerviewBankList, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
