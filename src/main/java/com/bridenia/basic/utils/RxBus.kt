/*
 * Process-wide event bus: post pushes any object into one shared PublishSubject. Observers filter
 * it by class and get only events posted after they subscribe.
 */
package com.bridenia.basic.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

object RxBus {
    /**
     * Serialized, so concurrent post calls reach subscribers one at a time.
     */
    val bus: Subject<Any> by lazy { PublishSubject.create<Any>().toSerialized() }

    private val stickyEventMap: ConcurrentHashMap<Class<*>, Any> by lazy { ConcurrentHashMap() }

    fun <T> observeEvents(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun <T> register(eventType: Class<T>): Observable<T> = observeEvents(eventType)

    fun post(event: Any) {
        bus.onNext(event)
    }
}
