// Stand-in for the Google Mobile Ads SDK (not served here): the full-screen activity an interstitial shows
// in. On first resume it calls onAdShowedFullScreenContent, a tap calls onAdClicked, and finishing calls
// onAdDismissedFullScreenContent. (Under Robolectric, build it from the started intent.)
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdActivity extends Activity {
    private static InterstitialAd pending;
    private InterstitialAd ad;
    private boolean shown;

    /** Called by InterstitialAd.show. */
    public static void start(Activity from, InterstitialAd ad) {
        pending = ad;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        pending = null;
        TextView view = new TextView(this);
        // Shows only this text on black in place of the ad's content.
        view.setText("Test ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> {
            FullScreenContentCallback callback = callback();
            if (callback != null) callback.onAdClicked();
        });
        setContentView(view);
        if (ad == null) finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FullScreenContentCallback callback = callback();
        if (!shown && callback != null) callback.onAdShowedFullScreenContent();
        shown = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FullScreenContentCallback callback = callback();
        if (isFinishing() && callback != null) callback.onAdDismissedFullScreenContent();
    }

    private FullScreenContentCallback callback() {
        return ad == null ? null : ad.getFullScreenContentCallback();
    }
}
