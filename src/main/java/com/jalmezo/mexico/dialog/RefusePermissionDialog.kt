/*
 * Shows a centered dialog that cannot be cancelled, about a refused permission. Quit and close
 * both dismiss it and report true to the optional listener. The settings button dismisses it and
 * reports false. If there is no listener, the settings button opens this app's system details page
 * instead. The view binding is inflated on first access, which is setContentView in onCreate.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.RefusePermissionDialogBinding
import com.jalmezo.mexico.util.setOnSingleClickListener

class RefusePermissionDialog(
    context: Context,
    private val dialogListener: ((Boolean) -> Unit)? = null
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {
    val binding by lazy {
        RefusePermissionDialogBinding.inflate(layoutInflater)
    }

    /**
     * 打开当前应用的详情页（权限设置入口）
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI with this app's package name makes the details screen open for
            // this app.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    private fun initView() {

        val window = window
        window?.apply {
            val params = attributes
            // The width is 90% of the screen width, for example 1080 px becomes 972 px.
            params?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(android.view.Gravity.CENTER)
            // Outside touches and Back are both disabled, so one of the three buttons must be
            // used.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        binding.btnQuit.setOnSingleClickListener {
            // Dismissing comes first, so the listener runs after the dialog is closed.
            dismiss()
            // A true value tells the caller that the user declined to go to settings.
            dialogListener?.invoke(true)
        }
        binding.ivClose.setOnSingleClickListener {
            dismiss()
            dialogListener?.invoke(true)
        }
        binding.btnSetting.setOnSingleClickListener {
            dismiss()
            // Without a listener, open the app's settings page directly
            dialogListener?.invoke(false) ?: openAppSettings()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }
}
