package com.jalmezo.mexico.money

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityAddBankBinding
import com.jalmezo.mexico.viewModel.AddBankVM

/**
 * The add-bank-card page (extras `status` and `loan_super_product`).
 */
@Route(path = "/money/AddBankActivity")
class AddBankActivity : BaseLoanActivity<AddBankVM>() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddBankBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
    }
}
