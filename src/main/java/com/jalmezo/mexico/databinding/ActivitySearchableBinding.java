/*
 * Wraps the root of the activity_searchable layout, a LinearLayout, along with five child views: a
 * back image, a RecyclerView, a title row, a SearchContentView and a type label. inflate builds
 * the layout and hands the root to bind, which looks up each child in turn and throws on the first
 * one that is absent.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.jalmezo.mexico.widget.SearchContentView;

public final class ActivitySearchableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView jobRv;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SearchContentView searchView;

  @NonNull
  public final TextView tvSearchType;

  /**
   * Reached only from bind, and only once all five lookups have returned a view.
   */
  private ActivitySearchableBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView jobRv, @NonNull LinearLayout rlTitle,
      @NonNull SearchContentView searchView, @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.backView = backView;
    this.jobRv = jobRv;
    this.rlTitle = rlTitle;
    this.searchView = searchView;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is inflated unattached and then
   * added, so bind receives the layout root rather than the parent.
   */
  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it identifies which view was missing.
    int id;
    // A failed lookup breaks out of this block to the throw below; only full success reaches the
    // return.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.job_rv;
      RecyclerView jobRv = ViewBindings.findChildViewById(rootView, id);
      if (jobRv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchContentView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout, or it throws ClassCastException.
      return new ActivitySearchableBinding((LinearLayout) rootView, backView, jobRv, rlTitle,
          searchView, tvSearchType);
    }
    // The message names the first id in lookup order that was missing: back_view, job_rv,
    // rl_title, search_view, then tv_search_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
