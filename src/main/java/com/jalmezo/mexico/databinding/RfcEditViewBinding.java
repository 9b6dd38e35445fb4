/*
 * Wraps an inflated rfc_edit_view layout, exposing its RelativeLayout root, one
 * MexAppCompatEditText and two TextViews as fields. Both inflate overloads end in bind, as does a
 * caller holding an already inflated view. bind looks up each child by id and builds the instance
 * only when all three are found.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.MexAppCompatEditText;

public final class RfcEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MexAppCompatEditText etRfcEnd;

  @NonNull
  public final TextView textRfc;

  @NonNull
  public final TextView tvRfcStart;

  private RfcEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MexAppCompatEditText etRfcEnd, @NonNull TextView textRfc,
      @NonNull TextView tvRfcStart) {
    this.rootView = rootView;
    this.etRfcEnd = etRfcEnd;
    this.textRfc = textRfc;
    this.tvRfcStart = tvRfcStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. Attachment happens next, and only on request. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rfc_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfcEditViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so breaking out reports the first missing child, checked in
    // the order et_rfc_end, text_rfc, tv_rfc_start.
    missingId: {
      id = R.id.et_rfc_end;
      MexAppCompatEditText etRfcEnd = ViewBindings.findChildViewById(rootView, id);
      if (etRfcEnd == null) {
        break missingId;
      }

      id = R.id.text_rfc;
      TextView textRfc = ViewBindings.findChildViewById(rootView, id);
      if (textRfc == null) {
        break missingId;
      }

      id = R.id.tv_rfc_start;
      TextView tvRfcStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRfcStart == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new RfcEditViewBinding((RelativeLayout) rootView, etRfcEnd, textRfc, tvRfcStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
