/*
 * Schedules callbacks on the Android main thread through RxJava: timer fires once after a delay,
 * and interval repeats. Both record their newest subscription in the shared mDisposable, so cancel
 * stops only the most recently started one. Starting another does not stop an earlier one, and an
 * interval keeps running until it is cancelled.
 */
package com.team.cleaner.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object RxTimerUtil {

    /**
     * Holds only the newest subscription; each call to timer or interval overwrites it.
     */
    private var mDisposable: Disposable? = null


    /**
     * milliSeconds后执行
     */
    fun timer(milliSeconds: Long, rxAction: RxAction?) {
        // Observable.timer emits a single 0L, so action receives 0; onComplete then calls finish
        // and disposes this subscription.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                // A timer ends only its own subscription; mDisposable may be a newer one by then.
                private lateinit var disposable: Disposable

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    this@RxTimerUtil.mDisposable = d
                }

                override fun onNext(number: Long) {
                    if (null != rxAction) rxAction.action(number)
                }

                override fun onError(e: Throwable) {
                    disposable.dispose()
                }

                override fun onComplete() {
                    if (null != rxAction) rxAction.finish()
                    disposable.dispose()
                }
            })
    }

    /**
     * 每隔period毫秒执行
     */
    fun interval(period: Long, rxAction: RxAction?) {
        // Emits 1, 2, 3 and so on, starting immediately (initial delay 0) and then every period
        // milliseconds, up to Int.MAX_VALUE values. Errors and completion are ignored.
        Observable.intervalRange(
            1, Int.MAX_VALUE.toLong(),
            0, period, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(number: Long) {
                    if (null != rxAction) rxAction.action(number)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 取消订阅
     */
    fun cancel() {
        if (null != mDisposable) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    interface RxAction {
        fun action(number: Long)
        /**
         * Default no-op; only timer calls it, after its single action.
         */
        fun finish() {}
    }


}
