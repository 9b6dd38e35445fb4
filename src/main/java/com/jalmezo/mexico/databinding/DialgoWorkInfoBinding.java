/*
 * Binds the dialgo_work_info layout's close icon, title and two upload text views to typed fields
 * under a RelativeLayout root. inflate inflates the layout without attaching, optionally adds it
 * to parent, then calls bind. bind looks up the four children in order and throws, naming the
 * first missing id.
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

public final class DialgoWorkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadImage;

  @NonNull
  public final TextView tvUploadPdf;

  private DialgoWorkInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadImage, @NonNull TextView tvUploadPdf) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvUploadImage = tvUploadImage;
    this.tvUploadPdf = tvUploadPdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgoWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialgoWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so parent only lends layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialgo_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialgoWorkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the view just not found, and control drops to the
    // error path.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      TextView tvUploadImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_upload_pdf;
      TextView tvUploadPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPdf == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type throws
      // ClassCastException even when all four children exist.
      return new DialgoWorkInfoBinding((RelativeLayout) rootView, ivClose, tvTitle, tvUploadImage,
          tvUploadPdf);
    }
    // Resolves the failing id to its resource name for the exception message; an id with no name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
