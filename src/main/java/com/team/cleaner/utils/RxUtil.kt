/*
 * Runs a blocking action on an IO thread and hands the observer only completion, or the action's
 * exception as an error, on the Android main thread.
 */
package com.team.cleaner.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {
    fun <T> toRs(observable: () -> Unit, observer: Observer<T>) {
        Observable.create<T> {
            observable()
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
