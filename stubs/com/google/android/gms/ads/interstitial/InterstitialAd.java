// Stand-in for the Google Mobile Ads SDK (not served here): load answers on the main looper with the ad
// handed by MobileAds.setTestInterstitialAd (a test makes one with new InterstitialAd()), or "no fill".
// show(activity) starts AdActivity, which reports shown / clicked / dismissed to the callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * context, adUnitId and request are ignored here; the Mobile Ads SDK uses them to fetch an ad
     * for that ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = MobileAds.getTestInterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.start(activity, this);
    }
}
