/*
 * Lets the user type or paste a Facebook profile URL, checks it with StringUtils.isFacebookUrl and
 * passes it to the view model. On start, a cached URL from the user info fills the field, and on
 * each resume a valid URL found on the clipboard replaces the field text. setStatus switches the
 * input container's background between focus, complete and error states as the user types, a URL
 * is shown, or a submit is rejected. After submitting, observers react to view model live data: a
 * true liveness value triggers checkMemberInfo, a true comment submit saves step "12", and a true
 * verify result closes the screen.
 */
package com.jalmezo.mexico.money

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityFacebookBinding
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.FacebookVM

@Route(path = "/money/FacebookAc")
class FacebookAc : BaseLoanActivity<FacebookVM>() {

    private val binding: ActivityFacebookBinding by lazy { ActivityFacebookBinding.inflate(layoutInflater) }

    /**
     * Read once when the activity is built; submitUrl writes the URL into this object before
     * passing it on, while the liveness observer reads UserSession.getUserInfo() again instead.
     */
    private val customerInfo = UserSession.getUserInfo()
    private val focusBackground: Drawable by lazy { resources.getDrawable(R.drawable.common_input_focus_bg) }
    private val completeBackground: Drawable by lazy { resources.getDrawable(R.drawable.common_input_complete_bg) }
    private val errorBackground: Drawable by lazy { resources.getDrawable(R.drawable.common_input_error_bg) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        setupViews()
        initData()
    }

    private fun setupViews() {
        val titleStr = resources.getString(R.string.text_face_book_verify)
        setPageTitle(titleStr)
        binding.textFacebookTips.setOnClickListener {
            showUrlInput()
        }

        binding.btnConfirm.setOnClickListener {
            submitUrl()
        }

    }

    private fun initData() {
        val urlCache = customerInfo.facebookUrl.orEmpty()
        if (urlCache.isNotEmpty()) {
            showUrl(urlCache)
        }

        // Each observer acts only on true, so false values are ignored.
        viewModel?.livenessLiveData?.observe(this) {
            if (it) {
                viewModel?.checkMemberInfo(this, UserSession.getUserInfo())
            }
        }
        viewModel?.commentSubmitLiveData?.observe(this) {
            if (it) {
                viewModel?.saveIncomingStep(this, "12")
            }
        }
        viewModel?.verifyResultLiveData?.observe(this) {
            if (it) {
                finish()
            }
        }
        // setText also fires onTextChanged, so once this watcher is attached, a URL filled in by
        // showUrl ends with the focus background rather than the complete one.
        binding.etFacebookUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setStatus(0)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        val clipText = readClipboardText(this)
        // Only a non-empty clipboard string that passes the URL check is used; otherwise the field
        // is left as it is.
        if (clipText.isNullOrEmpty() || !StringUtils.isFacebookUrl(clipText)) {
            return
        }
        val inputUrl = TextViewUtil.getTrimmedText(binding.etFacebookUrl)
        // Both strings are trimmed before they are compared. If the field already holds the
        // clipboard URL, no toast is shown, but showUrl still rewrites the field.
        if (clipText != inputUrl) {
            ToastUtil.showToast(getString(R.string.loan_copy_success))
        }
        showUrl(clipText)
    }

    // 0: focused input, 1: completed input, 2: invalid input
    private fun setStatus(status: Int) {
        // Any value other than 0, 1 or 2 matches no branch and leaves the background unchanged.
        when (status) {
            0 -> {
                binding.llFacebookInfo.background = focusBackground
            }
            1 -> {
                binding.llFacebookInfo.background = completeBackground
            }
            2 -> {
                binding.llFacebookInfo.background = errorBackground
            }
        }
    }

    private fun showUrl(url: String) {
        binding.textFacebookTips.visibility = View.GONE
        binding.etFacebookUrl.visibility = View.VISIBLE
        setStatus(1)
        binding.etFacebookUrl.setText(url)
    }

    private fun showUrlInput() {
        binding.textFacebookTips.visibility = View.GONE
        binding.etFacebookUrl.visibility = View.VISIBLE
        setStatus(0)
    }

    private fun submitUrl() {
        // This text is not trimmed, unlike the clipboard value, so leading or trailing spaces
        // reach isFacebookUrl.
        val url = binding.etFacebookUrl.text.toString()

        if (!StringUtils.isFacebookUrl(url)) {
            ToastUtil.showToast(getString(R.string.str_input_invalid))
            setStatus(2)
            // Scrolls the scroll view to the container's top offset so the rejected field is in
            // view.
            scrollToHeight(binding.llFacebookInfo.top)
            return
        }
        setStatus(1)
        customerInfo.facebookUrl = url
        viewModel?.submitFacebookUrl(this, customerInfo)
    }

    private fun scrollToHeight(positionY: Int) {
        binding.scrollviewFacebook.scrollTo(0, positionY)
    }

    companion object {
        /**
         * Returns the trimmed clipboard text, or null when the clipboard holds no text. A clip
         * made only of whitespace comes back as an empty string.
         */
        fun readClipboardText(context: Context): String? {
            val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var text: String? = null
            if (myClipboard.text != null) {
                text = myClipboard.text.toString().trim()
            }
            return text
        }
    }

}
