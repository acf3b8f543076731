// Stand-in for the AppsFlyer attribution SDK (not served here): the listener type init takes (never called).
package com.appsflyer;

/**
 * Declares none of the SDK listener's callbacks, such as onConversionDataSuccess.
 */
public interface AppsFlyerConversionListener {
}
