// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served): one answer to a runtime
// permission request.
package com.tbruyelle.rxpermissions2

data class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)
