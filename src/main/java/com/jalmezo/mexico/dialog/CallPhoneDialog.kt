package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.logging.AppConfig
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.UserSession

/**
 * Dialog for customer service phone call confirmation
 *
 * This dialog displays a confirmation message for making a customer service call,
 * cleans the phone number from AppConfig, and tracks the call event before making the call.
 *
 * @param context The context used to create the dialog
 */
class CallPhoneDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    
    /**
     * The class name of the calling context
     */
    private val simpleClassName by lazy { context::class.java.simpleName }
    
    /**
     * The close icon view
     */
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    
    /**
     * The confirmation button
     */
    val btnConfirm by lazy { findViewById<Button>(R.id.btn_confirm) }
    
    /**
     * TextView to display the phone number
     */
    val tvTips by lazy { findViewById<TextView>(R.id.tv_tips) }    
    
    /**
     * Format text for the phone number tips, from resources
     */
    val phoneNumberText by lazy { context.resources.getString(R.string.customer_service_phone_number) }
    
    /**
     * Application configuration
     */
    private val appConfig by lazy { UserSession.getAppConfig() }

    /**
     * Initialize all views and their click listeners
     */
    private fun initViews() {
        // Setup confirmation button
        btnConfirm?.setOnClickListener {
            // The value dialled is the whole displayed tips text after formatting, not only the
            // cleaned number.
            onConfirmCall()
        }

        // Setup close button
        ivClose?.setOnClickListener { dismiss() }

        // Clean phone number from AppConfig and display
        val hotline = appConfig?.APP_CUSTOMER_SERVICE_HOTLINE
        // The first 12 characters are kept and then hyphens are removed. For example,
        // "55-1234-5678" becomes "5512345678". A value that is null or shorter than 12 characters
        // shows an empty number.
        val cleanPhoneNumber = if (hotline != null && hotline.length >= 12) {
            hotline.substring(0, 12).replace("-", "")
        } else {
            ""
        }

        // Show tips with the cleaned phone number
        showTips(cleanPhoneNumber)
    }
    
    /**
     * Handle the confirmation button click:
     * 1. Track the call event
     * 2. Call the number shown in the tips
     * 3. Close the dialog
     */
    private fun onConfirmCall() {
        // Track the call event
        EventTracker.trackEvent(
            "service_call_click",
            mapOf("source" to simpleClassName)
        )

        // Get the phone number to call
        val phoneToCall = tvTips?.text.toString()
        
        // Make the call
        AppConfig.callPhone(context, phoneToCall)
        
        // Dismiss the dialog
        dismiss()
    }
    
    /**
     * Update the tips to include a specific service code
     * @param tips The service tips to display
     */
    public fun showTips(tips: String) {
        tvTips?.let {
            // The resource string must contain one format placeholder to receive the number.
            val formattedText = String.format(phoneNumberText, tips)
            it.text = formattedText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_call_phone)
        // The views are wired only after the layout is inflated, because the lazy lookups need it.
        initViews()
    }

    /**
     * Configure the dialog's window parameters
     *
     * @param isBottom If true, dialog width matches parent and it sits at the bottom; if false, it is centered
     * @param widthRatio Share of the screen width used when not at the bottom, defaults to 0.9
     */
    public fun adjustWindow(isBottom: Boolean = false, widthRatio: Float = 0.9f) {
        window?.let { window ->
            val attrs = window.attributes
            val width = if (isBottom) {
                WindowManager.LayoutParams.MATCH_PARENT
            } else {
                // When not at the bottom, the width is a share of the display width. For example,
                // 1080 px * 0.9 gives 972 px.
                val metrics = window.context.resources.displayMetrics
                (metrics.widthPixels * widthRatio).toInt()
            }

            attrs?.width = width
            attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so that the new width and height apply.
            window.attributes = attrs
            window.setGravity(if (isBottom) Gravity.BOTTOM else Gravity.CENTER)
            // Touching outside and the back key both close this dialog.
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
}
