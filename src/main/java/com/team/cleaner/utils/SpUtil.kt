/*
 * Wraps one private SharedPreferences file with typed getters and setters, and decides whether
 * each of four badges is due again. Setters apply asynchronously. Getters fall back to zero, empty
 * or a caller default when nothing is stored. The badge properties read timestamps stored under
 * the matching Constants keys.
 */
package com.team.cleaner.utils

import android.content.Context
import android.content.SharedPreferences

import com.team.cleaner.app.App

object SpUtil {

    //是否需要显示手机加速
    val isShowPhoneBoost: Boolean
        get() = if (getLong(Constants.SHOW_TIME_BOOST) == 0L) {
            // A missing timestamp reads as 0, so a badge that was never recorded shows. Otherwise
            // it shows once more than 900000 ms (15 minutes) have passed. For example, a stored
            // value of 1,000,000 and a current time of 1,950,000 differ by 950,000, so the result
            // is true.
            true
        } else System.currentTimeMillis() - getLong(Constants.SHOW_TIME_BOOST) > 900000L
    //是否需要显示电池清理
    val isShowBatteryDot: Boolean
        get() = if (getLong(Constants.SHOW_TIME_BATTERY) == 0L) {
            true
        } else System.currentTimeMillis() - getLong(Constants.SHOW_TIME_BATTERY) > 900000L
    //是否需要显示CPU降温
    val isShowCpuDot: Boolean
        get() = if (getLong(Constants.SHOW_TIME_CPU) == 0L) {
            true
        } else System.currentTimeMillis() - getLong(Constants.SHOW_TIME_CPU) > 900000L
    //是否需要显示VPN
    val isShowVPNDot: Boolean
        get() = if (getLong(Constants.SHOW_TIME_VPN) == 0L) {
            true
        } else System.currentTimeMillis() - getLong(Constants.SHOW_TIME_VPN) > 900000L

    fun putStr(key: String, value: String) {
        getSp()?.edit()?.putString(key, value)?.apply()
    }

    fun getStr(key: String): String {
        return getSp()?.getString(key, "") ?: ""
    }

    /**
     * Stores the raw timestamp under SAVE_DAYS, not a day count. getProtectDays returns 0 when it
     * is unset.
     */
    fun saveProtectDays(timeStamp: Long){
        getSp()?.edit()?.putLong(Constants.SAVE_DAYS, timeStamp)?.apply()
    }

    fun getProtectDays() : Long{
        return getSp()?.getLong(Constants.SAVE_DAYS, 0L) ?: 0L
    }

    fun putInt(key: String, value: Int) {
        getSp()?.edit()?.putInt(key, value)?.apply()
    }

    fun getInt(key: String): Int {
        return getSp()?.getInt(key, 0) ?: 0
    }

    fun putLong(key: String, value: Long) {
        getSp()?.edit()?.putLong(key, value)?.apply()
    }

    fun getLong(key: String): Long {
        return getSp()?.getLong(key, 0) ?: 0
    }

    fun putBoolean(key: String, value: Boolean) {
        getSp()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getSp()?.getBoolean(key, defValue) ?: defValue
    }

    private fun getSp(): SharedPreferences? {
        // Looked up on every call through the application instance. The file name is fixed, so all
        // keys share one namespace.
        return App.instance.getSharedPreferences("_sp_", Context.MODE_PRIVATE)
    }
}
