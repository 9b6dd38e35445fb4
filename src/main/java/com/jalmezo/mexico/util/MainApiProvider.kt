/*
 * Supplier returning the MainApi service built by EnvConfig each time it is invoked.
 */
package com.jalmezo.mexico.util

import app.api.MainApi
import network.EnvConfig

internal object MainApiProvider : () -> MainApi {
    override fun invoke() = EnvConfig.create(MainApi::class.java)
}
