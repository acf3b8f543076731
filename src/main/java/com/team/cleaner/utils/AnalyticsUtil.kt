/*
 * Wraps Firebase Analytics event logging. Each function builds its parameter bundle and sends one
 * event through the instance chosen by analytics.
 */
package com.team.cleaner.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.app.App

/**
 * Event logging. A null instance falls back to the application's instance.
 */
object AnalyticsUtil {

    @JvmStatic
    fun logEvent(fa: FirebaseAnalytics?, name: String) {
        // A null bundle logs the event name with no parameters.
        analytics(fa).logEvent(name, null)
    }

    /**
     * Whether the interstitial ad was loaded for this screen (Remote Config first_open_block_ad).
     */
    fun logEventPullShowScreened(fa: FirebaseAnalytics?, show: Boolean) {
        analytics(fa).logEvent("pull_show_screened", Bundle().apply {
            // Booleans are stored as the strings "true" or "false", not as numbers.
            putString("show", show.toString())
        })
    }

    /**
     * Result of the Remote Config fetch; params is the fetched values as JSON ("" on failure).
     */
    fun logEventPullRemoteConfig(fa: FirebaseAnalytics?, success: Boolean, params: String) {
        analytics(fa).logEvent("pull_remote_config", Bundle().apply {
            putString("success", success.toString())
            putString("params", params)
        })
    }

    /**
     * Whether the fetch activated new values.
     */
    fun logEventPullRemoteConfigUpdate(fa: FirebaseAnalytics?, updated: Boolean) {
        analytics(fa).logEvent("pull_remote_config_update", Bundle().apply {
            putString("updated", updated.toString())
        })
    }

    private fun analytics(fa: FirebaseAnalytics?): FirebaseAnalytics {
        // getInstance runs only when no instance is given, and its context comes from App rather
        // than from the caller.
        return fa ?: FirebaseAnalytics.getInstance(App.getContext())
    }
}
