/*
 * Empty no-argument callback; invoking it has no effect.
 */
package com.jalmezo.mexico.money

internal object AccountDeletingCallback : () -> Unit {
    override fun invoke() {
    }
}
