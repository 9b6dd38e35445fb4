/*
 * Binds the home screen layout, whose root is a SmartRefreshLayout, to typed fields. These are a
 * banner, a material refresh header, a permission statement text, and two nested bindings for the
 * default page and the pending repayment section. bind looks up each child in a fixed order and
 * hands the two included roots to DefaultHomePageBinding.bind and
 * PendingRepaymentPageBinding.bind. It stops at the first missing view, so a returned instance has
 * every field set.
 */
package com.jalmezo.mexico.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynetra.credito.cash.rapido.holapresto.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerHome;

  /**
   * This field holds a nested binding rather than a view, so the default page's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final DefaultHomePageBinding llDefaultPage;

  @NonNull
  public final PendingRepaymentPageBinding llLoanMoneyDetail;

  @NonNull
  public final MaterialHeader refreshHeader;

  /**
   * refreshLayout and rootView refer to the same SmartRefreshLayout instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPermissionStatement;

  private HomeFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner bannerHome,
      @NonNull DefaultHomePageBinding llDefaultPage,
      @NonNull PendingRepaymentPageBinding llLoanMoneyDetail,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvPermissionStatement) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.llDefaultPage = llDefaultPage;
    this.llLoanMoneyDetail = llLoanMoneyDetail;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tvPermissionStatement = tvPermissionStatement;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup records its id and breaks out to one shared throw below. The block only
    // ends normally by returning, so control reaches the throw only after a miss.
    missingId: {
      Banner bannerHome = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner_home);
      if (bannerHome == null) {
        id = R.id.banner_home;
        break missingId;
      }

      View llDefaultPage = ViewBindings.findChildViewById(rootView, R.id.ll_default_page);
      if (llDefaultPage == null) {
        id = R.id.ll_default_page;
        break missingId;
      }
      // The nested bind runs as soon as the included root is found. A child missing inside the
      // default page therefore throws from DefaultHomePageBinding before the later views here are
      // checked.
      DefaultHomePageBinding bindingLlDefaultPage = DefaultHomePageBinding.bind(llDefaultPage);

      View llLoanMoneyDetail = ViewBindings.findChildViewById(rootView, R.id.ll_loan_money_detail);
      if (llLoanMoneyDetail == null) {
        id = R.id.ll_loan_money_detail;
        break missingId;
      }
      // Like the default page, the pending repayment section is bound immediately, and its own
      // missing children surface as its own exception.
      PendingRepaymentPageBinding bindingLlLoanMoneyDetail = PendingRepaymentPageBinding.bind(llLoanMoneyDetail);

      MaterialHeader refreshHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, R.id.refresh_header);
      if (refreshHeader == null) {
        id = R.id.refresh_header;
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout. If the layout's root were
      // another type, this cast would throw ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      TextView tvPermissionStatement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_permission_statement);
      if (tvPermissionStatement == null) {
        id = R.id.tv_permission_statement;
        break missingId;
      }

      return new HomeFragmentBinding((SmartRefreshLayout) rootView, bannerHome, bindingLlDefaultPage,
          bindingLlLoanMoneyDetail, refreshHeader, refreshLayout, tvPermissionStatement);
    }
    // id holds the first missing view in lookup order. For example, if banner_home exists but
    // ll_default_page does not, id is R.id.ll_default_page and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
