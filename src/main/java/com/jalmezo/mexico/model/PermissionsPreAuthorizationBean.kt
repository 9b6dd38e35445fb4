/*
 * Pairs a permission group's title with its list of permission strings.
 */
package com.jalmezo.mexico.model

data class PermissionsPreAuthorizationBean(
    var permissionTitle: String,
    var permissions: List<String>
)
