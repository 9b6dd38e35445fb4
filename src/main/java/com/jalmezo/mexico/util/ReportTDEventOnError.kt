/*
 * Error callback accepting any Throwable; invoke ignores it.
 */
package com.jalmezo.mexico.util

object ReportTDEventOnError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {

    }
}
