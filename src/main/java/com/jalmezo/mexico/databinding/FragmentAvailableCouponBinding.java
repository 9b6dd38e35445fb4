/*
 * Gives typed access to the two child views of the fragment_available_coupon layout: a
 * LinearLayout and a RecyclerView. inflate builds the tree and passes its root to bind, which
 * finds both children or throws, naming the first missing id.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class FragmentAvailableCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null. The root itself must be a LinearLayout, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCouponEmptyView;

  @NonNull
  public final RecyclerView rvAvailableCoupon;

  private FragmentAvailableCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponEmptyView, @NonNull RecyclerView rvAvailableCoupon) {
    this.rootView = rootView;
    this.llCouponEmptyView = llCouponEmptyView;
    this.rvAvailableCoupon = rvAvailableCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_available_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableCouponBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // ll_coupon_empty_view is searched first. If it is missing, rv_available_coupon is never
      // looked up and id names ll_coupon_empty_view in the error.
      id = R.id.ll_coupon_empty_view;
      LinearLayout llCouponEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llCouponEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_available_coupon;
      RecyclerView rvAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableCoupon == null) {
        break missingId;
      }

      // Reached only after both children were found.
      return new FragmentAvailableCouponBinding((LinearLayout) rootView, llCouponEmptyView,
          rvAvailableCoupon);
    }
    // Builds the package:id/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
