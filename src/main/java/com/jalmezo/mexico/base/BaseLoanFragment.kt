/*
 * Base for loan fragments. onCreate builds the page's ViewModel through the application-wide
 * factory and registers it as an observer of this fragment's lifecycle. The visible and invisible
 * callbacks open and close a timing period held in enterTime. A subclass reads the start time in
 * its reportStayDuration override before calling super, which resets it.
 */
package com.jalmezo.mexico.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.logging.GenericTypeUtils
import com.bridenia.basic.base.BaseFragment
import com.jalmezo.mexico.viewModel.BaseVM
import logging.Logger

/**
 * Fragment twin of BaseLoanActivity: creates the page's ViewModel from the first type argument of
 * the direct superclass, and times each visible period for the stay-duration report.
 */
abstract class BaseLoanFragment<VM : BaseVM> : BaseFragment() {

    /**
     * Null until onCreate has run. JvmField exposes it to Java as a plain field alongside the
     * getter below.
     */
    @JvmField
    var viewModel: VM? = null

    /**
     * Start of the current visible period; zero while no period is open.
     */
    var enterTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("BaseLoanFragment", "$this onCreate...")
        // The type argument at index 0 of this class's generic supertype picks the ViewModel
        // class, as in BaseLoanActivity.
        @Suppress("UNCHECKED_CAST")
        val vmClass = GenericTypeUtils.getGenericType<Class<VM>>(this, 0) as Class<VM>
        viewModel = createViewModel(vmClass)
    }

    /**
     * 创建ViewModel
     */
    fun <T : BaseVM> createViewModel(tClass: Class<T>): T {
        // The factory comes from the application instance, so MexApplication.onCreate must already
        // have set it; otherwise reading it throws.
        val vmFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(MexApplication.instance)
        return vmFactory.create(tClass).also {
            // The observer attaches to the fragment's own lifecycle, not the view's, so the model
            // sees the fragment's create-to-destroy events.
            lifecycle.addObserver(it)
        }
    }

    fun getViewModel(): VM? {
        return viewModel
    }

    override fun onUserVisible() {
        // A second visible call without an invisible one in between keeps the first start time.
        if (enterTime == 0L) {
            enterTime = System.currentTimeMillis()
        }
    }

    /**
     * Going invisible always closes the period, even one that was never opened; in that case
     * enterTime is already zero.
     */
    override fun onUserInvisible() {
        reportStayDuration()
    }

    /**
     * 页面停留时长上报: subclasses send their page event first, then call this to close the period.
     */
    open fun reportStayDuration() {
        // Zero marks that no period is open, so the next onUserVisible records a fresh start time.
        enterTime = 0L
    }
}
