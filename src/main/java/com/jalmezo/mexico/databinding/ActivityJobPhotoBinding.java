/*
 * Binds the job photo screen's layout, whose root is a NestedScrollView, to typed fields for its
 * button, three EditInfoView inputs, three images, two RelativeLayout rows and four text views.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each
 * required child by id and passes them all to the private constructor, so every public field is
 * set once and is non-null afterward. A layout missing any of the thirteen ids fails the whole
 * bind with an exception naming the first missing id, rather than returning a partly filled
 * object.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView;

public final class ActivityJobPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the scroll container through
   * the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditInfoView editCompanyExtension;

  @NonNull
  public final EditInfoView editCompanyName;

  @NonNull
  public final EditInfoView editCompanyPhone;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivSelectPicture;

  @NonNull
  public final ImageView ivWorkPicture;

  @NonNull
  public final RelativeLayout rlCareerView;

  @NonNull
  public final RelativeLayout rlChangeWork;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvEditTextMark;

  @NonNull
  public final TextView tvSelectedText;

  @NonNull
  public final TextView tvWorkTips;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * view for null before calling here.
   */
  private ActivityJobPhotoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull EditInfoView editCompanyExtension, @NonNull EditInfoView editCompanyName,
      @NonNull EditInfoView editCompanyPhone, @NonNull ImageView ivPdf,
      @NonNull ImageView ivSelectPicture, @NonNull ImageView ivWorkPicture,
      @NonNull RelativeLayout rlCareerView, @NonNull RelativeLayout rlChangeWork,
      @NonNull TextView tvCareer, @NonNull TextView tvEditTextMark, @NonNull TextView tvSelectedText,
      @NonNull TextView tvWorkTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editCompanyExtension = editCompanyExtension;
    this.editCompanyName = editCompanyName;
    this.editCompanyPhone = editCompanyPhone;
    this.ivPdf = ivPdf;
    this.ivSelectPicture = ivSelectPicture;
    this.ivWorkPicture = ivWorkPicture;
    this.rlCareerView = rlCareerView;
    this.rlChangeWork = rlChangeWork;
    this.tvCareer = tvCareer;
    this.tvEditTextMark = tvEditTextMark;
    this.tvSelectedText = tvSelectedText;
    this.tvWorkTips = tvWorkTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the returned root gets no layout
   * params from a parent and is not attached; the caller must attach it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityJobPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching; a true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_job_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so lookups search only this layout's
    // subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityJobPhotoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when the block is left early, it still holds the id
    // that was just not found.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error below;
    // the block can only end normally through its return.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; the result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_company_extension;
      EditInfoView editCompanyExtension = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyExtension == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first gap: with btn_confirm and
      // edit_company_extension present but edit_company_name absent, id equals
      // R.id.edit_company_name at the break, and that is the name reported.
      id = R.id.edit_company_name;
      EditInfoView editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_company_phone;
      EditInfoView editCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyPhone == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_select_picture;
      ImageView ivSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPicture == null) {
        break missingId;
      }

      id = R.id.iv_work_picture;
      ImageView ivWorkPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPicture == null) {
        break missingId;
      }

      id = R.id.rl_career_view;
      RelativeLayout rlCareerView = ViewBindings.findChildViewById(rootView, id);
      if (rlCareerView == null) {
        break missingId;
      }

      id = R.id.rl_change_work;
      RelativeLayout rlChangeWork = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeWork == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_mark;
      TextView tvEditTextMark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextMark == null) {
        break missingId;
      }

      id = R.id.tv_selected_text;
      TextView tvSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_work_tips;
      TextView tvWorkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here, after all thirteen children were found.
      return new ActivityJobPhotoBinding((NestedScrollView) rootView, btnConfirm,
          editCompanyExtension, editCompanyName, editCompanyPhone, ivPdf, ivSelectPicture,
          ivWorkPicture, rlCareerView, rlChangeWork, tvCareer, tvEditTextMark, tvSelectedText,
          tvWorkTips);
    }
    // getResourceName turns the saved id into its full package:type/entry form, so the message
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time, which keeps the non-null promise
    // of each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
