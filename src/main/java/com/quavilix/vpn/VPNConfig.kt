/*
 * Constants shared by the VPN UI and service: the package every broadcast is addressed to, where
 * the server config is fetched from and stored, and the actions and message codes both sides
 * exchange. VPN_PACKAGE must be set before any message is sent, since Utils puts it on every
 * broadcast.
 */
package com.quavilix.vpn

object VPNConfig {

    /**
     * Package of the app hosting the module (set in App.onCreate). The service's state broadcasts
     * are sent to this package only.
     */
    var VPN_PACKAGE: String = ""

    /** System property that points the config API somewhere else, e.g. http://127.0.0.1:PORT. */
    const val CONFIG_API_PROPERTY = "vpn.config.api"

    /** The config API's own host (the one HttpDnsHelper pre-resolves). */
    const val DEFAULT_CONFIG_API = "https://api.app.example"

    const val CONFIG_API_PATH = "/vpn/config"

    /** Read on every use, so a run or a test can set the property at any time before connecting. */
    val CONFIG_API: String
        get() = System.getProperty(CONFIG_API_PROPERTY)?.takeIf { it.isNotBlank() }
            ?.trimEnd('/') ?: DEFAULT_CONFIG_API

    /** MMKV key of the server config last fetched from the config API. */
    const val KEY_SERVER_CONFIG = "vpn_server_config"

    // Broadcasts between the UI and the service: the action says who receives, the extra says what.
    const val BROADCAST_ACTION_SERVICE = "com.quavilix.vpn.action.service"
    const val BROADCAST_ACTION_ACTIVITY = "com.quavilix.vpn.action.activity"
    const val EXTRA_KEY = "key"

    /**
     * Codes travel in EXTRA_KEY; receivers read a missing extra as 0, which matches no code, so
     * such intents are ignored.
     */
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP = 4
    const val MSG_STATE_STOP_SUCCESS = 41
}
