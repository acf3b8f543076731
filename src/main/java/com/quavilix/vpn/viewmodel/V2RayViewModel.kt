/*
 * Mirrors the VPN service's state for the UI: a receiver turns each state broadcast into an
 * isRunning value and one listener callback. startListenBroadcast registers the receiver at most
 * once and then queries the service. onCleared unregisters the receiver and drops the listener.
 * Receivers registered without a handler run on the main thread, which setting isRunning.value
 * requires.
 */
package com.quavilix.vpn.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavilix.vpn.VPNConfig
import com.quavilix.vpn.util.Utils

class V2RayViewModel(application: Application) : AndroidViewModel(application) {

    /** Whether the VPN runs; null until the service has answered or reported a state. */
    val isRunning = MutableLiveData<Boolean>()

    private var listener: IConnectStateListener? = null
    /**
     * Prevents registering the receiver twice, and prevents unregistering one never registered,
     * which throws IllegalArgumentException.
     */
    private var listening = false

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Unknown codes and a missing extra (0) change nothing.
            when (intent?.getIntExtra(VPNConfig.EXTRA_KEY, 0)) {
                // RUNNING answers a MSG_REGISTER_CLIENT query and START_SUCCESS follows a start;
                // both set true but call different callbacks.
                VPNConfig.MSG_STATE_RUNNING -> {
                    isRunning.value = true
                    listener?.onRunning()
                }
                VPNConfig.MSG_STATE_NOT_RUNNING -> {
                    isRunning.value = false
                    listener?.onNotRunning()
                }
                VPNConfig.MSG_STATE_START_SUCCESS -> {
                    isRunning.value = true
                    listener?.onConnectSuccess()
                }
                VPNConfig.MSG_STATE_START_FAILURE -> {
                    isRunning.value = false
                    listener?.onConnectFailure()
                }
                VPNConfig.MSG_STATE_STOP_SUCCESS -> {
                    isRunning.value = false
                    listener?.onStopRunning()
                }
            }
        }
    }

    /**
     * Listens to the service's state broadcasts and asks a running service for its state (a
     * service that isn't running doesn't answer).
     */
    fun startListenBroadcast() {
        if (!listening) {
            ContextCompat.registerReceiver(
                getApplication<Application>(), stateReceiver, IntentFilter(VPNConfig.BROADCAST_ACTION_ACTIVITY),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            listening = true
        }
        // Sent on every call, even when already listening, so a returning screen asks again and
        // gets a fresh state.
        Utils.sendMsg2Service(getApplication<Application>(), VPNConfig.MSG_REGISTER_CLIENT)
    }

    fun setOnConnectStateListener(listener: IConnectStateListener) {
        // Only one listener is held; setting another replaces it.
        this.listener = listener
    }

    override fun onCleared() {
        if (listening) {
            getApplication<Application>().unregisterReceiver(stateReceiver)
            listening = false
        }
        listener = null
        super.onCleared()
    }

    interface IConnectStateListener {
        fun onConnectSuccess()
        fun onConnectFailure()
        fun onStopRunning()
        fun onNotRunning()
        fun onRunning()
    }
}
