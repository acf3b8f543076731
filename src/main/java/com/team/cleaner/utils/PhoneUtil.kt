/*
 * Gathers device facts for display. Brand, model and release come straight from Build, the CPU
 * name from reading /proc/cpuinfo with Build.HARDWARE as the fallback, and the screen size from
 * the display metrics.
 */
package com.team.cleaner.utils

import android.content.Context
import android.os.Build
import java.io.File

object PhoneUtil {

    fun getDeviceBrand(): String = Build.BRAND

    fun getDeviceModel(): String = Build.MODEL

    fun getDeviceAndroidVersion(): String = Build.VERSION.RELEASE

    /**
     * The "Hardware" (or "model name") line of /proc/cpuinfo, else Build.HARDWARE.
     */
    fun getCpuName(): String {
        try {
            val lines = File("/proc/cpuinfo").readLines()
            val line = lines.firstOrNull { it.startsWith("Hardware") }
                ?: lines.firstOrNull { it.startsWith("model name") }
            // Keeps the text after the first colon, trimmed, e.g. "Hardware : ABC" gives "ABC".
            val name = line?.substringAfter(":")?.trim()
            // A matching line with nothing after its colon counts as not found and falls through
            // to Build.HARDWARE.
            if (!name.isNullOrEmpty()) return name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Build.HARDWARE
    }

    /**
     * Screen resolution as "width x height" in pixels, e.g. "1080x2400".
     */
    fun getPixels(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }
}
