/*
 * Binds the views of the activity_change_id_card_photo layout into typed fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * on a root that is already inflated. bind looks up each required child by id in a fixed order. It
 * either returns a fully populated instance or throws, so a constructed binding never holds a null
 * view. The id-card section is wrapped in its own nested binding rather than exposed as a raw
 * view.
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
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityChangeIdCardPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView etFatherName;

  @NonNull
  public final TextView etFirstName;

  @NonNull
  public final TextView etIdNum;

  @NonNull
  public final TextView etMotherName;

  @NonNull
  public final TextView etRfcEnd;

  @NonNull
  public final TextView etRfcStart;

  /**
   * Built by delegating the view found under include_card_view to that layout's own binding class.
   */
  @NonNull
  public final IncludeIdCardBinding includeCardView;

  @NonNull
  public final LinearLayout llRfcEnd;

  /**
   * Public alias of rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityChangeIdCardPhotoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull TextView etFatherName, @NonNull TextView etFirstName,
      @NonNull TextView etIdNum, @NonNull TextView etMotherName, @NonNull TextView etRfcEnd,
      @NonNull TextView etRfcStart, @NonNull IncludeIdCardBinding includeCardView,
      @NonNull LinearLayout llRfcEnd, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etFatherName = etFatherName;
    this.etFirstName = etFirstName;
    this.etIdNum = etIdNum;
    this.etMotherName = etMotherName;
    this.etRfcEnd = etRfcEnd;
    this.etRfcStart = etRfcStart;
    this.includeCardView = includeCardView;
    this.llRfcEnd = llRfcEnd;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIdCardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIdCardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand below, so bind receives the layout root
    // and not the parent. A given parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_change_id_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIdCardPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was not found. For
      // example, if btn_next exists but et_father_name does not, the block exits with id equal to
      // R.id.et_father_name.
      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_father_name;
      TextView etFatherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextView etFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      TextView etIdNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_mother_name;
      TextView etMotherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etMotherName == null) {
        break missingId;
      }

      id = R.id.et_rfc_end;
      TextView etRfcEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etRfcEnd == null) {
        break missingId;
      }

      id = R.id.et_rfc_start;
      TextView etRfcStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etRfcStart == null) {
        break missingId;
      }

      id = R.id.include_card_view;
      View includeCardView = ViewBindings.findChildViewById(rootView, id);
      if (includeCardView == null) {
        break missingId;
      }
      // The nested binding's own checks run only after include_card_view itself has been found.
      IncludeIdCardBinding binding_includeCardView = IncludeIdCardBinding.bind(includeCardView);

      id = R.id.ll_rfc_end;
      LinearLayout llRfcEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRfcEnd == null) {
        break missingId;
      }

      // The root cannot be missing, so there is no null check. A root of any other type fails with
      // ClassCastException rather than the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ActivityChangeIdCardPhotoBinding((NestedScrollView) rootView, btnNext,
          etFatherName, etFirstName, etIdNum, etMotherName, etRfcEnd, etRfcStart,
          binding_includeCardView, llRfcEnd, scrollView);
    }
    // getResourceName yields a package:type/entry string, so a missing et_id_num gives a message
    // ending in id/et_id_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
