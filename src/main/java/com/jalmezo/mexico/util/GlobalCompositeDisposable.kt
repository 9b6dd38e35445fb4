/*
 * Holds one app-wide, lazily created composite of Rx subscriptions; clearing disposes its members
 * but leaves the composite usable for new ones.
 */
package com.jalmezo.mexico.util

import io.reactivex.disposables.CompositeDisposable

/**
 * Description: 全局统一管理Disposible
 */
object GlobalCompositeDisposable {
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun clear2() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
