/*
 * Passes a show flag on to ProjectBaseVM.toggleLoading, but only when an activity was supplied; a
 * null context makes the call do nothing.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseActivity

class LastOrderStatusResultHandler(private val context: BaseActivity?, private val vm: ProjectBaseVM) {
    fun onStatusResult(show: Boolean) {
        context?.let { vm.toggleLoading(it, show) }
    }
}
