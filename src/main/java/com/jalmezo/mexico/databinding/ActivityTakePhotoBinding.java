/*
 * Wraps the inflated activity_take_photo layout by holding its FrameLayout root and ten child
 * views in final fields, so callers reach each view without repeating lookups. Both inflate
 * overloads go through the three-argument one, which inflates the layout, attaches it if asked,
 * and passes the root to bind. bind resolves every id in a fixed order and calls the private
 * constructor only after all ten views were found. A missing view ends binding with a
 * NullPointerException that names its id, so no partly filled binding is ever returned.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;

/**
 * Instances come only from bind, and every field is set once in the constructor.
 */
public final class ActivityTakePhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPhotoCameraChange;

  @NonNull
  public final ImageView ivSurfaceBg;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llPhotoResult;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final ImageView photoView;

  /**
   * The only SurfaceView among the bound views; like the others it is found by id among the root's
   * descendants, not created here.
   */
  @NonNull
  public final SurfaceView svBackCamera;

  private ActivityTakePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancle, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivPhotoCameraChange, @NonNull ImageView ivSurfaceBg,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llPhotoResult,
      @NonNull LinearLayout llTakePhoto, @NonNull ImageView photoView,
      @NonNull SurfaceView svBackCamera) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCancle = ivCancle;
    this.ivConfirm = ivConfirm;
    this.ivPhotoCameraChange = ivPhotoCameraChange;
    this.ivSurfaceBg = ivSurfaceBg;
    this.ivTakePhoto = ivTakePhoto;
    this.llPhotoResult = llPhotoResult;
    this.llTakePhoto = llTakePhoto;
    this.photoView = photoView;
    this.svBackCamera = svBackCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which
    // bind needs; passing true would return the parent instead. A given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block and reports the missing id.
    int id;
    // Each step writes its id into id before the lookup, so after a break id still holds the
    // absent view. Checks run in field order: if iv_back and iv_cancle are both missing, only
    // iv_back is reported.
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

      id = R.id.iv_photo_camera_change;
      ImageView ivPhotoCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCameraChange == null) {
        break missingId;
      }

      id = R.id.iv_surface_bg;
      ImageView ivSurfaceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSurfaceBg == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_result;
      LinearLayout llPhotoResult = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoResult == null) {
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

      id = R.id.sv_back_camera;
      SurfaceView svBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (svBackCamera == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException here even after every child was found.
      return new ActivityTakePhotoBinding((FrameLayout) rootView, ivBack, ivCancle, ivConfirm,
          ivPhotoCameraChange, ivSurfaceBg, ivTakePhoto, llPhotoResult, llTakePhoto, photoView,
          svBackCamera);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
