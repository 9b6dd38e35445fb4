/*
 * Gives typed access to the views of the dialog_update layout. The inflate methods build the view
 * tree from the layout resource and hand its root to bind, and callers that already have an
 * inflated tree can call bind directly. bind looks up each of nine child ids in a fixed order and
 * either builds a binding or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it is given to RelativeLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled by exactly one lookup in bind. None can be null, because bind
   * throws before the constructor runs if any lookup misses.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpdateLater;

  @NonNull
  public final CheckBox cbIgnore;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvDownloadState;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvUpdateLog;

  /**
   * Private, so instances come only from bind, after all nine child views have been found.
   */
  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull Button btnUpdateLater, @NonNull CheckBox cbIgnore,
      @NonNull LinearLayout llContainer, @NonNull ScrollView svContainer,
      @NonNull TextView tvDownloadState, @NonNull TextView tvLatestVersion,
      @NonNull TextView tvUpdateDate, @NonNull TextView tvUpdateLog) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnUpdateLater = btnUpdateLater;
    this.cbIgnore = cbIgnore;
    this.llContainer = llContainer;
    this.svContainer = svContainer;
    this.tvDownloadState = tvDownloadState;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpdateDate = tvUpdateDate;
    this.tvUpdateLog = tvUpdateLog;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout root itself rather than
    // the parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A miss breaks out of the labeled block with id still set to the id being searched for. The
    // lookups follow field order, so if btn_update and btn_update_later are found but cb_ignore is
    // not, the later six are never tried.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_later;
      Button btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.cb_ignore;
      CheckBox cbIgnore = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnore == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_state;
      TextView tvDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadState == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_update_log;
      TextView tvUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLog == null) {
        break missingId;
      }

      return new DialogUpdateBinding((RelativeLayout) rootView, btnUpdate, btnUpdateLater, cbIgnore,
          llContainer, svContainer, tvDownloadState, tvLatestVersion, tvUpdateDate, tvUpdateLog);
    }
    // getResourceName turns the numeric id into package:id/entry form. A missing cb_ignore
    // therefore produces a message ending in :id/cb_ignore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
