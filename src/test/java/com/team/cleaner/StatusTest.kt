/*
 * Checks the Phone Status and Battery Status screens, each opened as a user opens it, through its
 * row on the main screen's Tools tab. The helpers fake the device first: storage through
 * ShadowStatFs, memory through the ActivityManager shadow, a sticky battery broadcast,
 * BatteryManager properties and Build fields. They then build the screen from the intent the row
 * starts, so every fake must be set before that build. Expected sizes go through
 * Formatter.formatFileSize on the same context, so they match its units and locale.
 */
package com.team.cleaner

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.BatteryStatusActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.PhoneStatusActivity
import com.team.cleaner.adapter.ToolsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.TimeUnit

/**
 * Opens Main, switches to the Tools tab and taps the row with this text; returns the intent it starts.
 * Registers the primary storage volume a device always has (Main's home tab asks for it).
 */
fun toolsRowIntent(desc: String): Intent {
    ShadowEnvironment.addExternalDir("emulated/0")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.mBinding.tvNavTools.performClick()
    idleMain()
    // Drains what MainActivity started during setup, so the intent returned below is the row's
    // own.
    while (nextStarted() != null) Unit
    val list = main.findViewById<RecyclerView>(R.id.recycle_tools)
    // A RecyclerView binds only the rows that fit, so each position is scrolled to and laid out in
    // a 480x800 box before its holder is fetched; an unbound row gives null and is skipped.
    for (pos in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(pos)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val holder = list.findViewHolderForAdapterPosition(pos)
        // Rows of other view types, and rows with other text, are passed over.
        if (holder is ToolsAdapter.ContentViewHolder && holder.viewBinding.tvPhoneInfo.text == desc) {
            holder.itemView.performClick()
            return nextStarted()!!
        }
    }
    throw AssertionError("no Tools row $desc")
}

@RunWith(RobolectricTestRunner::class)
class StatusTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sent sticky, so a screen that registers for ACTION_BATTERY_CHANGED later still receives it;
     * the expected texts show the temperature in tenths of a degree, 305 as 30.5 °C, and 4200 mV
     * as 4.2 V.
     */
    private fun battery(level: Int = 85, temperature: Int = 305) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
    )

    /**
     * Values are in µAh and µA: the expected texts trace 3_125_000 to 3125.0 mAH and, over the
     * 1500 mA magnitude of -1_500_000, to 2.08 h, shown as 2h5m.
     */
    private fun batteryManager(chargeMicroAh: Int, currentMicroA: Int) {
        val manager = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, chargeMicroAh)
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, currentMicroA)
    }

    private fun phoneStatus(): PhoneStatusActivity {
        // Storage figures are expected from the data directory: 1000 blocks of 4096 bytes with 700
        // available leaves 300 used, which is 30%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 700, 700)
        // 4 GB total with 1 GB available gives 3 GB used, which is 75%.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 1_000_000_000 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        battery()
        ShadowBuild.setBrand("Acme")
        ShadowBuild.setModel("X1")
        ShadowBuild.setVersionRelease("15")
        return Robolectric.buildActivity(PhoneStatusActivity::class.java, toolsRowIntent("Phone Status")).setup().get()
    }

    @Test
    fun phoneStatusShowsTheDeviceFigures() {
        val status = phoneStatus()
        val b = status.mBinding
        fun size(bytes: Long) = Formatter.formatFileSize(status, bytes)
        assertEquals("Acme X1", b.tvPhoneBrand.text.toString())
        assertEquals("15", b.tvAndroidName.text.toString())
        val metrics = status.resources.displayMetrics
        assertEquals("${metrics.widthPixels}x${metrics.heightPixels}", b.tvResolutionName.text.toString())
        assertEquals(size(4_000_000_000), b.tvRamName.text.toString())
        assertEquals("Internal " + size(1000L * 4096), b.tvStorageName.text.toString())
        assertEquals(size(3_000_000_000) + "/" + size(4_000_000_000), b.tvRamNum.text.toString())
        assertEquals(75.0, b.progressRam.currentNum, 0.001)
        assertEquals("Internal:" + size(300L * 4096) + "/" + size(1000L * 4096), b.tvStorageNum.text.toString())
        assertEquals(30.0, b.progressStorage.currentNum, 0.001)
        assertEquals("Battery:30.5 °C", b.tvTemperatureNum.text.toString())
        assertEquals(30.5, b.progressTemperature.currentNum, 0.001)
    }

    @Test
    fun infoGroupHidesAndShowsWithItsArrow() {
        val b = phoneStatus().mBinding
        b.ivHide.performClick()
        // The toggle animates, so 500 ms of fake time pass before the final visibility and arrow
        // rotation are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, b.groupPhoneInfo.visibility)
        assertEquals(180f, b.ivHide.rotation, 0.01f)
        b.ivHide.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, b.groupPhoneInfo.visibility)
        assertEquals(0f, b.ivHide.rotation, 0.01f)
    }

    private fun batteryStatus() =
        Robolectric.buildActivity(BatteryStatusActivity::class.java, toolsRowIntent("Battery Status")).setup().get()

    @Test
    fun batteryStatusShowsTheBatteryFiguresAndOptimizeOpensTheSaver() {
        battery()
        batteryManager(3_125_000, -1_500_000)
        val status = batteryStatus()
        val b = status.mBinding
        assertEquals("Good", b.tvHealthyStatus.text.toString())
        assertEquals("4.2 V", b.tvVoltageNum.text.toString())
        assertEquals("Li-ion", b.tvBatteryTypeName.text.toString())
        assertEquals("85%", b.tvBatteryPercent.text.toString())
        assertEquals(85.0, b.progressBatteryTime.currentNum, 0.001)
        assertEquals("30.5 °C", b.tvTemperatureNum.text.toString())
        // Only the format is checked, since the test doesn't fix the figure behind it.
        assertTrue(Regex("\\d+\\.\\d+ mAh").matches(b.tvTotalCapacityNum.text))
        assertEquals("3125.0 mAH", b.tvCurrentCapacityNum.text.toString())
        assertEquals("2h5m remaining", b.tvRemainTime.text.toString())

        b.tvPhonestatusOptimtzed.performClick()
        val saver = nextStarted()!!
        assertEquals(AnimateCleanActivity::class.java.name, saver.component?.className)
        assertEquals(4, saver.getIntExtra("where", 0))
    }

    @Test
    fun remainingTimeUnderAnHourAndWithoutCurrent() {
        battery()
        batteryManager(375_000, 500_000)
        // 375_000 µAh over 500_000 µA is 0.75 h, which is 45m.
        assertEquals("45m remaining", batteryStatus().mBinding.tvRemainTime.text.toString())
        batteryManager(375_000, 0)
        // batteryStatus builds Main and the screen anew, so this screen reads the new zero current
        // and is expected to show 0m.
        assertEquals("0m remaining", batteryStatus().mBinding.tvRemainTime.text.toString())
    }
}
