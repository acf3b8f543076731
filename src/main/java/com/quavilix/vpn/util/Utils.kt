/*
 * Carries integer messages between the UI and V2RayVpnService as broadcasts: the action picks the
 * receiving side and EXTRA_KEY carries the code.
 */
package com.quavilix.vpn.util

import android.content.Context
import android.content.Intent
import com.quavilix.vpn.VPNConfig

object Utils {

    /**
     * Asks the running V2RayVpnService to stop; it answers with MSG_STATE_STOP_SUCCESS. Nothing
     * happens when the service isn't running.
     */
    fun stopVService(context: Context) {
        sendMsg2Service(context, VPNConfig.MSG_STATE_STOP)
    }

    /**
     * Only a receiver registered by a live V2RayVpnService gets this, so a message sent while no
     * service runs is lost, not queued.
     */
    fun sendMsg2Service(context: Context, what: Int) {
        context.sendBroadcast(
            Intent(VPNConfig.BROADCAST_ACTION_SERVICE)
                .setPackage(VPNConfig.VPN_PACKAGE)
                .putExtra(VPNConfig.EXTRA_KEY, what)
        )
    }

    fun sendMsg2UI(context: Context, what: Int) {
        context.sendBroadcast(
            Intent(VPNConfig.BROADCAST_ACTION_ACTIVITY)
                .setPackage(VPNConfig.VPN_PACKAGE)
                .putExtra(VPNConfig.EXTRA_KEY, what)
        )
    }
}
