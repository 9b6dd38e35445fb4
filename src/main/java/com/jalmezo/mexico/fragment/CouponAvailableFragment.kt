/*
 * Shows a list of coupons and picks which coupon statuses to request from the "status" fragment
 * argument. After the activity is created, it asks the view model to load coupons for those
 * statuses and the three coupon types, observes the view model's coupon LiveData, and attaches the
 * adapter to the recycler view. Each emitted list either shows the empty view or is handed to the
 * adapter.
 */
package com.jalmezo.mexico.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.AppConfig
import logging.Logger
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.adapter.CouponAdapter
import com.jalmezo.mexico.base.BaseLoanFragment
import com.jalmezo.mexico.databinding.FragmentAvailableCouponBinding
import com.jalmezo.mexico.enum_.CouponStatus
import com.jalmezo.mexico.enum_.CouponType
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.viewModel.CouponVM

class CouponAvailableFragment : BaseLoanFragment<CouponVM>() {

    /**
     * Inflated without a parent, and getChildView hands its root to the base class, which places
     * it. The unsynchronized lazy assumes main-thread access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAvailableCouponBinding.inflate(layoutInflater)
    }

    private val couponAdapter by lazy(LazyThreadSafetyMode.NONE) { CouponAdapter() }

    /**
     * Requested only when the argument equals "availableStatus".
     */
    private val availableCouponStatus: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy mutableListOf<String>(
            CouponStatus.STATUS_AVAILABLE.status,
            CouponStatus.STATUS_IN_USE.status,
            CouponStatus.STATUS_BE_EFFECTIVE.status,
        )
    }

    /**
     * Requested for every other argument value, including a missing one.
     */
    private val unAvailableCouponStatus: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy mutableListOf<String>(
            CouponStatus.STATUS_USED.status,
            CouponStatus.STATUS_EXPIRED.status
        )
    }

    private val couponTypes = mutableListOf<String>(CouponType.INCREASE_COUPON.code, CouponType.REPAY_DISCOUNT_COUPON.code, CouponType.RATE_DEDUCTION_COUPON.code)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
    }

    override fun getChildView(): LinearLayout {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initObserverData()
    }

    private fun initObserverData() {
        // When AppConfig reports a fast double click of this fragment, this returns before loading,
        // observing or attaching the adapter, so the list stays without an adapter for this view.
        if (AppConfig.isFastDoubleClick(this)) return
        // A missing bundle or key becomes "", so it falls through to the unavailable list.
        val status = arguments?.getString("status") ?: ""
        val statusList =
            if ("availableStatus" == status) {
                getAvailableStatusList()
            } else {
                getUnAvailableStatusList()
            }
        // The host activity must be a BaseActivity, or this cast throws. If getViewModel returns
        // null, nothing is loaded or observed.
        getViewModel()?.loadCoupons(
            activity = requireActivity() as BaseActivity,
            couponStatus = statusList,
            couponType = couponTypes
        )
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        getViewModel()?.couponLiveData?.observe(viewLifecycleOwner) { couponData ->
            setCouponView(couponData)
        }

        with(binding.rvAvailableCoupon) {
            adapter = couponAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

    }

    private fun setCouponView(data: MutableList<CouponModel>) {
        Logger.d("CouponAvailableFragment", "setCouponView data size ${data.size}")
        // For an empty list, the adapter is not updated and keeps its previous items behind the
        // hidden list.
        if (data.isEmpty()) {
            binding.llCouponEmptyView.visibility = View.VISIBLE
            binding.rvAvailableCoupon.visibility = View.GONE
        } else {
            binding.llCouponEmptyView.visibility = View.GONE
            binding.rvAvailableCoupon.visibility = View.VISIBLE
            couponAdapter.setList(data)
        }
    }

    private fun getAvailableStatusList(): MutableList<String> {
        return availableCouponStatus
    }

    private fun getUnAvailableStatusList(): MutableList<String> {
        return unAvailableCouponStatus
    }


    companion object
}
