/*
 * Forwards the action-page name to the home fragment's handleActionPage and ignores the map that
 * comes with it.
 */
package com.jalmezo.mexico.money

/**
 * Event Action操作
 */
internal class OneLinkEventHandler(private val fragment: BaseHomeFragment<*>) : (String, Map<String, Any>?) -> Unit {
    override fun invoke(actionPage: String, t: Map<String, Any>?) {
        fragment.handleActionPage(actionPage)
    }
}
