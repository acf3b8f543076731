/*
 * Holds app-wide settings: a mutable debug flag and API host, plus constant timeouts, a store link
 * and a fallback string.
 */
package com.team.cleaner.config

object Common {

    /**
     * debug开关
     */
    @JvmField
    var isDebug = false

    /**
     * 请求超时时间
     */
    const val TIME_OUT = 15 * 1000

    /**
     * Fifteen minutes, in milliseconds.
     */
    const val WAKE_TIME = 15 * 60 * 1000

    /**
     * 动态
     */
    @JvmField
    var API_HOST = "http://203.0.113.10:8610/"

    /**
     * 最新版本链接
     */
    const val DOWNLOAD_URL = "https://play.google.com/store/apps/details?id=com.team.cleaner"

    const val UNKNOWN="unknown"

}
