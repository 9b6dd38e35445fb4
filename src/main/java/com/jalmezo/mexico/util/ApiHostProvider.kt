/*
 * Reads the H5 host from EnvConfig on every call, with no caching.
 */
package com.jalmezo.mexico.util

import network.EnvConfig

/**
 * The backend host for H5 pages: the same host the API services use, without a trailing slash.
 */
object ApiHostProvider {
    @JvmStatic
    fun getBaseUrl(): String = EnvConfig.getHost()
}
