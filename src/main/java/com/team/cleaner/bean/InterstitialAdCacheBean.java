/*
 * Pairs a loaded interstitial ad with a long timestamp the caller supplies; the class stores both
 * values and checks neither the unit nor the range, and the setters allow either one to be
 * replaced later.
 */
package com.team.cleaner.bean;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdCacheBean {

    private InterstitialAd interstitialAd;

    private long time;// 取出来的时间

    public InterstitialAdCacheBean(InterstitialAd interstitialAd, long time) {
        this.interstitialAd = interstitialAd;
        this.time = time;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
