/*
 * Observer that ignores the received profile and only logs a fixed success message.
 */
package com.jalmezo.mexico.money

import logging.Logger
import com.jalmezo.mexico.model.CustomerProfile

internal object UserInfoObserver : (CustomerProfile) -> Unit {
    override fun invoke(it: CustomerProfile) {
        Logger.log("BaseHomeFragment", "query user info success....")
    }
}
