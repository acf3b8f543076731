/*
 * Ties a battery-change subscription to this object: the receiver registers during construction
 * and stays registered until unregister.
 */
package com.team.cleaner.utils.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Delivers each ACTION_BATTERY_CHANGED broadcast to onChange until unregister is called.
 */
class BatteryListener(private val context: Context, private val onChange: (Intent) -> Unit) {

    /**
     * Nullable so that a second unregister finds null and does nothing, since unregistering a
     * receiver twice would throw.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onChange(intent)
        }
    }.also {
        // For this sticky action, registering also delivers the current battery state to onChange
        // at once.
        context.registerReceiver(it, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun unregister() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
