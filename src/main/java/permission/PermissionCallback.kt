package permission

/**
 * Answers of a runtime permission request made through BaseLoanActivity.requestPermission.
 */
interface PermissionCallback {
    fun onGranted()

    /**
     * Denied, but the system may still ask again; does nothing unless overridden.
     */
    fun onDenied(deniedPermissions: MutableList<String>) {}

    /**
     * Denied with "don't ask again"; does nothing unless overridden.
     */
    fun onNeverAskAgain(permissions: MutableList<String>) {}
}
