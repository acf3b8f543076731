/*
 * Adapts an RxJava Observer to three callbacks and drops every emitted item.
 */
package com.team.cleaner.listener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for work that emits nothing: completion is reported as onSuccess, an error as
 * onFailure with its message, and the subscription as onStart (so the caller can dispose it).
 */
abstract class ResultSubscriber<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        onStart(d)
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
        // Throwable.message may be null, so onFailure must accept null. onError and onComplete are
        // exclusive, so at most one of onFailure and onSuccess runs.
        onFailure(e.message)
    }

    override fun onComplete() {
        onSuccess()
    }

    abstract fun onSuccess()

    abstract fun onFailure(msg: String?)

    abstract fun onStart(d: Disposable?)
}
