package permission

/**
 * Told by AddBankPageDispose once every permission it was given is granted; nextStep is the flag
 * the last judgePermissions call was made with.
 */
interface PermissionPageListener {
    fun onResult(nextStep: Boolean)
}
