/*
 * When a product check passes with the action "add_bank_action", it opens AddBankActivity with
 * status "1". Any other action, or a failed check, does nothing.
 */
package com.jalmezo.mexico.money

import com.alibaba.android.arouter.launcher.ARouter

internal object ProductCheckActionHandler : (Boolean, String) -> Unit {
    override fun invoke(passed: Boolean, action: String) {
        if (passed) {
            when (action) {
                "add_bank_action" -> ARouter.getInstance().build(
                    "/money/AddBankActivity").withString("status", "1").navigation()
            }
        }
    }
}
