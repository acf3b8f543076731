/*
 * Builds a one-shot battery report. It reads the last sticky battery broadcast without subscribing
 * and turns its raw integers into human units through DecimalUtils. It maps the health code to a
 * word and adds the design capacity, read by reflection. The list order is the display order, and
 * each value is already a string with its unit.
 */
package com.team.cleaner.utils.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryInfo {

    /**
     * Battery facts from the sticky ACTION_BATTERY_CHANGED broadcast as (label, value) pairs, which
     * Gson writes as {"first":label,"second":value}. Values start with the number, e.g.
     * ("Level", "85.0 %"), ("Temperature", "30.5 °C"), ("Voltage", "4.2 V"),
     * ("Power profile", "4000.0 mAh"). Without a sticky broadcast the numbers read 0.
     */
    fun getBatteryInfo(context: Context): List<Pair<String, String>> {
        // A null receiver subscribes to nothing; the call only returns the sticky broadcast's last
        // Intent, or null when there is none, which the fallbacks below cover.
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val health = intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
            ?: BatteryManager.BATTERY_HEALTH_UNKNOWN
        val voltage = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
        val technology = intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "Unknown"
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
        // The scale fallback of 100 leaves the level read as a plain percent.
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0

        // Level 170 on scale 200 gives 170 * 100 / 200 = 85.0; a scale of 0 or less uses the level
        // unchanged rather than dividing by it.
        val percent = if (scale > 0) DecimalUtils.divide(level * 100.0, scale.toDouble()) else level.toDouble()
        // Voltage arrives in millivolts, so 4200 reads "4.2 V"; 305 tenths of a degree reads "30.5
        // °C".
        return listOf(
            "Health" to healthName(health),
            "Voltage" to "${DecimalUtils.divide(voltage.toDouble(), 1000.0)} V",
            "technology" to technology,
            "Level" to "$percent %",
            "Power profile" to "${getBatteryCapacity(context)} mAh",
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius.
            "Temperature" to "${DecimalUtils.divide(temperature.toDouble(), 10.0)} °C"
        )
    }

    /**
     * Codes not listed here, BATTERY_HEALTH_UNKNOWN among them, read as Unknown.
     */
    private fun healthName(health: Int): String {
        return when (health) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            else -> "Unknown"
        }
    }

    /**
     * Design capacity in mAh from the hidden com.android.internal.os.PowerProfile; 0 when it cannot
     * be read.
     */
    private fun getBatteryCapacity(context: Context): Double {
        return try {
            val cls = Class.forName("com.android.internal.os.PowerProfile")
            val profile = cls.getConstructor(Context::class.java).newInstance(context)
            cls.getMethod("getBatteryCapacity").invoke(profile) as Double
        } catch (e: Throwable) {
            0.0
        }
    }
}
