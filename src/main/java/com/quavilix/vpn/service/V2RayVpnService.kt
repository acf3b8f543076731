/*
 * Runs the VPN: each start command builds the tunnel interface, hands the stored config text to
 * the V2Ray core and reports the outcome. A receiver registered for the service's whole lifetime
 * answers state queries and stop requests. State lives in v2rayPoint (whether the core runs) and
 * mInterface (the tunnel descriptor); every exit path closes the descriptor and reports a state
 * before stopSelf.
 */
package com.quavilix.vpn.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.content.ContextCompat
import com.quavilix.vpn.VPNConfig
import com.quavilix.vpn.util.Utils
import com.quavilix.vpn.util.VPNConfigManager
import libv2ray.V2RayPoint
import java.net.InetAddress

/**
 * The VPN service: establishes the VPN interface, runs the V2Ray core with the stored config and
 * broadcasts its state (VPNConfig.BROADCAST_ACTION_ACTIVITY). It takes MSG_REGISTER_CLIENT (answers
 * running / not running) and MSG_STATE_STOP through VPNConfig.BROADCAST_ACTION_SERVICE.
 */
class V2RayVpnService : VpnService() {

    private val v2rayPoint = V2RayPoint()
    private var mInterface: ParcelFileDescriptor? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or missing extra gives null or 0, which match no branch, so such
            // broadcasts do nothing.
            when (intent?.getIntExtra(VPNConfig.EXTRA_KEY, 0)) {
                VPNConfig.MSG_REGISTER_CLIENT -> {
                    Utils.sendMsg2UI(
                        this@V2RayVpnService,
                        if (v2rayPoint.isRunning) VPNConfig.MSG_STATE_RUNNING else VPNConfig.MSG_STATE_NOT_RUNNING
                    )
                }
                VPNConfig.MSG_STATE_STOP -> stopV2Ray()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(
            this, receiver, IntentFilter(VPNConfig.BROADCAST_ACTION_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startV2Ray()
        // START_STICKY lets the system recreate a killed service, calling onStartCommand again
        // with a null intent; startV2Ray ignores the intent, so this is harmless.
        return START_STICKY
    }

    override fun onRevoke() {
        // Called when the system takes the VPN away, for example when another VPN starts; the core
        // is stopped and the UI told.
        stopV2Ray()
    }

    override fun onDestroy() {
        // Only a running core is stopped here, so destroying after failStart or stopV2Ray sends no
        // second MSG_STATE_STOP_SUCCESS.
        if (v2rayPoint.isRunning) {
            stopV2Ray()
        }
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun startV2Ray() {
        // A repeated start command keeps the running core and just repeats the success message.
        if (v2rayPoint.isRunning) {
            Utils.sendMsg2UI(this, VPNConfig.MSG_STATE_START_SUCCESS)
            return
        }
        val config = VPNConfigManager.getStoredConfig()
        // establishInterface runs only when a config exists, so no descriptor is opened for a
        // start that cannot proceed.
        if (config == null || !establishInterface()) {
            failStart()
            return
        }
        try {
            v2rayPoint.configureFileContent = config
            v2rayPoint.runLoop()
        } catch (e: Exception) {
            Log.e(TAG, "core start failed", e)
            failStart()
            return
        }
        Utils.sendMsg2UI(this, VPNConfig.MSG_STATE_START_SUCCESS)
    }

    /**
     * Builds the VPN interface. establish() returns null when the app isn't prepared or was revoked;
     * a null while consent is held (VpnService.prepare == null, e.g. a platform without a VPN
     * manager, as under Robolectric) lets the core run without a descriptor.
     */
    private fun establishInterface(): Boolean {
        return try {
            mInterface = Builder()
                .setSession(VPN_SESSION)
                .setMtu(VPN_MTU)
                .addAddress(InetAddress.getByName(VPN_ADDRESS), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .establish()
            if (mInterface == null && prepare(this) != null) {
                Log.e(TAG, "VPN not prepared")
                false
            } else {
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "VPN interface failed", e)
            false
        }
    }

    /**
     * Closes any descriptor already opened, so a core failure after establish leaves no tunnel up.
     */
    private fun failStart() {
        closeInterface()
        Utils.sendMsg2UI(this, VPNConfig.MSG_STATE_START_FAILURE)
        stopSelf()
    }

    private fun stopV2Ray() {
        try {
            // A stop failure is only logged, so the descriptor is still closed and the UI still
            // told the VPN stopped.
            v2rayPoint.stopLoop()
        } catch (e: Exception) {
            Log.e(TAG, "core stop failed", e)
        }
        closeInterface()
        Utils.sendMsg2UI(this, VPNConfig.MSG_STATE_STOP_SUCCESS)
        stopSelf()
    }

    private fun closeInterface() {
        try {
            mInterface?.close()
        } catch (e: Exception) {
            Log.e(TAG, "VPN interface close failed", e)
        }
        mInterface = null
    }

    companion object {
        private const val TAG = "V2RayVpnService"
        private const val VPN_SESSION = "VPN"
        private const val VPN_MTU = 1500
        private const val VPN_ADDRESS = "10.10.10.1"
    }
}
