/*
 * Displays one question-and-answer entry. The page title comes from a fixed resource, while the
 * heading and body are read from the launching intent's extras. It can be opened through its
 * ARouter path and holds no state beyond the view binding.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityQaDetailBinding
import com.jalmezo.mexico.viewModel.QaDetailVM

@Route(path = "/money/QaDetailActivity")
class QaDetailActivity : BaseLoanActivity<QaDetailVM>() {
    private val binding: ActivityQaDetailBinding by lazy { ActivityQaDetailBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Extra names callers must use: TITLE_KEY carries the heading and TITLE_TEXT carries the
         * body.
         */
        const val TITLE_KEY = "titleKey"
        const val TITLE_TEXT = "titleText"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initTitle()
        initData()
    }

    private fun initTitle() {
        setPageTitle(resources.getString(R.string.str_qa_title))
    }

    private fun initData() {
        // A missing extra shows an empty view rather than null.
        binding.tvTitle1.text = intent.getStringExtra(TITLE_KEY) ?: ""
        binding.tvText.text = intent.getStringExtra(TITLE_TEXT) ?: ""
    }

}
