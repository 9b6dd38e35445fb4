/*
 * Binds the activity_take_photo_new layout: a LinearLayout root plus twelve descendants, among
 * them a CameraView from the cameraview library, layout containers and two TextViews. Calls flow
 * from either inflate overload into the three-argument inflate, which inflates the layout,
 * attaches it on request and hands the root to bind. bind finds each view by id in declaration
 * order and builds the binding through the private constructor only once all twelve are present.
 * The first id that cannot be found is reported in a NullPointerException, and no binding object
 * is created in that case.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Immutable holder: its fields are assigned once by the private constructor, which only bind
 * calls.
 */
public final class ActivityTakePhotoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so bind requires the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llPhotoResultView;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RelativeLayout rlBottomView;

  @NonNull
  public final RelativeLayout rlTakePhotoView;

  /**
   * Typed as CameraView, so bind casts the found view to that class; a view of another type under
   * sv_back_camera would fail with ClassCastException.
   */
  @NonNull
  public final CameraView svBackCamera;

  @NonNull
  public final TextView textPhotoResultTips;

  @NonNull
  public final TextView textTakePhotoTips;

  private ActivityTakePhotoNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancle, @NonNull ImageView ivConfirm, @NonNull ImageView ivTakePhoto,
      @NonNull LinearLayout llPhotoResultView, @NonNull LinearLayout llTakePhoto,
      @NonNull ImageView photoView, @NonNull RelativeLayout rlBottomView,
      @NonNull RelativeLayout rlTakePhotoView, @NonNull CameraView svBackCamera,
      @NonNull TextView textPhotoResultTips, @NonNull TextView textTakePhotoTips) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCancle = ivCancle;
    this.ivConfirm = ivConfirm;
    this.ivTakePhoto = ivTakePhoto;
    this.llPhotoResultView = llPhotoResultView;
    this.llTakePhoto = llTakePhoto;
    this.photoView = photoView;
    this.rlBottomView = rlBottomView;
    this.rlTakePhotoView = rlTakePhotoView;
    this.svBackCamera = svBackCamera;
    this.textPhotoResultTips = textPhotoResultTips;
    this.textTakePhotoTips = textTakePhotoTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below because inflate with true would return the
    // parent, not the root that bind must receive. The parent, when non-null, still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_take_photo_new, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoNewBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block and reports the missing id.
    int id;
    // Before every lookup id is set to the id being searched, so a break leaves it pointing at the
    // missing view. Order decides what is reported: if both rl_bottom_view and
    // text_take_photo_tips are absent, the message names rl_bottom_view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_result_view;
      LinearLayout llPhotoResultView = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoResultView == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rl_take_photo_view;
      RelativeLayout rlTakePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhotoView == null) {
        break missingId;
      }

      id = R.id.sv_back_camera;
      // findChildViewById only searches below rootView, so this id must belong to a descendant,
      // never to the root itself.
      CameraView svBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (svBackCamera == null) {
        break missingId;
      }

      id = R.id.text_photo_result_tips;
      TextView textPhotoResultTips = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoResultTips == null) {
        break missingId;
      }

      id = R.id.text_take_photo_tips;
      TextView textTakePhotoTips = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhotoTips == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a missing child is reported before a wrong root type
      // is noticed.
      return new ActivityTakePhotoNewBinding((LinearLayout) rootView, ivBack, ivCancle, ivConfirm,
          ivTakePhoto, llPhotoResultView, llTakePhoto, photoView, rlBottomView, rlTakePhotoView,
          svBackCamera, textPhotoResultTips, textTakePhotoTips);
    }
    // Only the break path reaches here; the numeric id becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
