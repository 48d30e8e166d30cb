// Stand-in for Facebook Audience Network's settings, which can't be had here. Every load fails
// with no fill, as the network answers placeholder ids; only a test's own setTestMode(true) makes
// loads succeed with a test ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    private static boolean testMode;

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setTestMode(boolean on) {
        testMode = on;
    }

    static boolean isTestMode() {
        return testMode;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers a load on the main looper to the listener set when it was asked, if any. */
    static void answerLoad(Ad ad, AdListener listener) {
        if (listener == null) {
            return;
        }
        boolean fill = testMode;
        post(() -> {
            if (fill) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError("No fill"));
            }
        });
    }
}
