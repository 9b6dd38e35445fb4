/*
 * Passes each loading flag to vm.toggleLoading for the activity, but only when isShowDialog was
 * true at construction; otherwise every flag is dropped.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseActivity

internal class ConfigFetchedHandler(private val isShowDialog: Boolean,
                                    private val vm: ProjectBaseVM,
                                    private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (isShowDialog) {
            vm.toggleLoading(activity, it)
        }
    }
}
