/*
 * Binds the liveness detection screen's layout, rooted in a NestedScrollView, to typed fields for
 * a start button, an example image, two text views and a LinearLayout. Both inflate overloads end
 * in bind. bind checks five child ids in order and either builds the object with all of them or
 * throws, naming the first id it could not find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityLivenessDetectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivImageEg;

  @NonNull
  public final TextView textFollowThePrompts;

  /**
   * Typed as LinearLayout, matching the lookup in bind, so callers get a container and cannot set
   * text on it directly.
   */
  @NonNull
  public final LinearLayout textKeepLightTips;

  @NonNull
  public final TextView textLivenessDetectTips;

  private ActivityLivenessDetectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnStart, @NonNull ImageView ivImageEg,
      @NonNull TextView textFollowThePrompts, @NonNull LinearLayout textKeepLightTips,
      @NonNull TextView textLivenessDetectTips) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivImageEg = ivImageEg;
    this.textFollowThePrompts = textFollowThePrompts;
    this.textKeepLightTips = textKeepLightTips;
    this.textLivenessDetectTips = textLivenessDetectTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the inflated layout's own root; when
    // attaching is asked for, it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path reports the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_start;
      // Null here means no descendant has this id; the block is left at once, so later ids are not
      // checked.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_image_eg;
      ImageView ivImageEg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEg == null) {
        break missingId;
      }

      id = R.id.text_follow_the_prompts;
      TextView textFollowThePrompts = ViewBindings.findChildViewById(rootView, id);
      if (textFollowThePrompts == null) {
        break missingId;
      }

      id = R.id.text_keep_light_tips;
      LinearLayout textKeepLightTips = ViewBindings.findChildViewById(rootView, id);
      if (textKeepLightTips == null) {
        break missingId;
      }

      id = R.id.text_liveness_detect_tips;
      TextView textLivenessDetectTips = ViewBindings.findChildViewById(rootView, id);
      if (textLivenessDetectTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root cast throws
      // ClassCastException if the layout's top element is not a NestedScrollView.
      return new ActivityLivenessDetectionBinding((NestedScrollView) rootView, btnStart, ivImageEg,
          textFollowThePrompts, textKeepLightTips, textLivenessDetectTips);
    }
    // For example, if iv_image_eg is absent, id still equals R.id.iv_image_eg and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
