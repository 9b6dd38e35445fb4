/*
 * Lets a tester pick a test server host from radio buttons, then on confirm applies it to
 * EnvConfig, saves it and closes the screen. onCreate calls initView, which sets the layout and
 * wires the radio group, confirm button and signature action. selectedHost carries the choice from
 * the radio listener to confirmSelection, which refuses an empty value with a toast.
 */
package com.jalmezo.mexico.login

import android.os.Bundle
import android.widget.RadioGroup
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.databinding.ActivityTestInfoBinding
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.setOnSingleClickListener
import network.EnvConfig
import logging.Logger

/**
 * 测试信息页面，用于连接不同的测试环境
 */
class TestInfoActivity : BaseActivity() {

    /**
     * Inflation waits until binding is first read in initView, so layoutInflater is used only
     * after onCreate has started.
     */
    private val bindingDelegate: Lazy<ActivityTestInfoBinding> = lazy {
        ActivityTestInfoBinding.inflate(layoutInflater)
    }

    private var selectedHost: String = ""

    private fun initView() {
        setContentView(binding.root)
        setPageTitle("Test Environment Information")

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            selectHost(group, checkedId)
        }

        binding.btnConfirm.setOnSingleClickListener {
            confirmSelection()
        }

        // Shows and logs the first entry of AppSignatureHelper's appSignatures.
        binding.textActionSha256.setOnSingleClickListener {
            val hashCode =
                AppSignatureHelper(this).appSignatures[0]

            Logger.info("TestInfoActivity", "App Hash value: $hashCode")
            binding.tvSha256.text = hashCode
        }
    }

    private val binding: ActivityTestInfoBinding by bindingDelegate

    private fun selectHost(group: RadioGroup?, checkedId: Int) {
        if (checkedId == binding.radioFirstTest.id) {
            selectedHost = "https://test-env.example"
        } else if (checkedId == binding.radioSecondTest.id) {
            selectedHost = ""
        }
    }

    private fun confirmSelection() {
        if (selectedHost.isEmpty()) {
            ToastUtil.showToast("Please select the address of the test environment")
            return
        }
        persistTestHost()
        finish()
    }

    /**
     * Writes the same host to EnvConfig for the running process and to the testKeyData store under
     * test_host.
     */
    fun persistTestHost() {
        EnvConfig.setHost(selectedHost)
        SPUtil("testKeyData").putString2("test_host", selectedHost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object
}
