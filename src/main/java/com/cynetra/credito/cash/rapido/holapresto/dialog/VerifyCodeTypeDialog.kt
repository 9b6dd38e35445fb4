/*
 * Shows a bottom sheet that lets the user pick SMS or voice delivery for a verification code,
 * reports the choice through resultListener, then dismisses. onCreate inflates the binding, sizes
 * the window, then wires the options. Each option is enabled only while its daily count, read from
 * the "commonKeyData" preferences, stays below the app-config limit. All taps go through one
 * handler that drops rapid repeats, tracks the close event and invokes the listener.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bridenia.basic.extension.isFastClick
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogVerifyCodeTypeBinding
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.parseCount

/**
 * resultListener may be null, in which case choosing an option just closes the sheet.
 */
class VerifyCodeTypeDialog(
    context: Context,
    private val resultListener: ((isVoice: Boolean) -> Unit)?
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Built on first access, which is setContentView in onCreate; the unsynchronized lazy assumes
     * it is only touched on the main thread.
     */
    private val binding: DialogVerifyCodeTypeBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogVerifyCodeTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
        setupSendOptions()
    }

    private fun setupSendOptions() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        val spUtil = SPUtil("commonKeyData")

        // An option is disabled once today's count reaches the configured limit (default 5)
        val limitCountSms =
            spUtil.getString("daily_sms_code_show")?.parseCount() ?: 0
        // A missing config or a non-numeric value such as "abc" falls back to 5, so a stored count
        // of 5 with no config disables SMS because 5 < 5 is false.
        val maxCountSms = UserSession.getAppConfig()?.APP_SMS_CODE_LIMIT?.toIntOrNull() ?: 5
        if (limitCountSms < maxCountSms) {
            binding.tvSms.isEnabled = true
            binding.tvSms.text = context.getString(R.string.txt_send_sms_code)
        } else {
            binding.tvSms.isEnabled = false
            binding.tvSms.text = context.getString(R.string.txt_send_sms_limit)
        }

        // Voice follows the same rule with its own key and limit, so one channel can be used up
        // while the other stays available.
        val limitCountVoice =
            spUtil.getString("daily_voice_code_show")?.parseCount() ?: 0
        val maxCountVoice = UserSession.getAppConfig()?.APP_VOICE_CODE_LIMIT?.toIntOrNull() ?: 5
        if (limitCountVoice < maxCountVoice) {
            binding.tvVoice.isEnabled = true
            binding.tvVoice.text = context.getString(R.string.txt_send_voice_code)
        } else {
            binding.tvVoice.isEnabled = false
            binding.tvVoice.text = context.getString(R.string.txt_send_voice_limit)
        }

        binding.tvSms.setOnClickListener {
            OnClick(it)
        }

        binding.tvVoice.setOnClickListener {
            OnClick(it)
        }

        // This replaces the plain dismiss listener set earlier, so closing also records the
        // tracking event.
        binding.ivClose.setOnClickListener {
            OnClick(it)
        }
    }

    private fun setupWindow() {
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)

            // With both turned off, neither an outside tap nor the back key closes the sheet; only
            // the close icon or an option does.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    // Reports false for SMS and true for voice; rapid repeat taps are ignored
    private fun OnClick(view: View) {
        if (view.isFastClick(1000)) {
            return
        }

        when (view) {
            binding.ivClose -> {
                EventTracker.trackEvent("choose_otp_close")
                this@VerifyCodeTypeDialog.dismiss()
            }

            binding.tvSms -> {
                resultListener?.invoke(false)
                this@VerifyCodeTypeDialog.dismiss()
            }

            binding.tvVoice -> {
                resultListener?.invoke(true)
                this@VerifyCodeTypeDialog.dismiss()
            }
        }
    }
}
