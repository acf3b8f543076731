/*
 * Fills a battery detail screen from two sources: BatteryInfo results, converted into BatteryModel
 * entries and matched by label, and BatteryManager properties used to estimate the remaining run
 * time. initData shows an ad, fills the labelled fields, then calls getBatteryRemainingMinutes,
 * which also writes the current-capacity text as a side effect. The app count shown is random. The
 * back button closes the screen, and the optimize button opens the battery animation through
 * Utils.
 */
package com.team.cleaner.activity

import android.content.Context
import android.os.BatteryManager
import android.util.Log
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.BatteryModel
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.databinding.ActivityBatteryStatusBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.GsonUtil
import com.team.cleaner.utils.Utils
import com.team.cleaner.utils.battery.BatteryInfo
import com.team.cleaner.utils.log.LogUtils
import kotlin.random.Random

class BatteryStatusActivity :
    BaseActivity<BasePresenter<BaseView>, ActivityBatteryStatusBinding>() {
    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter<BaseView>(this)
    }

    override fun getViewBinding(): ActivityBatteryStatusBinding {
        return ActivityBatteryStatusBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Both views are handled by the ids checked in onClick below.
        initViewClick(
            mBinding.ivBack,
            mBinding.tvPhonestatusOptimtzed

        )
        AdLoadUtil.showAdMiddle(mActivity,mBinding.adView)
        val batteryInfo = BatteryInfo.getBatteryInfo(this)
        LogUtils.e("1111111" + GsonUtil.gsonString(batteryInfo))
        // The BatteryInfo result is serialised to JSON and parsed back as BatteryModel, so its
        // entries can be read as first (label) and second (value).
        val models = GsonUtil.gsonToBean(GsonUtil.gsonString(batteryInfo), BatteryModel::class.java)
        models.forEach {
            // Labels are matched exactly and case-sensitively ("technology" is lowercase). Entries
            // with any other label are skipped.
            when (it.first) {
                "Health" -> {
                    mBinding.tvHealthyStatus.text = it.second
                }
                "Voltage" -> {
                    mBinding.tvVoltageNum.text = it.second
                }
                "technology" -> {
                    mBinding.tvBatteryTypeName.text = it.second
                }
                "Level" -> {
                    mBinding.tvBatteryPercent.text =
                        it.second.split(" ")[0].toDouble().toInt().toString() + "%"
                    mBinding.progressBatteryTime.currentNum =
                        it.second.split(" ")[0].toDouble()
                }
                "Power profile" -> {
                    mBinding.tvTotalCapacityNum.text = it.second
                }
                "Temperature" -> {
                    mBinding.tvTemperatureNum.text = it.second
                }
            }
        }
        val remainingMinutes = getBatteryRemainingMinutes()

        // For example, 135 minutes gives 2 hours and 15 minutes, shown as "2h15m remaining". 45
        // minutes shows "45m remaining", and a zero current shows "0m remaining".
        val hours = remainingMinutes / 60
        val minute = remainingMinutes % 60
        if (hours > 0) {
            mBinding.tvRemainTime.text = hours.toString() + "h" + minute + "m remaining"
        } else
            mBinding.tvRemainTime.text = minute.toString() + "m remaining"

        // nextInt(1, 8) excludes the upper bound, so the count is 1 to 7.
        mBinding.tvAppNum.text = "${Random.nextInt(1,8)} Apps "
    }


    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.iv_back -> { finish() }
            R.id.tv_phonestatus_optimtzed -> {
                Utils.intentToAnimateActivity(NotificationFrom.BATTERY)
            }
        }
    }


    /**
     * 获取电池相关信息
     */
    private fun getBatteryRemainingMinutes(): Int {
        // Of the properties read here, only the charge counter and the instantaneous current
        // affect the returned value. The others are only logged, or not used.
        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // 剩余电量百分比
        val batteryCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // 当前剩余容量(μAh)
        val batteryChargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // 当前剩余能量(nWH)
        val batteryEnergyCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER).toLong()
        // 瞬时电流(μA)
        val batteryCurrentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        // 平均电流(μA)
        val batteryCurrentAverage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
        // 充电状态
        val batteryStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        Log.e(TAG, "剩余电量百分比 batteryCapacity: $batteryCapacity")
        Log.e(TAG, "当前剩余容量(mAH) batteryChargeCounter: $batteryChargeCounter")
        Log.e(TAG, "当前剩余能量(nWH) batteryEnergyCounter: $batteryEnergyCounter")
        Log.e(TAG, "瞬时电流(mA)  batteryCurrentNow: $batteryCurrentNow")
        Log.e(TAG, "平均电流(mA)  batteryCurrentAverage: $batteryCurrentAverage")
        //显示当前剩余容量(mAH)
        mBinding.tvCurrentCapacityNum.text = (batteryChargeCounter / 1000).toDouble().toString() + " mAH"
        // The sign of the current depends on the charge direction, so its absolute value is used.
        // For example, 3,000,000 μAh × 60 / 500,000 μA = 360 minutes. A zero current
        // gives 0 minutes.
        val remainingMinutes: Long = if (Math.abs(batteryCurrentNow) != 0) batteryChargeCounter * 60L / Math.abs(batteryCurrentNow) else 0
        // The product is computed as Long because 60L promotes the Int counter, and the quotient
        // is narrowed back to Int here.
        return remainingMinutes.toInt()
    }
}
