/*
 * Reports RAM and storage figures for display. RAM comes from ActivityManager through memoryInfo,
 * and storage from StatFs on the external or the data directory. Every call takes a fresh reading,
 * and nothing is cached between calls.
 */
package com.team.cleaner.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

/**
 * RAM, external (SD) storage and internal (data) storage sizes, all in bytes.
 */
object MemorySizeUtils {

    fun getRamTotalMemory(context: Context): Long {
        return memoryInfo(context).totalMem
    }

    fun getRamAvailMemory(context: Context): Long {
        return memoryInfo(context).availMem
    }

    /**
     * Total RAM as text, e.g. "3.86 GB".
     */
    fun getTotalMemoryText(context: Context): String {
        return Formatter.formatFileSize(context, getRamTotalMemory(context))
    }

    fun getSDTotalSize(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Blocks times block size gives bytes, e.g. 1,000,000 blocks of 4096 bytes is
        // 4,096,000,000; the Long getters keep such products from overflowing Int.
        return stat.blockCountLong * stat.blockSizeLong
    }

    fun getSDAvailableSize(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // availableBlocks counts only the blocks an app may use, which can be fewer than the free
        // blocks.
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    fun getTotalInternalMemorySize(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.blockCountLong * stat.blockSizeLong
    }

    fun getAvailableInternalMemorySize(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place.
        activityManager.getMemoryInfo(info)
        return info
    }
}
