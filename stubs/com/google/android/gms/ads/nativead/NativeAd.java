// Stand-in for the Google Mobile Ads SDK (not served here): a native ad a test builds with its own
// texts and drawables and hands to MobileAds.setTestNativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final List<Image> images = new ArrayList<>();

    /**
     * The public constructor exists only in this stub: the SDK's NativeAd is abstract and comes
     * from its AdLoader.
     */
    public NativeAd(String headline, String body, String callToAction, Drawable icon, Drawable... images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
        for (Drawable image : images) this.images.add(new Image(image));
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
