/*
 * Shows a promotion screen with a three-column grid of other apps built from a fixed list, plus a
 * banner and a small native ad, and buttons to continue, rate, or open the more-apps page.
 * Pressing Back does not close the screen; it opens an exit dialog, which shows a native ad only
 * when one has loaded. The `Fbflag` field links the two halves: the listener that `FbNativeAdd`
 * attaches on each resume sets it, and `showPromptDlg` reads it to choose between filling the ad
 * area and hiding it. `onCreate` must run first, since it creates the native ad that `onResume`
 * reloads and `onDestroy` releases.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.BannerCommon;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.ConnectionDetector;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.MyAds;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.SmallCommon;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.Moreapp.CommonAllApp;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.Moreapp.MoreAppBannerAdapter;
import com.garvaria.wifiwalkietalkiecaller.R;

import java.util.ArrayList;
import java.util.List;

public class SkipActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed when the exit dialog starts `BackActivity`.
     */
    private static final int REQ_BACK = 456;
    /**
     * Static reference, overwritten in `onCreate` with the newest instance, and passed to
     * `MyAds.AdShowQue` when the continue button is pressed while online.
     */
    public static AppCompatActivity activity;
    LinearLayout adViewFb;
    ConnectionDetector cd;
    FrameLayout exit_dialog_ads;

    TextView reteus, showmore;
    NativeAd nativeAd;
    /**
     * True only after the listener from `FbNativeAdd` reports a loaded ad, and reset to false on a
     * load error.
     */
    private Boolean Fbflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        // Used in `onClick` to pick the route for the continue button.
        cd = new ConnectionDetector(this);
        activity = this;

        // Created here so it exists before `onResume`, which attaches the listener and calls
        // `loadAd` again; `onDestroy` relies on it being non-null.
        nativeAd = new NativeAd(this, CommonUtils.FB_NATIVE);
        nativeAd.loadAd();

        // Each entry holds a title, a package name and a drawable, and the adapter renders one
        // grid cell per entry.
        List<CommonAllApp> listdata = new ArrayList<CommonAllApp>();
        listdata.add(new CommonAllApp("Caller Name , Location Tracker & True caller ID", "com.garvaria.callernamelocationtracker", R.drawable.caaller_name));
        listdata.add(new CommonAllApp("Find Lost Phone - Track Lost Phone", "com.garvaria.findmylostphone", R.drawable.find_phone));
        listdata.add(new CommonAllApp("All Village Map - Locate Your Village ", "com.garvaria.allvillagemap", R.drawable.all_village));
        listdata.add(new CommonAllApp("Document Scanner - High Quality Scanner", "com.garvaria.documentscanner", R.drawable.doc_scaner));
        listdata.add(new CommonAllApp("Background Changer Of Photo", "com.garvaria.backgroundchangerofphotos", R.drawable.bg_chnage));
        listdata.add(new CommonAllApp("KYC Mobile", "com.garvaria.kycmobile", R.drawable.kyc));
        listdata.add(new CommonAllApp("Auto Ear Pickup Caller ID", "com.garvaria.autoearpickupcallerid", R.drawable.caller_id));
        listdata.add(new CommonAllApp("Universal TV Remote - With Remote Finder", "com.garvaria.universaltvremotefind", R.drawable.uni_tv));
        listdata.add(new CommonAllApp("True Mobile Number Finder - Track Caller Name", "com.garvaria.truemobilenumberfinder", R.drawable.true_mobile));
        listdata.add(new CommonAllApp("My Photo Phone Dialer", "com.garvaria.myphotophonedialer", R.drawable.phoe_dailer));
        listdata.add(new CommonAllApp("All Radio Station - International Radio", "com.garvaria.allradiostation", R.drawable.all_radio));
        listdata.add(new CommonAllApp("Touch Retouch - Reover Object With Guide", "com.garvaria.touchretouchwithguide", R.drawable.touch_retopuch));
        listdata.add(new CommonAllApp("Get Call History & All Call Detail", "com.garvaria.getcallhistory", R.drawable.call_history));
        listdata.add(new CommonAllApp("My Photo Keyboard", "com.garvaria.myphotokeyboard", R.drawable.photo_keyboard));
        listdata.add(new CommonAllApp("Men Moto Photo Suit", "com.garvaria.menmotophotosuit", R.drawable.men_photo));
        listdata.add(new CommonAllApp("Lock Screen With Fingur Print Support Guide", "com.garvaria.lockscreenwithfingurprint", R.drawable.lock_screen));
        listdata.add(new CommonAllApp("All Bank IFSC Code", "com.garvaria.allbankifsccodes", R.drawable.all_bank));
        listdata.add(new CommonAllApp("Currency Note Convertor and Photo Frame", "com.garvaria.currencynotephotoframeandconvertor", R.drawable.currency));
        listdata.add(new CommonAllApp("Driving Lisence Online Apply and Editing", "com.garvaria.drivingliesenceonlineapply", R.drawable.driv_licece));
        listdata.add(new CommonAllApp("Girls Mobile Number : Girl Friend Search", "com.garvaria.girlsmobilenumber", R.drawable.girls_mobile));
        listdata.add(new CommonAllApp("Paheli In Hindi : Paheliyan", "com.garvaria.hindipaheliyan", R.drawable.paheli));
        listdata.add(new CommonAllApp("Movie Downloader - Torrent Search Engine", "com.garvaria.torrentmoviedownloader", R.drawable.movie_downloader));

        RecyclerView recyclerView = findViewById(R.id.TrendingAllApps_recycler_view);
        // Three columns: the 22 entries below fill seven full rows, and one entry sits alone in an
        // eighth row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MoreAppBannerAdapter adapter = new MoreAppBannerAdapter(listdata, this);
        recyclerView.setAdapter(adapter);

        reteus = findViewById(R.id.reteus);
        showmore = findViewById(R.id.showmore);
        reteus.setOnClickListener(this);
        showmore.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);


        RelativeLayout BannerContainer=findViewById(R.id.BannerContainer);
        // Neither helper is kept in a field; each gets this activity and its container at
        // construction.
        new BannerCommon(this,BannerContainer);


        FrameLayout NativeContainar=findViewById(R.id.NativeContainar);
        new SmallCommon(this,NativeContainar);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the flag reflects the result of the latest load rather than the
        // first one.
        FbNativeAdd();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the dialog's positive
        // button.
        showPromptDlg();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // There are three paths. Offline, it opens `StartActivity` and finishes. Online with
            // `MyAds.AdLoadedFlag` true, it does the same. Online with the flag false, it hands
            // the activity, `StartActivity` and "Fail" to `MyAds.AdShowQue` and does not finish
            // here.
            case R.id.btn_skip:
                if (cd.isConnectingToInternet()) {
                    if (MyAds.AdLoadedFlag) {
                        startActivity(new Intent(SkipActivity.this, StartActivity.class));
                        finish();
                    } else {
                        MyAds.AdShowQue(this, activity, StartActivity.class, "Fail");
                    }
                } else {
                    startActivity(new Intent(SkipActivity.this, StartActivity.class));
                    finish();
                }
                break;
            case R.id.reteus:
                // Delegates to `CommonUtils`, which receives this activity as its context.
                CommonUtils.ratingDialog(this);
                break;
            case R.id.showmore:

                // Opens the `CommonUtils.MORE_APPS` address with a generic view intent, so any app
                // that handles that URI can respond.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CommonUtils.MORE_APPS)));
                break;
        }
    }


    /**
     * Builds a new dialog and inflates a new layout on every call. The positive button starts
     * `BackActivity` and finishes this screen, and the negative button only dismisses the dialog.
     * The ad area is filled from the already loaded native ad when `Fbflag` is true and hidden
     * otherwise.
     */
    private void showPromptDlg() {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        alertDialog.setView(dialogView);

        TextView btnYes = dialogView.findViewById(R.id.btnPositive);
        TextView btnNo = dialogView.findViewById(R.id.btnNegative);
        // Kept in a field so both the ad-binding branch and the hiding branch act on this dialog's
        // container.
        exit_dialog_ads = dialogView.findViewById(R.id.exit_dialog_ads);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(SkipActivity.this, BackActivity.class), REQ_BACK);

                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        if (nativeAd != null) {
            if (Fbflag) {
                try {

                    // Inflated with `attachToRoot` false; it is added to the container explicitly
                    // further down, after the container is cleared.
                    adViewFb = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fb_native_ad_layout, exit_dialog_ads, false);

                    LinearLayout adChoicesContainer = adViewFb.findViewById(R.id.ad_choices_container);
                    // Inserted at index 0 so the ad-choices view comes before anything else in its
                    // container.
                    AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);


                    AdIconView nativeAdIcon = adViewFb.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adViewFb.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adViewFb.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adViewFb.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adViewFb.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adViewFb.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adViewFb.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // `INVISIBLE` rather than `GONE` keeps the button's space in the layout when
                    // the ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    // Only the title and the call-to-action respond to clicks; media and icon are
                    // passed separately to `registerViewForInteraction`.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);

                    clickableViews.add(nativeAdCallToAction);


                    nativeAd.registerViewForInteraction(
                            adViewFb,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);

                    // Clears whatever the dialog layout placed in the container so the ad view is
                    // its only child.
                    exit_dialog_ads.removeAllViews();
                    exit_dialog_ads.addView(adViewFb);

                } catch (Exception e) {
                    // Any failure while inflating or binding is printed, and the dialog still
                    // shows, possibly with an empty ad area.
                    e.printStackTrace();
                }

            } else {
                // Hiding the container avoids a blank gap in the dialog when no ad has loaded.
                exit_dialog_ads.setVisibility(View.GONE);

            }
        }
        alertDialog.show();
    }

    /**
     * Replaces the listener on each call and then requests a new ad; any exception from either
     * step is swallowed. Only `onError` and `onAdLoaded` change state, by setting `Fbflag`; the
     * other callbacks do nothing.
     */
    private void FbNativeAdd() {

        try {
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Fbflag = false;
                    Log.e("Fbnative", "errotloadAd");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Fbflag = true;
                    Log.e("Fbnative", "loadAd");
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onDestroy() {
        // Releases the native ad before the activity tears down.
        nativeAd.destroy();
        super.onDestroy();
    }
}
