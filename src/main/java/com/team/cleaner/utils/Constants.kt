/*
 * Holds SharedPreferences keys, the ad cache lifetime and mutable in-memory state shared across
 * screens. The vars live only in this process and return to their defaults when it restarts.
 */
package com.team.cleaner.utils

import com.team.cleaner.bean.AdCacheBean
import com.team.cleaner.bean.InterstitialAdCacheBean

object Constants {

    // SharedPreferences keys (SpUtil)
    const val DB_MD5 = "db_md5"
    const val DB_VERSION = "db_version"
    const val FIRST_USE_APP = "first_use_app"
    const val IS_AUTHORIZATION = "is_authorization"
    const val LAST_SCAN_TIME = "last_scan_time"
    const val SAVE_DAYS = "save_days"
    const val CLEAR_SIZE = "clear_size"
    const val SHOW_TIME_BOOST = "show_time_boost"
    const val SHOW_TIME_BATTERY = "show_time_battery"
    const val SHOW_TIME_CPU = "show_time_cpu"
    const val SHOW_TIME_VPN = "show_time_vpn"

    /**
     * How long (ms) a cached interstitial ad may still be shown: one hour.
     */
    const val VALIDITY_INITIALIZATION_AD = 60 * 60 * 1000L

    /**
     * Used RAM in percent, last computed on the home screen.
     */
    var RAM_PERCENT = 0

    /**
     * Starts false on every process start and is not saved to preferences.
     */
    var VpnRunning = false

    /**
     * Both ad caches start null and hold whatever other code last assigned.
     */
    var cacheBean: AdCacheBean? = null
    var interstitialAdCacheBean: InterstitialAdCacheBean? = null

    // Remote Config values; the defaults match SplashActivity's Remote Config defaults.
    var isBlockAd = false
    /**
     * Doubles, so fractional rates can be stored here.
     */
    var nativeClickRate = 1.0
    var screenClickRate = 1.0
    var clickScreenHide = true
}
