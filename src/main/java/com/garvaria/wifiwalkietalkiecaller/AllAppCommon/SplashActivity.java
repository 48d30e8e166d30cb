/*
 * Acts as the launch screen. It initialises the StartApp and Facebook SDKs, and when online asks
 * `MyAds` to queue ads. After one second it either tries a chain of interstitials or, when
 * offline, goes straight to `SkipActivity`. The chain tries a Facebook interstitial, falls back to
 * AdMob when that fails, then to StartApp. Closing or skipping the ad in each network ends in
 * `callHome`. `handler` is shared with `onDestroy` so the delayed step can be cancelled.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.ConnectionDetector;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.MyAds;
import com.garvaria.wifiwalkietalkiecaller.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SplashActivity extends AppCompatActivity {

    ConnectionDetector cd;
    AppCompatActivity activity;
    /**
     * Static, so the AdMob interstitial is shared by all instances; `displayInterstitial` reads it
     * after `displayAdMobInAd` creates it.
     */
    private static com.google.android.gms.ads.InterstitialAd interstitial;
    StartAppAd startAppAd = new StartAppAd(this);
    com.facebook.ads.InterstitialAd interstitialAd;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the layout is set. Its own splash and automatic interstitials are
        // then turned off, so StartApp ads appear only through `loadStartAppInter`.
        StartAppSDK.init(this, CommonUtils.StartApp, true);
        setContentView(R.layout.activity_splash);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        cd = new ConnectionDetector(this);
        activity=this;
        AdSettings.addTestDevice(CommonUtils.TestDeviceFB);
        // Offline, nothing is queued here; the delayed step checks connectivity again on its own.
        if (cd.isConnectingToInternet()){
            MyAds.AdRequestQue(activity);
        }
        waitForOneSecond();

    }

    private void waitForOneSecond() {


        // Kept in a field so `onDestroy` can remove the pending runnable.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Checked again when the delay ends, so the route follows the connection state at
                // that moment, not the one in `onCreate`.
                if (cd.isConnectingToInternet()){

                    loadInterstitialAd();

                }else {
                    callHome();
                }


            }
        }, 1000);

    }

    /**
     * The ad is shown as soon as it loads, and dismissing it continues to `SkipActivity`. A load
     * error passes control to the AdMob fallback instead.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(activity, CommonUtils.FB_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                callHome();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }





    /**
     * Builds the AdMob interstitial with a request that marks `CommonUtils.TESTDEVICE_ID` as a
     * test device. A successful load shows it through `displayInterstitial`, closing it calls
     * `callHome`, and a failed load moves on to StartApp.
     */
    public void displayAdMobInAd() {

        try {
            interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtils.TESTDEVICE_ID).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadStartAppInter();
                Log.e("AM", "Add Error");


            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.e("AM", "Add Loaded");
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only if `isLoaded` reports true; any exception is swallowed and nothing is
     * shown.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Requests a StartApp ad and then calls `showAd` right away without waiting for the load
     * callback, which only logs. Both `adHidden` and `adNotDisplayed` call `callHome`, so the app
     * moves on whether or not an ad appears.
     */
    public void loadStartAppInter() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
            }
        });
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                callHome();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                callHome();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Back within the first second must not open SkipActivity from a finished splash.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finishing here removes the splash from the back stack, so Back from `SkipActivity` does not
     * return to it.
     */
    private void callHome() {
        Intent intent = new Intent(SplashActivity.this, SkipActivity.class);
        startActivity(intent);
        finish();

    }
}
