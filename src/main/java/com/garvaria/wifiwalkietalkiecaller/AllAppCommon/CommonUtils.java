/*
 * Holds the ad unit and placement identifiers used across the app, plus helpers that open this
 * app's store listing and place AdMob banners. Each banner helper builds a new AdView, gives it a
 * unit id and size, adds it to the given container, then requests an ad.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CommonUtils {

    public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static  final String StartApp="YOUR_STARTAPP_APP_ID";
    /**
     * Not final, unlike the other identifiers, so it can be reassigned at run time.
     */
    public static String MORE_APPS = "https://play.google.com/store/apps/developer?id=Example+Developer";


    /**
     * Has no catch around startActivity, so with no app for the market scheme the
     * ActivityNotFoundException reaches the caller.
     */
    public static void ratingDialog(Activity activity) {
       activity. startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static final String TESTDEVICE_ID = "";

    public static final String TestDeviceFB = "";

    public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_RECTANGLE = "YOUR_ADMOB_RECTANGLE_ID";

    public static final String FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_NATIVE = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String FB_SMALL_NATIVE = "YOUR_FB_SMALL_NATIVE_PLACEMENT_ID";

    /**
     * Unit id and size are set before loadAd, which needs both; each call appends another AdView
     * without clearing the container.
     */
    public static void Admob_MEDIUM_RECTANGLE(final Context context, FrameLayout bannerContainar) {
        final AdView banner=new AdView(context);
        banner.setAdUnitId(ADMOB_RECTANGLE);
        banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerContainar.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Same steps as Admob_MEDIUM_RECTANGLE, using the banner unit id and the LARGE_BANNER size.
     */
    public static void Admob_LARGE_BANNER(final Context context, FrameLayout bannerContainar) {
        final AdView banner=new AdView(context);
        banner.setAdUnitId(ADMOB_BANNER);
        banner.setAdSize(AdSize.LARGE_BANNER);
        bannerContainar.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());

    }
}
