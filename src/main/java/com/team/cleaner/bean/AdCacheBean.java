/*
 * Pairs a loaded native ad with a long timestamp the caller supplies; the class only stores both
 * values and checks neither the unit nor the range.
 */
package com.team.cleaner.bean;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdCacheBean {

    private NativeAd nativeAd;

    private long time;// 取出来的时间

    public AdCacheBean(NativeAd nativeAd, long time) {
        this.nativeAd = nativeAd;
        this.time = time;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
