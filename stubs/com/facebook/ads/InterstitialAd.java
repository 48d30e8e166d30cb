// Stand-in for Facebook Audience Network's interstitial, which can't be had here. Loads answer as
// AdSettings says; the test ad shows by reporting displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answerLoad(this, listener);
    }

    public boolean show() {
        InterstitialAdListener shown = listener;
        if (!AdSettings.isTestMode() || shown == null) {
            return false;
        }
        AdSettings.post(() -> {
            shown.onInterstitialDisplayed(this);
            shown.onInterstitialDismissed(this);
        });
        return true;
    }
}
