/*
 * Guards the start of the VPN service: it starts V2RayVpnService only when a server config is
 * stored, and otherwise reports the failed start to the UI itself.
 */
package com.quavilix.vpn.service

import android.content.Context
import android.content.Intent
import android.util.Log
import com.quavilix.vpn.VPNConfig
import com.quavilix.vpn.util.Utils
import com.quavilix.vpn.util.VPNConfigManager

object V2RayServiceManager {

    /**
     * Starts V2RayVpnService with the config stored by VPNConfigManager.importRemoteConfig. Without
     * a stored config nothing is started and MSG_STATE_START_FAILURE is broadcast at once. May be
     * called from any thread; the VPN consent must already be granted (VpnService.prepare == null).
     */
    fun startV2Ray(context: Context) {
        if (VPNConfigManager.getStoredConfig() == null) {
            Log.e("V2RayServiceManager", "no server config stored")
            Utils.sendMsg2UI(context, VPNConfig.MSG_STATE_START_FAILURE)
            return
        }
        // Every call reaches onStartCommand; a service whose core already runs answers
        // MSG_STATE_START_SUCCESS without restarting it.
        context.startService(Intent(context.applicationContext, V2RayVpnService::class.java))
    }
}
