package permission

/**
 * Answers of a runtime permission request made through BaseLoanActivity.requestPermission.
 */
interface PermissionCallback {
    fun onGranted()

    fun onDenied(deniedPermissions: MutableList<String>)

    fun onNeverAskAgain(permissions: MutableList<String>)
}
