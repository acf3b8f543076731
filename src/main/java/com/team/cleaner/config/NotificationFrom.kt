/*
 * Defines a source-only annotation that lets lint restrict an Int to the five notification source
 * codes declared in its companion, 1 through 5.
 */
package com.team.cleaner.config

import androidx.annotation.IntDef

@IntDef(
    NotificationFrom.BOOST,
    NotificationFrom.CPU,
    NotificationFrom.CLEAN,
    NotificationFrom.BATTERY,
    NotificationFrom.VPN
)
@Retention(AnnotationRetention.SOURCE)
annotation class NotificationFrom {
    companion object {
        const val BOOST = 1
        const val CPU = 2
        const val CLEAN = 3
        const val BATTERY = 4
        const val VPN = 5
    }
}
