/*
 * Carries a version-update response: a nullable existence flag and a nullable list of
 * UpdateVersionInfo entries, both defaulting to null.
 */
package com.jalmezo.mexico.model

data class AppVersionUpdateResp(
    var appVersionExist: Boolean? = null,
    var results: List<UpdateVersionInfo>? = null
)
