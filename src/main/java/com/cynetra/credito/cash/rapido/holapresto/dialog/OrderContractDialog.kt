/*
 * Bottom sheet whose WebView shows one of two configured contract pages. setUrlParams stores the
 * flag and the query parameters, hides the second tab when its address is empty, and loads the
 * first page. Switching tabs rebuilds the address for the chosen page with the same parameters.
 * Accept and close each dismiss the dialog and then report to the listener.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogOrderContractBinding
import com.jalmezo.mexico.util.UserSession

/**
 * Shows the loan contract: tab one is the H5 page of the app config's APP_CONTRACT_TEMPLATE_NEW,
 * tab two the loan-market agreement (LOAN_MARKET_AGREEMENT, hidden when not configured), each with
 * the order's figures as query parameters. Accepting reports (isOpenContract, true), closing
 * (isOpenContract, false); isOpenContract is the flag given to setUrlParams, true when the dialog
 * was opened by the submit button.
 */
class OrderContractDialog(
    context: Context,
    private val listener: (isOpenContract: Boolean, isAgreeContract: Boolean) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Created on first access, whether that is onCreate or setUrlParams; onCreate then sets that
     * same instance as the content.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogOrderContractBinding.inflate(layoutInflater)
    }

    private var isOpenContract = false

    /**
     * Appended as query parameters on every load, tab switches included. It stays empty until
     * setUrlParams is called.
     */
    private var params: Map<String, Any?> = emptyMap()

    /** The page address last loaded. */
    var contractUrl: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            // Full width, content height and bottom gravity place the dialog as a sheet along the
            // bottom of the screen.
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        binding.webviewContract.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows again whenever a new load reports less than 100.
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // Any checked id other than rb_contract_02 loads the loan contract, including the check
        // made in code by setUrlParams.
        binding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            loadContract(if (checkedId == R.id.rb_contract_02) marketAgreement() else loanContract())
        }
        binding.btnAccept.setOnClickListener {
            // The listener gets the flag from the latest setUrlParams, or false if that was never
            // called.
            dismiss()
            listener(isOpenContract, true)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            listener(isOpenContract, false)
        }
    }

    /**
     * Loads the loan contract for [params]; null values are sent empty. Call it after show(), once
     * the views exist.
     */
    fun setUrlParams(isSubmitOrder: Boolean, params: Map<String, Any?>) {
        isOpenContract = isSubmitOrder
        this.params = params
        // Tab two is hidden when the config or its LOAN_MARKET_AGREEMENT is null or empty, since
        // orEmpty turns either case into an empty string.
        binding.rbContract02.visibility = if (marketAgreement().isEmpty()) View.GONE else View.VISIBLE
        // Checking tab one fires the tab listener only if it was not already checked. The explicit
        // load below covers the case where it already was.
        binding.rbContract01.isChecked = true
        loadContract(loanContract())
    }

    private fun loanContract(): String = UserSession.getAppConfig()?.APP_CONTRACT_TEMPLATE_NEW.orEmpty()

    private fun marketAgreement(): String = UserSession.getAppConfig()?.LOAN_MARKET_AGREEMENT.orEmpty()

    private fun loadContract(page: String) {
        // appendQueryParameter percent-encodes each pair. For example, page P with params
        // {amount=100, term=null} gives P?amount=100&term=.
        val builder = Uri.parse(page).buildUpon()
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value?.toString() ?: "")
        }
        contractUrl = builder.build().toString()
        binding.webviewContract.loadUrl(contractUrl)
    }
}
