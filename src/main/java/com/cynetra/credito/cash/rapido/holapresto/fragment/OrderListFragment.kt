/*
 * Shows the user's past loan orders in a list, or an empty view when there are none or the session
 * has no app channel. Setup runs in onActivityCreated: the list and click handling are wired
 * first, then the fragment starts observing the view model's orders. Each time the page becomes
 * visible it asks the view model to load the orders. The observer then either fills the list or
 * shows the empty view. A click opens the detail route for that order, and reportStayDuration
 * sends a page-view event with the visit's timing.
 */
package com.cynetra.credito.cash.rapido.holapresto.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bridenia.basic.base.BaseActivity
import com.bridenia.basic.extension.areNotificationsEnabled
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.OrderAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.base.BaseLoanFragment
import com.jalmezo.mexico.databinding.FragmentOrderListBinding
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.OrderListVM
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description: 历史订单页面
 */
@Route(path = "/app/fragment/OrderListFragment")
class OrderListFragment : BaseLoanFragment<OrderListVM>() {
    /**
     * Inflated on first access; getChildView hands its root to the base class, so the layout
     * exists before any view setup reads it.
     */
    val binding: FragmentOrderListBinding by lazy {
        FragmentOrderListBinding.inflate(layoutInflater)
    }
    /**
     * The list given to the adapter; showOrders replaces its contents in place rather than
     * assigning a new list.
     */
    private val orderList = arrayListOf<OrderModel>()

    val adapter: OrderAdapter by lazy { OrderAdapter(orderList, activity) }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }


    /**
     * Left empty; setup happens in the no-argument initViews, called from onActivityCreated.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
    }

    private fun initViews() {
        setTitle(resources.getString(R.string.refund_various_record))
        setTitleBackground(R.color.color_white)
        setBackVisible(false)
        applyStatusBarPadding()

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.clickListener = object : OrderAdapter.ClickListener {
            override fun onOrderClicked(orderBean: OrderModel) {
                navigateToDetail(orderBean)
            }

        }
    }

    private fun initData() {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed. A non-empty list
        // replaces the shown records, and an empty one hides the list behind the empty view.
        viewModel?.orders?.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                showOrders(it)
            } else {
                showEmptyView()
            }
        }
    }


    /**
     * Public entry point that sends no request when the session lacks an app channel, leaving the
     * current view as it is.
     */
    fun loadOrders() {
        if (UserSession.hasAppChannel()) {
            viewModel?.getOrdersList(activity as BaseActivity)
        }
    }

    fun showOrders(list: List<OrderModel>) {
        binding.emptyData.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        orderList.clear()
        orderList.addAll(list)
        // A full refresh, since the whole list may have changed.
        adapter.notifyDataSetChanged()
    }

    fun showEmptyView() {
        binding.emptyData.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun navigateToDetail(bean: OrderModel) {

        // Passes the clicked order as a Serializable extra under "key_order_info" to the detail
        // route.
        ARouter.getInstance().build("/my/OrderDetailActivity")
            .withSerializable("key_order_info", bean)
            .navigation()

    }

    override fun getChildView(): LinearLayout {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views are wired before the observer is registered, so the first list delivered already
        // has a layout manager and adapter to go into.
        initViews()
        initData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Reloads on every visit; without a channel the empty view is shown and no request is
        // made.
        if (UserSession.hasAppChannel()) {
            loadOrders()
        } else {
            showEmptyView()
        }
    }

    override fun reportStayDuration() {
        // An enterTime of 0 means no start was recorded, so no event is sent and the base method
        // is not called either.
        if (enterTime == 0L) {
            return
        }
        val customEventMap = mutableMapOf<String, Any>()
        customEventMap["start_time"] = enterTime
        customEventMap["end_time"] = System.currentTimeMillis()
        customEventMap["is_notification"] = context?.areNotificationsEnabled() ?: false

        val activity = activity
        // The switch-back count is added only when the host is a live BaseLoanActivity; otherwise
        // the key is left out of the event.
        if (activity != null && !activity.isFinishing && activity is BaseLoanActivity<*>) {
            customEventMap["switchback_cnt"] = activity.getBackgroundCount()
        }
        EventTracker.trackPageViewEvent("orders", customEventMap)
        // The base handling runs only after this page's event has been tracked.
        super.reportStayDuration()
    }

}
