/*
 * Binds the activity_add_bank layout. The inflate methods build the view tree and hand its root to
 * bind, which finds eight views by id beneath a LinearLayout root and returns them as final
 * fields. Lookups run in a fixed order, and the first missing id stops the search with a
 * NullPointerException that names it, so a returned binding has every field set.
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
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputBankCardView;
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView;

public final class ActivityAddBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * InputBankCardView and InputInfoView are matched only by id; the layout must hold views of
   * these classes, or subclasses of them, at these ids, since bind checks the field type when it
   * assigns them.
   */
  @NonNull
  public final InputBankCardView inputBankCardView;

  @NonNull
  public final InputInfoView inputSelectCardType;

  @NonNull
  public final LinearLayout llBankNumberAndName;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final ImageView selectBankName;

  @NonNull
  public final TextView textAddBankTips;

  @NonNull
  public final TextView tvBankName;

  private ActivityAddBankBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull InputBankCardView inputBankCardView, @NonNull InputInfoView inputSelectCardType,
      @NonNull LinearLayout llBankNumberAndName, @NonNull RelativeLayout rlBankName,
      @NonNull ImageView selectBankName, @NonNull TextView textAddBankTips,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.inputBankCardView = inputBankCardView;
    this.inputSelectCardType = inputSelectCardType;
    this.llBankNumberAndName = llBankNumberAndName;
    this.rlBankName = rlBankName;
    this.selectBankName = selectBankName;
    this.textAddBankTips = textAddBankTips;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent; parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    // Attaching happens by hand after inflation and needs a non-null parent when the flag is true;
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here while id still names that view. For example, if
    // tv_bank_name is absent, the first seven lookups succeed, the eighth breaks, and the message
    // ends in id/tv_bank_name.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_bank_card_view;
      InputBankCardView inputBankCardView = ViewBindings.findChildViewById(rootView, id);
      if (inputBankCardView == null) {
        break missingId;
      }

      id = R.id.input_select_card_type;
      InputInfoView inputSelectCardType = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectCardType == null) {
        break missingId;
      }

      id = R.id.ll_bank_number_and_name;
      LinearLayout llBankNumberAndName = ViewBindings.findChildViewById(rootView, id);
      if (llBankNumberAndName == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout rlBankName = ViewBindings.findChildViewById(rootView, id);
      if (rlBankName == null) {
        break missingId;
      }

      id = R.id.select_bank_name;
      ImageView selectBankName = ViewBindings.findChildViewById(rootView, id);
      if (selectBankName == null) {
        break missingId;
      }

      id = R.id.text_add_bank_tips;
      TextView textAddBankTips = ViewBindings.findChildViewById(rootView, id);
      if (textAddBankTips == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException after all eight lookups pass.
      return new ActivityAddBankBinding((LinearLayout) rootView, btnNext, inputBankCardView,
          inputSelectCardType, llBankNumberAndName, rlBankName, selectBankName, textAddBankTips,
          tvBankName);
    }
    // getResourceName gives a readable package:type/entry name for the error instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
