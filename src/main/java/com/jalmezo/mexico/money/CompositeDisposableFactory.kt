/*
 * Factory that returns a new, empty RxJava CompositeDisposable on every call.
 */
package com.jalmezo.mexico.money

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }
}
