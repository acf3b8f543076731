// Stand-in for the Google Mobile Ads SDK (not served here): native ad load events (no-op defaults).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdLoaded, onAdClosed and onAdImpression callbacks.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }
}
