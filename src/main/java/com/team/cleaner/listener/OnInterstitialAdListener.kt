/*
 * Interstitial ad callbacks with empty defaults, including a load failure that carries the SDK's
 * LoadAdError.
 */
package com.team.cleaner.listener

import com.google.android.gms.ads.LoadAdError
import com.team.cleaner.bean.InterstitialAdCacheBean

interface OnInterstitialAdListener {
    fun cached() {}

    fun cacheFail(loadAdError: LoadAdError) {}

    fun ad(ad: InterstitialAdCacheBean) {}
}
