/*
 * Acts as a no-argument function that asks EnvConfig for an AntiFraudApi service on every call.
 */
package com.jalmezo.mexico.util

import app.api.AntiFraudApi
import network.EnvConfig

object ReportDataServiceProvider : () -> AntiFraudApi {
    override fun invoke(): AntiFraudApi {
        return EnvConfig.getService(AntiFraudApi::class.java)
    }
}
