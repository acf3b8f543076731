/*
 * Fetches the VPN server config over HTTP and keeps it in MMKV under KEY_SERVER_CONFIG, where
 * V2RayServiceManager and V2RayVpnService read it back. importRemoteConfig runs fetchConfig and
 * either stores the body or removes the key, so after each import the stored value matches that
 * fetch. The URL passes through HttpDnsHelper, built from CONFIG_API as read at call time.
 */
package com.quavilix.vpn.util

import android.content.Context
import android.util.Log
import com.quavilix.vpn.VPNConfig
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import java.net.HttpURLConnection

object VPNConfigManager {

    private const val TAG = "VPNConfigManager"
    private const val TIMEOUT_MILLIS = 10_000

    /**
     * Fetches the server config from the config API and stores it for V2RayVpnService. Blocking:
     * call it off the main thread. On failure the stored config is removed, so a following
     * V2RayServiceManager.startV2Ray reports a failed start instead of using an old config.
     */
    fun importRemoteConfig(context: Context): Boolean {
        val config = try {
            // Any thrown error becomes null, the same as a non-200 answer; this covers network
            // failures, timeouts and a body JSONObject rejects.
            fetchConfig(context)
        } catch (e: Exception) {
            Log.e(TAG, "config fetch failed", e)
            null
        }
        val mmkv = MMKV.defaultMMKV()
        if (config == null) {
            mmkv.removeValueForKey(VPNConfig.KEY_SERVER_CONFIG)
            return false
        }
        mmkv.encode(VPNConfig.KEY_SERVER_CONFIG, config)
        return true
    }

    /** The config stored by the last successful import, or null. */
    fun getStoredConfig(): String? {
        // A blank stored string counts as no config, so a start is refused for it too.
        return MMKV.defaultMMKV().decodeString(VPNConfig.KEY_SERVER_CONFIG)?.takeIf { it.isNotBlank() }
    }

    private fun fetchConfig(context: Context): String? {
        val url = HttpDnsHelper.getInstance(context.applicationContext)
            .resolveApi(VPNConfig.CONFIG_API + VPNConfig.CONFIG_API_PATH)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.requestMethod = "GET"
            // Reading responseCode sends the request; any status but 200, including other 2xx
            // codes, fails the fetch.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "config API answered ${connection.responseCode}")
                return null
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // The config must be a JSON object; the core checks its servers when it starts.
            JSONObject(body)
            // The parsed object is discarded; the raw body text is what importRemoteConfig stores.
            return body
        } finally {
            connection.disconnect()
        }
    }
}
