/*
 * Permission callback that ignores whether permissions were granted and which were denied, and
 * always resets the fragment's state.
 */
package com.jalmezo.mexico.money

internal class PermissionResultHandler(private val fragment: BaseHomeFragment<*>) : (Boolean, MutableList<String>) -> Unit {
    override fun invoke(allGranted: Boolean, deniedList: MutableList<String>) {
        fragment.resetState()
    }
}
