/*
 * Wraps the root of the activity_realname layout and the views inside it in one object, so callers
 * can reach each view through a typed final field. The static inflate methods inflate that layout
 * and pass its root to bind, which looks up each required child by id in a fixed order. If any
 * lookup fails, bind stops and throws with the resource name of that id, so a binding object only
 * exists once all seventeen views are found. The root has to be a NestedScrollView; it fills both
 * rootView and scrollviewRealName.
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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView2;
import com.cynetra.credito.cash.rapido.holapresto.widget.RFCEditView;

public final class ActivityRealnameBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as scrollviewRealName
   * because bind passes the one root view to both parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditInfoView2 editViewCurp;

  @NonNull
  public final EditInfoView2 editViewFatherName;

  @NonNull
  public final EditInfoView2 editViewFirstName;

  @NonNull
  public final EditInfoView2 editViewMotherName;

  @NonNull
  public final ImageView ivIdentityBack;

  @NonNull
  public final ImageView ivIdentityFront;

  @NonNull
  public final ImageView ivTakePictures1;

  @NonNull
  public final ImageView ivTakePictures2;

  @NonNull
  public final ImageView ivUpImgSuccess1;

  @NonNull
  public final ImageView ivUpImgSuccess2;

  @NonNull
  public final LinearLayout llRealNameInfo;

  @NonNull
  public final LinearLayout llRealNameTips;

  @NonNull
  public final RFCEditView rfcEditView;

  @NonNull
  public final RelativeLayout rlBackPhoto;

  @NonNull
  public final RelativeLayout rlFrontPhoto;

  /**
   * Unlike the other public fields, this one is not found by a child lookup; bind casts the root
   * view itself into it.
   */
  @NonNull
  public final NestedScrollView scrollviewRealName;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a view; that is what makes each field non-null.
   */
  private ActivityRealnameBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull EditInfoView2 editViewCurp, @NonNull EditInfoView2 editViewFatherName,
      @NonNull EditInfoView2 editViewFirstName, @NonNull EditInfoView2 editViewMotherName,
      @NonNull ImageView ivIdentityBack, @NonNull ImageView ivIdentityFront,
      @NonNull ImageView ivTakePictures1, @NonNull ImageView ivTakePictures2,
      @NonNull ImageView ivUpImgSuccess1, @NonNull ImageView ivUpImgSuccess2,
      @NonNull LinearLayout llRealNameInfo, @NonNull LinearLayout llRealNameTips,
      @NonNull RFCEditView rfcEditView, @NonNull RelativeLayout rlBackPhoto,
      @NonNull RelativeLayout rlFrontPhoto, @NonNull NestedScrollView scrollviewRealName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editViewCurp = editViewCurp;
    this.editViewFatherName = editViewFatherName;
    this.editViewFirstName = editViewFirstName;
    this.editViewMotherName = editViewMotherName;
    this.ivIdentityBack = ivIdentityBack;
    this.ivIdentityFront = ivIdentityFront;
    this.ivTakePictures1 = ivTakePictures1;
    this.ivTakePictures2 = ivTakePictures2;
    this.ivUpImgSuccess1 = ivUpImgSuccess1;
    this.ivUpImgSuccess2 = ivUpImgSuccess2;
    this.llRealNameInfo = llRealNameInfo;
    this.llRealNameTips = llRealNameTips;
    this.rfcEditView = rfcEditView;
    this.rlBackPhoto = rlBackPhoto;
    this.rlFrontPhoto = rlFrontPhoto;
    this.scrollviewRealName = scrollviewRealName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from its layout_*
   * attributes until a later parent assigns them.
   */
  @NonNull
  public static ActivityRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the call returns the layout's own root rather than
   * the parent; bind needs that root, and attaching is then done by hand.
   */
  @NonNull
  public static ActivityRealnameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realname, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealnameBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a lookup fails and control leaves the block,
    // id still names the view that was not found.
    int id;
    // A break from this labeled block skips the return and lands on the throw after it; a normal
    // exit only happens through the return, once all lookups have succeeded.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both edit_view_curp and
      // rl_front_photo are absent, the message names only edit_view_curp.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_view_curp;
      EditInfoView2 editViewCurp = ViewBindings.findChildViewById(rootView, id);
      if (editViewCurp == null) {
        break missingId;
      }

      id = R.id.edit_view_father_name;
      EditInfoView2 editViewFatherName = ViewBindings.findChildViewById(rootView, id);
      if (editViewFatherName == null) {
        break missingId;
      }

      id = R.id.edit_view_first_name;
      EditInfoView2 editViewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editViewFirstName == null) {
        break missingId;
      }

      id = R.id.edit_view_mother_name;
      EditInfoView2 editViewMotherName = ViewBindings.findChildViewById(rootView, id);
      if (editViewMotherName == null) {
        break missingId;
      }

      id = R.id.iv_identity_back;
      ImageView ivIdentityBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityBack == null) {
        break missingId;
      }

      id = R.id.iv_identity_front;
      ImageView ivIdentityFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityFront == null) {
        break missingId;
      }

      id = R.id.iv_take_pictures1;
      ImageView ivTakePictures1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePictures1 == null) {
        break missingId;
      }

      id = R.id.iv_take_pictures2;
      ImageView ivTakePictures2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePictures2 == null) {
        break missingId;
      }

      id = R.id.iv_up_img_success1;
      ImageView ivUpImgSuccess1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUpImgSuccess1 == null) {
        break missingId;
      }

      id = R.id.iv_up_img_success2;
      ImageView ivUpImgSuccess2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUpImgSuccess2 == null) {
        break missingId;
      }

      id = R.id.ll_real_name_info;
      LinearLayout llRealNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameInfo == null) {
        break missingId;
      }

      id = R.id.ll_real_name_tips;
      LinearLayout llRealNameTips = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameTips == null) {
        break missingId;
      }

      id = R.id.rfc_edit_view;
      RFCEditView rfcEditView = ViewBindings.findChildViewById(rootView, id);
      if (rfcEditView == null) {
        break missingId;
      }

      id = R.id.rl_back_photo;
      RelativeLayout rlBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPhoto == null) {
        break missingId;
      }

      id = R.id.rl_front_photo;
      RelativeLayout rlFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlFrontPhoto == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own view is taken by
      // cast; a root of any other type fails here with ClassCastException.
      NestedScrollView scrollviewRealName = (NestedScrollView) rootView;

      return new ActivityRealnameBinding((NestedScrollView) rootView, btnNext, editViewCurp,
          editViewFatherName, editViewFirstName, editViewMotherName, ivIdentityBack, ivIdentityFront,
          ivTakePictures1, ivTakePictures2, ivUpImgSuccess1, ivUpImgSuccess2, llRealNameInfo,
          llRealNameTips, rfcEditView, rlBackPhoto, rlFrontPhoto, scrollviewRealName);
    }
    // getResourceName gives the full resource name of the missing id, in the package:type/entry
    // form, which is clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
