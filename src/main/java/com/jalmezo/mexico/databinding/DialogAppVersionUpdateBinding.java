/*
 * Binds the dialog_app_version_update layout's close icon and three text views to typed fields
 * under a RelativeLayout root. inflate builds the view tree and delegates to bind. bind checks the
 * four ids in order and throws on the first one missing, so any instance holds all four views.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogAppVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNotUpdatedYet;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUpdateInfo;

  private DialogAppVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvNotUpdatedYet, @NonNull TextView tvSubmit,
      @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNotUpdatedYet = tvNotUpdatedYet;
    this.tvSubmit = tvSubmit;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is passed; attaching happens in the next step only
    // when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order iv_close, tv_not_updated_yet, tv_submit, tv_update_info. If
    // two are missing, the error names whichever comes first in that order.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_not_updated_yet;
      TextView tvNotUpdatedYet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpdatedYet == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogAppVersionUpdateBinding((RelativeLayout) rootView, ivClose, tvNotUpdatedYet,
          tvSubmit, tvUpdateInfo);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies
    // exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
