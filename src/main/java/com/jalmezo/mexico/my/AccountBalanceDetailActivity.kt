/*
 * Shows paged fund-detail records in a list with pull-to-refresh and load-more. The first load and
 * both gestures request a page through getFundDetail. One observer on fundDetailLiveData handles
 * every result and uses the shared isLoadingMore flag to decide whether to append or replace. The
 * listeners set pageNumber, isLoadingMore and noMoreData and the observer reads them, so a refresh
 * must reset all three before it asks for page 1.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.CapitalFlowAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityHistoryBinding
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.viewModel.HistoryVM

/**
 * 账户余额明细
 */
@Route(path = "/my/AccountBalanceDetailActivity")
class AccountBalanceDetailActivity : BaseLoanActivity<HistoryVM>() {

    private val binding by lazy { ActivityHistoryBinding.inflate(layoutInflater) }
    private val capitalFlowAdapter by lazy { CapitalFlowAdapter(this) }

    private var pageNumber: Int = 1
    private var isLoadingMore: Boolean = false
    /**
     * Set when a load-more page comes back empty. It blocks further load-more requests until a
     * refresh clears it.
     */
    private var noMoreData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        setPageTitle(getString(R.string.loan_capital_flow))

        initRecyclerView()
        loadData()
    }

    private fun initRecyclerView() {
        binding.rcCapitalFlow.layoutManager = LinearLayoutManager(this)
        binding.rcCapitalFlow.adapter = capitalFlowAdapter

        binding.refreshLayout.setOnRefreshListener {
            isLoadingMore = false
            noMoreData = false

            // 重置分页参数并重新加载数据
            pageNumber = 1
            viewModel?.getFundDetail(this, pageNumber)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Example: pages 1 and 2 load, then page 3 returns empty and sets noMoreData. The next
            // pull-up only stops the spinner and shows the toast, and pageNumber stays at 3.
            if (noMoreData) {
                binding.refreshLayout.finishLoadMore()

                ToastUtil.showToast(getString(R.string.loan_no_more_data))
                return@setOnLoadMoreListener
            }

            isLoadingMore = true

            // 增加页码并加载数据
            pageNumber++
            viewModel?.getFundDetail(this, pageNumber)
        }
    }

    private fun loadData() {
        viewModel?.getFundDetail(this, pageNumber)
        viewModel?.fundDetailLiveData?.observe(this, Observer { res ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            val pageRecords = res?.records

            // isLoadingMore stays true after a load-more until the next refresh resets it. The
            // initial load and every refresh start with it false, so they take the replace branch.
            if (isLoadingMore) {
                // 加载更多数据
                if (!pageRecords.isNullOrEmpty()) {
                    noMoreData = false

                    capitalFlowAdapter.addItems(pageRecords)
                } else {
                    noMoreData = true
                    ToastUtil.showToast(getString(R.string.loan_no_more_data))
                }
            } else {
                // 刷新数据
                capitalFlowAdapter.clearItems()

                if (!pageRecords.isNullOrEmpty()) {
                    capitalFlowAdapter.addItems(pageRecords)
                    binding.rcCapitalFlow.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                } else {
                    binding.rcCapitalFlow.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        })
    }

}
