package com.team.cleaner.base

/**
 * Server reply wrapper: code 200 means success (see BaseObserver), apiMsg carries the message.
 */
class BaseDataModel<T>(
    val code: Int = 0,
    val apiMsg: String? = null
)
