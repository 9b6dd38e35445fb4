/*
 * Wraps the root of the activity_setting layout, a RelativeLayout holding three RelativeLayout
 * rows and a plain View. bind looks up those four children by id and stops with an exception at
 * the first one absent; inflate creates the layout and calls bind.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDeleteCount;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlModifyRealNameInfo;

  /**
   * Typed as plain View, so the lookup for it accepts a view of any class carrying that id.
   */
  @NonNull
  public final View viewLine;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDeleteCount, @NonNull RelativeLayout rlLoginOut,
      @NonNull RelativeLayout rlModifyRealNameInfo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlDeleteCount = rlDeleteCount;
    this.rlLoginOut = rlLoginOut;
    this.rlModifyRealNameInfo = rlModifyRealNameInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four ids in order: rl_delete_count, rl_login_out, rl_modify_real_name_info, then
   * view_line. It returns only when all are found.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_delete_count;
      RelativeLayout rlDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteCount == null) {
        break missingId;
      }

      id = R.id.rl_login_out;
      RelativeLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rl_modify_real_name_info;
      RelativeLayout rlModifyRealNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyRealNameInfo == null) {
        break missingId;
      }

      // The last lookup; if it fails, id is left as R.id.view_line and the three rows found
      // earlier are discarded.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new ActivitySettingBinding((RelativeLayout) rootView, rlDeleteCount, rlLoginOut,
          rlModifyRealNameInfo, viewLine);
    }
    // Converts the failing id to its resource name, so the message can name the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
