/*
 * Holds a measured delay in milliseconds and formats it for display, returning blank when it is
 * zero.
 */
package com.quavilix.vpn.dto

data class ServerAffiliationInfo(
    var testDelayMillis: Long = 0
) {

    fun getTestDelayString(): String {
        if (testDelayMillis == 0L) {
            return ""
        }
        return "${testDelayMillis}ms"
    }

}
