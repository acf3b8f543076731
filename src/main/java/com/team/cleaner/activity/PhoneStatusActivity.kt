/*
 * Shows a device summary screen: brand and model, CPU, RAM, storage, screen resolution, Android
 * version and battery temperature, plus RAM and storage usage bars. Everything is read once in
 * initData, which then calls HomeUtil.calculateRam, initMemory and showPhoneInfo in turn. The
 * arrow button collapses or expands the details group, and its selected flag records whether that
 * group is currently shown.
 */
package com.team.cleaner.activity

import android.annotation.SuppressLint
import android.text.format.Formatter
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.BatteryModel
import com.team.cleaner.databinding.ActivityPhoneStatusBinding
import com.team.cleaner.gone
import com.team.cleaner.visible
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.GsonUtil
import com.team.cleaner.utils.HomeUtil
import com.team.cleaner.utils.MemorySizeUtils
import com.team.cleaner.utils.PhoneUtil
import com.team.cleaner.utils.RotateUtils
import com.team.cleaner.utils.battery.BatteryInfo
import com.team.cleaner.utils.log.LogUtils
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("SetTextI18n", "CheckResult")
class PhoneStatusActivity : BaseActivity<BasePresenter<BaseView>, ActivityPhoneStatusBinding>() {
    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityPhoneStatusBinding {
        return ActivityPhoneStatusBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initViewClick(mBinding.ivBack, mBinding.ivHide)
        AdLoadUtil.showAdMiddle(mActivity, mBinding.adView)
        mBinding.tvPhoneBrand.text = PhoneUtil.getDeviceBrand() + " " + PhoneUtil.getDeviceModel()
        mBinding.tvCpuName.text = PhoneUtil.getCpuName()
        mBinding.tvRamName.text = MemorySizeUtils.getTotalMemoryText(this)
        mBinding.tvStorageName.text = "Internal " + Formatter.formatFileSize(this, MemorySizeUtils.getSDTotalSize())
        mBinding.tvResolutionName.text = PhoneUtil.getPixels(this)
        mBinding.tvAndroidName.text = PhoneUtil.getDeviceAndroidVersion()
        // Battery info goes through JSON so it can be parsed as a BatteryModel, which is walked as
        // a sequence of first/second pairs.
        val json = GsonUtil.gsonString(BatteryInfo.getBatteryInfo(this))
        LogUtils.e("1111111$json")
        val model: BatteryModel = GsonUtil.gsonToBean(json, BatteryModel::class.java)
        for (itemModel in model) {
            if (itemModel.first == "Temperature") {
                mBinding.tvTemperatureNum.text = "Battery:" + itemModel.second
                val list = itemModel.second.split(" ")
                mBinding.progressTemperature.setCurrentNum(list[0].toDouble())
            }
        }
        HomeUtil.calculateRam(mActivity, mBinding)
        initMemory()
        showPhoneInfo()
    }

    /**
     * Marks the arrow as selected because the details group starts out visible, so the first tap
     * hides it.
     */
    private fun showPhoneInfo() {
        mBinding.ivHide.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_hide -> {
                // Selected means the group is shown, so a tap hides it, and the flag is flipped
                // afterwards to match the new state.
                if (mBinding.ivHide.isSelected) {
                    mBinding.groupPhoneInfo.gone()
                } else {
                    mBinding.groupPhoneInfo.visible()
                }
                RotateUtils.rotateArrow(mBinding.ivHide, !mBinding.ivHide.isSelected)
                mBinding.ivHide.isSelected = !mBinding.ivHide.isSelected
            }
        }
    }

    /**
     * Used storage is the total minus the available internal memory, and the bar gets that share
     * as a percentage.
     */
    private fun initMemory() {
        val totalSize = MemorySizeUtils.getTotalInternalMemorySize()
        val size = totalSize - MemorySizeUtils.getAvailableInternalMemorySize()
        val b1 = BigDecimal.valueOf(size)
        val b2 = BigDecimal.valueOf(totalSize)
        // Giving the dividend scale 2 makes divide round the quotient to two decimals, so for
        // example 30 of 64 units gives 0.47 and the bar shows 47; a total of zero makes divide
        // throw.
        val b3 = b1.setScale(2)
        val number: Number = b3.divide(b2, RoundingMode.HALF_EVEN)
        mBinding.progressStorage.setCurrentNum(number.toDouble() * 100)
        mBinding.tvStorageNum.text = "Internal:" + Formatter.formatFileSize(mActivity, size) + "/" +
                Formatter.formatFileSize(mActivity, totalSize)
    }
}
