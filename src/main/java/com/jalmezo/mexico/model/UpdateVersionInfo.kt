/*
 * Holds update details (log, mode, package, version and download link) plus two flags that default
 * to false.
 */
package com.jalmezo.mexico.model

data class UpdateVersionInfo(
    var updateLog: String? = "",
    var updateMode: String? = "",
    var appPkg: String? = "",
    val version: String? = "",
    val downloadUrl: String? = "",
    val createOrderError: Boolean = false,
    val isDefault: Boolean = false
)
