/*
 * After detachView, subclasses see mView as null and must check it before use.
 */
package com.team.cleaner.base

/**
 * Holds the view it serves until detachView drops it.
 */
open class BasePresenter<V : BaseView>(view: V) {

    protected var mView: V? = view

    fun detachView() {
        mView = null
    }
}
