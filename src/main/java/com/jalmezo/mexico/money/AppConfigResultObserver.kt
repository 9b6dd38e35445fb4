/*
 * Observer that ignores its Boolean argument, null included, and only logs a fixed success
 * message.
 */
package com.jalmezo.mexico.money

import logging.Logger

internal object AppConfigResultObserver : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        Logger.log("BaseHomeFragment", "appConfigResult success")
    }
}
