/*
 * Runs two interstitial flows whose only shared state is the static AdLoadedFlag. AdRequestQue
 * asks AdMob for an interstitial ahead of time and sets the flag once it loads. AdShowQue loads a
 * Facebook interstitial and shows it as soon as it loads. When that ad is dismissed or fails,
 * goNext starts the next screen and finishes the current one.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.CommonUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial queue. AdRequestQue preloads an AdMob interstitial and sets AdLoadedFlag once it
 * loads; AdShowQue shows a Facebook interstitial before moving on to the next screen.
 */
public class MyAds {

    /**
     * Static, so it outlives the activity that asked for the load and stays true unless other code
     * clears it; the screen tests reset it after each case.
     */
    public static boolean AdLoadedFlag = false;

    public static void AdRequestQue(Activity activity) {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(CommonUtils.ADMOB_INTERSTITIAL);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLoadedFlag = true;
                Log.e("AM", "Que Add Loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("AM", "Que Add Error " + errorCode);
            }
        });
        // Every request built here carries the test-device id; a failed load only logs its error
        // code and leaves the flag as it was.
        interstitial.loadAd(new AdRequest.Builder().addTestDevice(CommonUtils.TESTDEVICE_ID).build());
    }

    /**
     * Shows the interstitial as soon as it loads. Its dismissal or a load error starts next from
     * activity and finishes activity.
     */
    public static void AdShowQue(Context context, final Activity activity, final Class<?> next, final String tag) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, CommonUtils.FB_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal and error both lead here, so the user moves on whether or not an ad
                // was seen; only these two callbacks call goNext.
                goNext(activity, next);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", tag + " " + adError.getErrorMessage());
                goNext(activity, next);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", tag + " Add Loaded");
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    private static void goNext(Activity activity, Class<?> next) {
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
