/*
 * A double-checked lazy singleton. The volatile read skips the lock once the instance is built,
 * and the lock ensures the creator runs only once. The creator is then dropped so the values it
 * captured can be collected.
 */
package com.quavilix.vpn.util

/**
 * Base for a companion object that keeps one instance built from an argument (the first call's
 * argument wins).
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
