/*
 * Opens the delete-account screen through ARouter whenever it is invoked; the Boolean argument is
 * ignored.
 */
package com.jalmezo.mexico.my

import com.alibaba.android.arouter.launcher.ARouter

object DeleteAccountNavigation : (Boolean) -> Unit {
    override fun invoke(toDeleteAccount: Boolean) {
        ARouter.getInstance().build("/my/DeleteAccountActivity").navigation()
    }
}
