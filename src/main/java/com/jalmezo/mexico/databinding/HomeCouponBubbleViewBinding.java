/*
 * Gives typed access to the coupon bubble layout: its root LinearLayout and the TextView that
 * shows the available coupon count. The inflate methods inflate the layout and pass the result to
 * bind, and bind can also wrap a view that already exists. bind checks its single looked-up child
 * and throws if it is absent, so every instance holds non-null views.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;

public final class HomeCouponBubbleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llBubbleView;

  @NonNull
  public final TextView tvHomeAvailableCouponCount;

  private HomeCouponBubbleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBubbleView, @NonNull TextView tvHomeAvailableCouponCount) {
    this.rootView = rootView;
    this.llBubbleView = llBubbleView;
    this.tvHomeAvailableCouponCount = tvHomeAvailableCouponCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout params, and
    // this method attaches it explicitly. A null parent together with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_coupon_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponBubbleViewBinding bind(@NonNull View rootView) {
    LinearLayout llBubbleView = (LinearLayout) rootView;

    // The search runs under rootView by id. A null result means the layout has no such view.
    TextView tvHomeAvailableCouponCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_home_available_coupon_count);
    if (tvHomeAvailableCouponCount == null) {
      // The message carries the full resource name of the missing id, so the failing layout entry
      // can be identified without a debugger.
      String missingId = rootView.getResources().getResourceName(R.id.tv_home_available_coupon_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomeCouponBubbleViewBinding((LinearLayout) rootView, llBubbleView,
        tvHomeAvailableCouponCount);
  }
}
