// Stand-in for Facebook Audience Network's native ad, which can't be had here. Loads answer as
// AdSettings says; only the test ad has texts.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        AdSettings.answerLoad(this, listener);
    }

    private static String testText(String text) {
        return AdSettings.isTestMode() ? text : null;
    }

    public String getAdvertiserName() {
        return testText("Test advertiser");
    }

    public String getAdBodyText() {
        return testText("Test ad body");
    }

    public String getAdSocialContext() {
        return testText("Test social context");
    }

    public String getAdCallToAction() {
        return testText("Install");
    }

    public String getSponsoredTranslation() {
        return testText("Sponsored");
    }

    public boolean hasCallToAction() {
        return AdSettings.isTestMode();
    }

    /**
     * Does nothing in this stub, unlike the Audience Network SDK, which registers these views for
     * clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
    }
}
