// Stand-in for the Google Mobile Ads SDK (not served here): makes no network call. Every load answers
// "no fill" on the main looper, unless a test hands an ad with setTestNativeAd / setTestInterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class MobileAds {
    private static volatile NativeAd testNativeAd;
    private static volatile InterstitialAd testInterstitialAd;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once with an empty status; the Mobile Ads SDK calls back only once its
        // adapters have initialized, with a status for each.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Every later native load delivers this ad (null: back to "no fill"). */
    public static void setTestNativeAd(NativeAd ad) {
        testNativeAd = ad;
    }

    /** Every later interstitial load delivers this ad (null: back to "no fill"). */
    public static void setTestInterstitialAd(InterstitialAd ad) {
        testInterstitialAd = ad;
    }

    public static NativeAd getTestNativeAd() {
        return testNativeAd;
    }

    public static InterstitialAd getTestInterstitialAd() {
        return testInterstitialAd;
    }
}
