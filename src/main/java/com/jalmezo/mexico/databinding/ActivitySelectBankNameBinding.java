/*
 * Wraps the root of the activity_select_bank_name layout, a RelativeLayout, together with two
 * RecyclerViews, their container layouts, a SideBar and a TextView. Callers use inflate to create
 * the layout, or pass an existing root to bind. bind resolves the seven children one by one in a
 * fixed order and returns a binding only if each is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.SideBar;

public final class ActivitySelectBankNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llBankList;

  @NonNull
  public final LinearLayout llBankListText;

  @NonNull
  public final LinearLayout llCommonlyUsedBanks;

  @NonNull
  public final RecyclerView rlAllBankList;

  @NonNull
  public final RecyclerView rlCommonlyUsedBanks;

  @NonNull
  public final TextView sideBarDialog;

  @NonNull
  public final SideBar slideBar;

  /**
   * Private; bind calls it only after all seven lookups have succeeded, so none of the public
   * fields can be null.
   */
  private ActivitySelectBankNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBankList, @NonNull LinearLayout llBankListText,
      @NonNull LinearLayout llCommonlyUsedBanks, @NonNull RecyclerView rlAllBankList,
      @NonNull RecyclerView rlCommonlyUsedBanks, @NonNull TextView sideBarDialog,
      @NonNull SideBar slideBar) {
    this.rootView = rootView;
    this.llBankList = llBankList;
    this.llBankListText = llBankListText;
    this.llCommonlyUsedBanks = llCommonlyUsedBanks;
    this.rlAllBankList = rlAllBankList;
    this.rlCommonlyUsedBanks = rlCommonlyUsedBanks;
    this.sideBarDialog = sideBarDialog;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root stays detached and its layout_* attributes produce no
   * LayoutParams yet.
   */
  @NonNull
  public static ActivitySelectBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is its own root,
   * which is what bind expects; adding it to parent afterwards needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectBankNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the seven ids; the root itself must be a
   * RelativeLayout because of the cast at the end.
   */
  @NonNull
  public static ActivitySelectBankNameBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.ll_bank_list;
      RelativeLayout llBankList = ViewBindings.findChildViewById(rootView, id);
      if (llBankList == null) {
        break missingId;
      }

      id = R.id.ll_bank_list_text;
      LinearLayout llBankListText = ViewBindings.findChildViewById(rootView, id);
      if (llBankListText == null) {
        break missingId;
      }

      id = R.id.ll_commonly_used_banks;
      LinearLayout llCommonlyUsedBanks = ViewBindings.findChildViewById(rootView, id);
      if (llCommonlyUsedBanks == null) {
        break missingId;
      }

      id = R.id.rl_all_bank_list;
      RecyclerView rlAllBankList = ViewBindings.findChildViewById(rootView, id);
      if (rlAllBankList == null) {
        break missingId;
      }

      id = R.id.rl_commonly_used_banks;
      RecyclerView rlCommonlyUsedBanks = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonlyUsedBanks == null) {
        break missingId;
      }

      // The ids sideBarDialog and slideBar are camel-case, unlike the other ids in this layout;
      // the field names match them as written.
      id = R.id.sideBarDialog;
      TextView sideBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (sideBarDialog == null) {
        break missingId;
      }

      id = R.id.slideBar;
      SideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; a break from any check skips past
      // this return.
      return new ActivitySelectBankNameBinding((RelativeLayout) rootView, llBankList,
          llBankListText, llCommonlyUsedBanks, rlAllBankList, rlCommonlyUsedBanks, sideBarDialog,
          slideBar);
    }
    // For example, if rl_all_bank_list is absent, the three lookups before it succeed, id is left
    // as R.id.rl_all_bank_list, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
