/*
 * Turns memory figures from MemorySizeUtils into a used share and writes it into whichever screen
 * binding is passed in. Both methods compute used = total − available and divide with BigDecimal
 * to get a two-decimal ratio, which they scale to a percentage. The binding's runtime type decides
 * which views are filled. calculateRam also stores the whole-number RAM share in
 * Constants.RAM_PERCENT, which the RAM notification text reads.
 */
package com.team.cleaner.utils

import android.app.Activity
import android.content.Context
import android.text.format.Formatter
import androidx.viewbinding.ViewBinding
import com.team.cleaner.databinding.ActivityPhoneStatusBinding
import com.team.cleaner.databinding.FragmentHomeBinding
import java.math.BigDecimal
import java.math.RoundingMode

object HomeUtil {

    /**
     * Returns used RAM as a percentage, or 0.0 when available memory reads 0, in which case no
     * view is touched. A null binding, or any binding type not matched below, still gets the
     * percentage back but no view updates.
     */
    fun calculateRam(mActivity: Activity, mBinding: ViewBinding? = null): Double {
        var ramPercent = 0.0
        val ramTotalMemory = MemorySizeUtils.getRamTotalMemory(mActivity)
        val ramAvailMemory = MemorySizeUtils.getRamAvailMemory(mActivity)
        if (ramAvailMemory != 0L) {
            val used = ramTotalMemory - ramAvailMemory
            // divide(divisor, roundingMode) keeps the dividend's scale, so setting scale 2 here
            // fixes the ratio at two decimals. For example, total 8000 and available 3000 give
            // 5000.00/8000 = 0.625, which rounds half-even to 0.62, so 62.0 is returned.
            val usedBig = BigDecimal.valueOf(used).setScale(2)
            val totalBig = BigDecimal.valueOf(ramTotalMemory)
            val usedRatio = usedBig.divide(totalBig, RoundingMode.HALF_EVEN)
            ramPercent = usedRatio.toDouble() * 100
            when (mBinding) {
                is FragmentHomeBinding -> {
                    mBinding.apply {
                        // These views and Constants.RAM_PERCENT all get the same ratio, and the
                        // text forms truncate it with toInt, so 0.62 shows as 62 and 62%.
                        tvRamPercent.text = (usedRatio.toDouble() * 100).toInt().toString()
                        shadowPhoneBooste.tvBoostSmall.text =
                            (usedRatio.toDouble() * 100).toInt().toString() + "%";
                        progressRam.setCurrentNum(usedRatio.toDouble() * 100)
                        Constants.RAM_PERCENT = (usedRatio.toDouble() * 100).toInt()
                    }

                }

                is ActivityPhoneStatusBinding -> {
                    mBinding.apply {
                        tvRamNum.text =
                            Formatter.formatFileSize(mActivity, used) + "/" + Formatter.formatFileSize(
                                mActivity,
                                ramTotalMemory
                            )
                        progressRam.setCurrentNum(usedRatio.toDouble() * 100)
                    }
                }
            }
        }

        return ramPercent
    }


    /**
     * Only a FragmentHomeBinding gets storage figures; for any other binding this method does
     * nothing.
     */
    fun calculateStorage(mActivity: Activity, mBinding: ViewBinding) {
        val sdTotalSize = MemorySizeUtils.getSDTotalSize()
        val sdAvailableSize = MemorySizeUtils.getSDAvailableSize()
        when (mBinding) {
            is FragmentHomeBinding -> {
                mBinding.apply {
                    tvStorageStatus.text = "Used  " + Formatter.formatFileSize(
                        mActivity, sdTotalSize - sdAvailableSize
                    ) + "/" + Formatter.formatFileSize(mActivity, sdTotalSize)
                    val totalBi = BigDecimal.valueOf(sdTotalSize)
                    // The used/total text is set before this check, so a zero total still shows
                    // sizes. The return exits the whole method, skipping the percent views and the
                    // division by zero. For example, 64 GB total with 16 GB free gives 0.75, which
                    // shows as 75.
                    if (totalBi == BigDecimal.ZERO) return
                    val totalUseBi = BigDecimal.valueOf(sdTotalSize - sdAvailableSize).setScale(2)
                    val usedRatio = totalUseBi.divide(totalBi, RoundingMode.HALF_EVEN)
                    tvStoragePercent.text = (usedRatio.toDouble() * 100).toInt().toString()
                    progressStorage.setCurrentNum(usedRatio.toDouble() * 100)
                }

            }

        }
    }
}
