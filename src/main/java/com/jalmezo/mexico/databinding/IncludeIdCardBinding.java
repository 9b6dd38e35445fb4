/*
 * Binds the identity card section, a LinearLayout root, to typed fields. These are four identity
 * images (back, front, hand, self), four numbered take-pictures images, four numbered
 * upload-success images and four container layouts. bind resolves these sixteen children one by
 * one in declaration order and fails on the first one missing. It then reuses the root as
 * llCardView and passes all of them to the private constructor. Callers normally use inflate,
 * which always ends in bind.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class IncludeIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four identity images is found by its own id, and none is optional.
   */
  @NonNull
  public final ImageView ivIdentityBack;

  @NonNull
  public final ImageView ivIdentityFront;

  @NonNull
  public final ImageView ivIdentityHand;

  @NonNull
  public final ImageView ivIdentitySelf;

  /**
   * The digit in these names comes from distinct resource ids rather than from an array. Code that
   * selects a slot by index must map the index to the matching field itself.
   */
  @NonNull
  public final ImageView ivTakePictures1;

  @NonNull
  public final ImageView ivTakePictures2;

  @NonNull
  public final ImageView ivTakePictures3;

  @NonNull
  public final ImageView ivTakePictures4;

  @NonNull
  public final ImageView ivUpImgSuccess1;

  @NonNull
  public final ImageView ivUpImgSuccess2;

  @NonNull
  public final ImageView ivUpImgSuccess3;

  @NonNull
  public final ImageView ivUpImgSuccess4;

  /**
   * The four container layouts are separate from the images they are named after. Hiding or
   * showing a container is independent of the image fields.
   */
  @NonNull
  public final LinearLayout layoutIdentityBack;

  @NonNull
  public final LinearLayout layoutIdentityFront;

  @NonNull
  public final LinearLayout layoutIdentityHand;

  @NonNull
  public final LinearLayout layoutSelf;

  /**
   * llCardView is the root LinearLayout itself, not a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llCardView;

  /**
   * Most parameters share the type ImageView or LinearLayout, so swapping two arguments in bind
   * would still compile but would wire a field to the wrong view. The order here and in bind's
   * call must match.
   */
  private IncludeIdCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIdentityBack,
      @NonNull ImageView ivIdentityFront, @NonNull ImageView ivIdentityHand,
      @NonNull ImageView ivIdentitySelf, @NonNull ImageView ivTakePictures1,
      @NonNull ImageView ivTakePictures2, @NonNull ImageView ivTakePictures3,
      @NonNull ImageView ivTakePictures4, @NonNull ImageView ivUpImgSuccess1,
      @NonNull ImageView ivUpImgSuccess2, @NonNull ImageView ivUpImgSuccess3,
      @NonNull ImageView ivUpImgSuccess4, @NonNull LinearLayout layoutIdentityBack,
      @NonNull LinearLayout layoutIdentityFront, @NonNull LinearLayout layoutIdentityHand,
      @NonNull LinearLayout layoutSelf, @NonNull LinearLayout llCardView) {
    this.rootView = rootView;
    this.ivIdentityBack = ivIdentityBack;
    this.ivIdentityFront = ivIdentityFront;
    this.ivIdentityHand = ivIdentityHand;
    this.ivIdentitySelf = ivIdentitySelf;
    this.ivTakePictures1 = ivTakePictures1;
    this.ivTakePictures2 = ivTakePictures2;
    this.ivTakePictures3 = ivTakePictures3;
    this.ivTakePictures4 = ivTakePictures4;
    this.ivUpImgSuccess1 = ivUpImgSuccess1;
    this.ivUpImgSuccess2 = ivUpImgSuccess2;
    this.ivUpImgSuccess3 = ivUpImgSuccess3;
    this.ivUpImgSuccess4 = ivUpImgSuccess4;
    this.layoutIdentityBack = layoutIdentityBack;
    this.layoutIdentityFront = layoutIdentityFront;
    this.layoutIdentityHand = layoutIdentityHand;
    this.layoutSelf = layoutSelf;
    this.llCardView = llCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIdCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added to parent when asked. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIdCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view sets id and leaves the block early. Only a full pass reaches the return, and
    // any break falls through to the single throw after the block.
    missingId: {
      // Lookups run in a fixed order. If both iv_identity_hand and layout_self were absent, the
      // exception would name only iv_identity_hand, because it is checked earlier.
      ImageView ivIdentityBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identity_back);
      if (ivIdentityBack == null) {
        id = R.id.iv_identity_back;
        break missingId;
      }

      ImageView ivIdentityFront = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identity_front);
      if (ivIdentityFront == null) {
        id = R.id.iv_identity_front;
        break missingId;
      }

      ImageView ivIdentityHand = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identity_hand);
      if (ivIdentityHand == null) {
        id = R.id.iv_identity_hand;
        break missingId;
      }

      ImageView ivIdentitySelf = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identity_self);
      if (ivIdentitySelf == null) {
        id = R.id.iv_identity_self;
        break missingId;
      }

      // The four take-pictures images are checked in ascending order, so with several missing, the
      // lowest-numbered one is reported.
      ImageView ivTakePictures1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_take_pictures1);
      if (ivTakePictures1 == null) {
        id = R.id.iv_take_pictures1;
        break missingId;
      }

      ImageView ivTakePictures2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_take_pictures2);
      if (ivTakePictures2 == null) {
        id = R.id.iv_take_pictures2;
        break missingId;
      }

      ImageView ivTakePictures3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_take_pictures3);
      if (ivTakePictures3 == null) {
        id = R.id.iv_take_pictures3;
        break missingId;
      }

      ImageView ivTakePictures4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_take_pictures4);
      if (ivTakePictures4 == null) {
        id = R.id.iv_take_pictures4;
        break missingId;
      }

      // The upload-success images are required in the same way as the rest. A layout that drops
      // any of them fails to bind rather than leaving a null field.
      ImageView ivUpImgSuccess1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_up_img_success1);
      if (ivUpImgSuccess1 == null) {
        id = R.id.iv_up_img_success1;
        break missingId;
      }

      ImageView ivUpImgSuccess2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_up_img_success2);
      if (ivUpImgSuccess2 == null) {
        id = R.id.iv_up_img_success2;
        break missingId;
      }

      ImageView ivUpImgSuccess3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_up_img_success3);
      if (ivUpImgSuccess3 == null) {
        id = R.id.iv_up_img_success3;
        break missingId;
      }

      ImageView ivUpImgSuccess4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_up_img_success4);
      if (ivUpImgSuccess4 == null) {
        id = R.id.iv_up_img_success4;
        break missingId;
      }

      // The container layouts are checked only after all twelve images have been found.
      LinearLayout layoutIdentityBack = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_identity_back);
      if (layoutIdentityBack == null) {
        id = R.id.layout_identity_back;
        break missingId;
      }

      LinearLayout layoutIdentityFront = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_identity_front);
      if (layoutIdentityFront == null) {
        id = R.id.layout_identity_front;
        break missingId;
      }

      LinearLayout layoutIdentityHand = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_identity_hand);
      if (layoutIdentityHand == null) {
        id = R.id.layout_identity_hand;
        break missingId;
      }

      LinearLayout layoutSelf = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_self);
      if (layoutSelf == null) {
        id = R.id.layout_self;
        break missingId;
      }

      // This is a cast, not a lookup. If the root is not a LinearLayout, it throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout llCardView = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order exactly, with llCardView and the
      // root passed as the same object.
      return new IncludeIdCardBinding((LinearLayout) rootView, ivIdentityBack, ivIdentityFront,
          ivIdentityHand, ivIdentitySelf, ivTakePictures1, ivTakePictures2, ivTakePictures3,
          ivTakePictures4, ivUpImgSuccess1, ivUpImgSuccess2, ivUpImgSuccess3, ivUpImgSuccess4,
          layoutIdentityBack, layoutIdentityFront, layoutIdentityHand, layoutSelf, llCardView);
    }
    // getResourceName turns the recorded id into its package-qualified name, so the message points
    // at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
