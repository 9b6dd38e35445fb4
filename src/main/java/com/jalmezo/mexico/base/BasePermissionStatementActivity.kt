/*
 * Builds the statement page from a view binding and fills its tip text with a clickable
 * privacy-policy keyword. Whether the page came from the main page is read once from the intent.
 * That flag controls the back button, the default tracking source and whether closing navigates
 * anywhere. Permission requests cover only the sections left visible, and every answer leads to
 * proceedToNext.
 */
package com.jalmezo.mexico.base

import android.Manifest
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.core.content.ContextCompat
import app.logging.KeywordHighlighter
import com.alibaba.android.arouter.launcher.ARouter
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.ActivityPermissionStatementBinding
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.WebPageLauncher
import com.jalmezo.mexico.viewModel.BaseVM
import permission.PermissionCallback

/**
 * The permission statement page: it tells which permissions the app uses and why. Confirm asks for the permissions of
 * the sections on show; confirm or cancel saves that the statement was seen and goes on where the splash page would.
 * Opened from the main page (extra [EXTRA_FROM_MAIN_PAGE]) it only closes.
 */
open class BasePermissionStatementActivity<VM : BaseVM> : BaseLoanActivity<VM>() {

    /**
     * Created on first use without locking, so it must be touched only on the main thread.
     * onCreate reads it first, and the same binding serves the whole page.
     */
    val binding: ActivityPermissionStatementBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPermissionStatementBinding.inflate(layoutInflater)
    }

    val isFromMainPage: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_MAIN_PAGE, false)
    }

    /** Where the page was opened from, for the tracking events. */
    val source: String by lazy(LazyThreadSafetyMode.NONE) {
        // An explicit source extra wins. Without it, an intent flagged as from the main page gives
        // home, and any other intent gives splash.
        intent.getStringExtra(EXTRA_SOURCE) ?: if (isFromMainPage) "home" else "splash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initWidget()
    }

    open fun initWidget() {
        // The back control shows only when the page was opened from the main page.
        setBackVisible(isFromMainPage)
        val privacy = getString(R.string.str_private_agreement)
        val tip = getString(R.string.str_permission_statement_accept_tips, privacy)
        val color = ContextCompat.getColor(this, R.color.color_main)
        // Only the privacy agreement string is highlighted. It takes the main colour and, when
        // tapped, opens the privacy page.
        val highlighted = KeywordHighlighter.highlight(
            tip, listOf(privacy), mapOf(privacy to color),
            mapOf(privacy to View.OnClickListener { WebPageLauncher.openPage(PRIVACY_PAGE) }), false
        )
        // Subclasses receive the finished text through onTipTextReady, which does nothing here;
        // that hook is where the tip reaches a view.
        onTipTextReady(SpannedString(highlighted))
    }

    open fun onTipTextReady(tip: SpannedString) {
    }

    /** Asks for the permissions of the sections on show, then goes on whatever the answers. */
    fun checkAndRequestPermissions() {
        // A visible calendar section contributes two permissions, read and write; the phone-state
        // section contributes one.
        val permissions = mutableListOf<String>()
        if (binding.llCalendarPermission.visibility == View.VISIBLE) {
            permissions += Manifest.permission.READ_CALENDAR
            permissions += Manifest.permission.WRITE_CALENDAR
        }
        if (binding.llReadPhoneStatePermission.visibility == View.VISIBLE) {
            permissions += Manifest.permission.READ_PHONE_STATE
        }
        // With every section hidden, no prompt is shown and the page moves on at once.
        if (permissions.isEmpty()) {
            proceedToNext()
            return
        }
        // Granted, denied and never-ask-again all lead to the same next step, so a refusal never
        // keeps the user on this page.
        requestPermission(object : PermissionCallback {
            override fun onGranted() = proceedToNext()

            override fun onDenied(deniedPermissions: MutableList<String>) = proceedToNext()

            override fun onNeverAskAgain(permissions: MutableList<String>) = proceedToNext()
        }, false, permissions, permissionNode = "permission_statement")
    }

    /** Saves that the statement was seen and opens the page the splash screen would open next. */
    fun proceedToNext() {
        // Returns early once the page is finishing, so a late permission callback cannot save the
        // flag or navigate a second time.
        if (isFinishing) {
            return
        }
        // The flag is written to the commonKeyData store under is_show_permission before any
        // navigation happens.
        SPUtil("commonKeyData").putBoolean2("is_show_permission", true)
        // Opened from the main page, the page only closes and leaves the user where they were.
        if (!isFromMainPage) {
            // With an app channel stored, the user goes straight to the main screen; otherwise to
            // the phone input page, flagged as a first entry.
            if (UserSession.hasAppChannel()) {
                RouteUtil.toMainActivity()
            } else {
                // the statement shows on the first launch only: the phone page starts the risk SDK then
                ARouter.getInstance().build("/my/InputPhoneActivity").withBoolean("first_enter_app", true).navigation()
            }
        }
        // Finishing on every path removes this page from the back stack.
        finish()
    }

    companion object {
        const val EXTRA_FROM_MAIN_PAGE = "isFromMainPage"
        const val EXTRA_SOURCE = "source"
        private const val PRIVACY_PAGE = "AVISO DE PRIVACIDAD.html"
    }
}
