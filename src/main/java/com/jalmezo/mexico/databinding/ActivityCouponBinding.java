/*
 * Wraps the inflated activity_coupon layout, whose root is a LinearLayout, and holds references to
 * a ViewPager, two RadioButtons, a RadioGroup and two plain Views. inflate inflates the layout and
 * calls bind. bind checks each child by id in order and throws with the resource name of the first
 * one that is absent, so a returned binding never holds a null view.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager couponViewpager;

  @NonNull
  public final RadioButton rbAvailableCoupon;

  @NonNull
  public final RadioButton rbUnAvailableCoupon;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final View viewLine;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ViewPager couponViewpager,
      @NonNull RadioButton rbAvailableCoupon, @NonNull RadioButton rbUnAvailableCoupon,
      @NonNull RadioGroup rgTab, @NonNull View vIndicator, @NonNull View viewLine) {
    this.rootView = rootView;
    this.couponViewpager = couponViewpager;
    this.rbAvailableCoupon = rbAvailableCoupon;
    this.rbUnAvailableCoupon = rbUnAvailableCoupon;
    this.rgTab = rgTab;
    this.vIndicator = vIndicator;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is always the
    // layout's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookup order decides which id is reported when several views are absent: the first one in
    // this sequence wins.
    missingId: {
      id = R.id.coupon_viewpager;
      ViewPager couponViewpager = ViewBindings.findChildViewById(rootView, id);
      if (couponViewpager == null) {
        break missingId;
      }

      id = R.id.rb_available_coupon;
      RadioButton rbAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.rb_un_available_coupon;
      RadioButton rbUnAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbUnAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // The resource field is named vIndicator rather than in snake case, so renaming that id in
      // the layout requires the same change here.
      id = R.id.vIndicator;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCouponBinding((LinearLayout) rootView, couponViewpager,
          rbAvailableCoupon, rbUnAvailableCoupon, rgTab, vIndicator, viewLine);
    }
    // id still holds the last id tried, for example R.id.rg_tab when only the radio group is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
