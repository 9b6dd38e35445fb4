/*
 * Hosts each screen's own layout inside a shared frame that has a title bar, and sends the title
 * bar buttons to overridable hooks. Both setContentView overrides run the same order: bind the
 * listeners, place the screen's view in binding.layoutContent, install binding.root, then apply
 * the background, status bar style and padding. A counter shared by showLoading and hideLoading
 * decides when the one loading dialog is shown or dismissed. The setters below only change title
 * bar views, so they can run before or after setContentView.
 */
package com.bridenia.basic.base

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.logging.AppConfig
import app.logging.getStatusBarHeight
import app.logging.makeStatusBarTransparent
import app.logging.setFitSystemWindows
import app.logging.setLightStatusBar
import app.logging.setStatusBarColor
import com.bridenia.basic.databinding.BaseActivityBinding
import com.bridenia.basic.dialog.ProgressDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode

open class BaseActivity : AppCompatActivity(),
    BaseColorProvider {
    /**
     * Set only by setContentView(Int) when the layout id is non-zero; stays null when
     * setContentView(View) is used.
     */
    @JvmField
    var contentView: View? = null

    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread.
     */
    private val binding: BaseActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseActivityBinding.inflate(layoutInflater)
    }

    /**
     * Runs at the start of each setContentView, which is also the first touch of the binding;
     * calling it again only replaces the listeners.
     */
    private fun bindTitleListeners() {
        binding.layoutTitle.ivBack.setOnClickListener { backClick(it) }
        binding.layoutTitle.ivRight.setOnClickListener { rightIconClick(it) }
        binding.layoutTitle.ivClosePage.setOnClickListener { closeClick(it) }
        binding.layoutTitle.ivCustomerService.setOnClickListener { customerServiceClick(it) }
    }

    private fun backClick(v: View) {
        onBackPressed()
    }

    private fun rightIconClick(v: View) {
        onBackPressed()
    }

    private fun closeClick(v: View) {
        onCloseRequested()
    }
    
    /**
     * Makes the status bar transparent, then tries dark icons; if the helper reports failure, a
     * fixed translucent dark color is set instead, so light icons stay readable.
     */
    fun setupStatusBar() {
        
        makeStatusBarTransparent(this)
        
        val success = setLightStatusBar(this, true)
        if (!success) {
            setStatusBarColor(this, 0x55000000)
        }
        
    }

    private fun customerServiceClick(v: View) {
        onCustomerService()
    }

    /**
     * Empty by default; subclasses override it to react to the customer service icon.
     */
    open fun onCustomerService() {
    }

    /**
     * By default, closing behaves like back; override it to close in a different way.
     */
    open fun onCloseRequested() {
        onBackPressed()
    }

    /**
     * Pads the title bar by the status bar height so its content sits below the transparent status
     * bar; the call before it applies the same padding again, so the result does not change.
     */
    fun setStatusBarPadding(isFitSystemWindows: Boolean) {
        setRootViewFitSystemWindows(false)
        binding.layoutTitle.root.setPadding(0, getStatusBarHeight(this), 0, 0)
    }

    fun setRootBackground(resId:Int){
        binding.llRootView.setBackgroundResource(resId)
    }

    /**
     * With false, the window no longer fits system windows, so the title bar is padded by hand;
     * with the default true, no padding is added.
     */
    fun setRootViewFitSystemWindows(isFitSystemWindows: Boolean=true) {
        setFitSystemWindows(this, isFitSystemWindows)
        if (!isFitSystemWindows) {
            binding.layoutTitle.root.setPadding(0, getStatusBarHeight(this), 0, 0)
        }
    }

    /**
     * Held weakly so the dialog can be collected; showLoading builds a new one when the reference
     * is null or cleared.
     */
    var progressDialog: WeakReference<ProgressDialog>? = null
    /**
     * Counts showLoading calls that have no matching hideLoading; the dialog is dismissed only
     * when it drops back to zero.
     */
    private val showCount: AtomicInteger by lazy { AtomicInteger(0) }



    fun setPageTitle(title: String) {
        setTitleBarVisible(true)
        binding.layoutTitle.tvTitle.text = title
    }

    /**
     * Nested loaders share one dialog: two showLoading calls and one hideLoading leave the count
     * at 1, so the dialog stays up. Any exception is printed and swallowed.
     */
    fun showLoading() {
        try {
            if (progressDialog == null || progressDialog?.get() == null) {
                progressDialog = WeakReference(
                    ProgressDialog(
                        BaseColorProvider.blackColor,
                        this
                    )
                )
            }
            showCount.incrementAndGet()
            if (progressDialog?.get() != null && !progressDialog!!.get()!!.isShowing
                && showCount.get() > 0
            ) {
                progressDialog?.get()?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The count never goes below zero, so extra hideLoading calls do nothing. The dialog is
     * dismissed only when the count reaches zero and the dialog still exists and is showing.
     */
    fun hideLoading() {
        try {
            if (showCount.get()  > 0) {
                showCount.decrementAndGet()
            }
            if (progressDialog?.get() != null && showCount.get() <= 0) {
                val progressDialog = progressDialog!!.get()
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * title bar background color
     */
    fun setTitleBarBackground(colorId: Int) {
        binding.layoutTitle.root.setBackgroundResource(colorId)
    }

    /**
     * title text color
     */
    override fun setTitleColor(colorId: Int) {
        binding.layoutTitle.tvTitle.setTextColor(colorId)
    }

    /**
     * @param isShow whether title bar is visible
     */
    fun setTitleBarVisible(isShow: Boolean) {
        binding.layoutTitle.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    /**
     * set page back res
     */
    fun setBackIcon(@DrawableRes resId: Int) {
        binding.layoutTitle.ivBack.run {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }

    /**
     * set page back visibility
     */
    fun setBackVisible(isShow: Boolean) {
        binding.layoutTitle.ivBack.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    /**
     * set customer service icon
     */
    fun setCustomerServiceIcon(@DrawableRes resId: Int?) {
        binding.layoutTitle.ivCustomerService.run {
            if (resId == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(resId)
            }
        }
    }
    /**
     * set right icon
     */
    fun setRightIcon(@DrawableRes resId: Int) {
        binding.layoutTitle.ivRight.run {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }
    /**
     * set close icon
     */
    fun setCloseIcon(@DrawableRes resId: Int) {
        binding.layoutTitle.ivClosePage.run {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }

    /**
     * The layout is inflated with no parent and added to the content area before binding.root is
     * installed; a layout id of 0 shows only the frame and leaves contentView null.
     */
    override fun setContentView(layoutResID: Int) {
        bindTitleListeners()
        if (layoutResID != 0) {
            contentView = LayoutInflater.from(this).inflate(layoutResID, null)
            binding.layoutContent.addView(contentView)
        }
        super.setContentView(binding.root)
        
        // Light theme replaces the root background with the white page drawable.
        if (AppConfig.isLightTheme(applicationContext)){
            setRootBackground(R.drawable.common_page_white_bg)
        }
        setupStatusBar()
        // If status bar styling is supported, the title bar gets manual padding; otherwise the
        // root fits system windows with the default argument.
        if (AppConfig.isStatusBarSupported(applicationContext)) {
            setStatusBarPadding(false)
        } else {
            setRootViewFitSystemWindows()
        }
    }

    /**
     * Same sequence as the layout-id overload, but contentView is not set, and a supported device
     * alone is also enough to choose manual padding.
     */
    override fun setContentView(view: View?) {
        bindTitleListeners()
        if (view != null) {
            binding.layoutContent.addView(view)
        }
        super.setContentView(binding.root)
        if (AppConfig.isLightTheme(applicationContext)){
            setRootBackground(R.drawable.common_page_white_bg)
        }
        setupStatusBar()
        if (AppConfig.isStatusBarSupported(applicationContext) || AppConfig.isSupportedDevice()) {
            
            setStatusBarPadding(false)
        } else {
            setRootViewFitSystemWindows()
        }

    }

}
