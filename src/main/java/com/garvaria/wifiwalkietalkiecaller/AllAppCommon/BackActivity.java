/*
 * Runs an exit-confirmation screen with a banner ad, a native ad, a three-column grid of other
 * store listings and Yes/No buttons. The native ad object is created and loaded in onCreate, and
 * each onResume attaches a listener and loads it again; that listener's callbacks are the only
 * code that sets Fbflag. Yes builds the thank-you dialog, which shows the native ad only when
 * Fbflag is true, and offers exit or store rating. No opens SkipActivity and finishes this one.
 * Back presses are ignored, so the buttons are the only way out.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.BannerCommon;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.NativeCommon;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.Moreapp.CommonAllApp;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.Moreapp.MoreAppBannerAdapter;
import com.garvaria.wifiwalkietalkiecaller.R;

import java.util.ArrayList;
import java.util.List;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {
    TextView yes,no;
    NativeAd nativeAd;
    FrameLayout exit_dialog_ads;
    Dialog dialog;
    LinearLayout adViewFb;
    /**
     * Stays false until a load reported through the onResume listener succeeds, and goes back to
     * false on a later error; thanksDialog checks it before showing the ad.
     */
    private Boolean Fbflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        Addbind();
        // findBind must run before clickEvent, because yes and no are null until it assigns them.
        findBind();
        clickEvent();


        //====================Add Fb nativeAd==========================
        dialog = new Dialog(this);
        // Created here rather than in onResume because onResume runs after onCreate and needs a
        // non-null nativeAd to attach its listener.
        nativeAd = new NativeAd(this, CommonUtils.FB_NATIVE);
        nativeAd.loadAd();
        //====================================Grid View Add Of More Apps=============================


        ArrayList<CommonAllApp> commonAllApps = new ArrayList<>();
        // Each entry holds a title, a package name and a drawable, and the adapter gets them in
        // this list order.
        commonAllApps.add(new CommonAllApp("Caller Name , Location Tracker & True caller ID", "com.garvaria.callernamelocationtracker", R.drawable.caaller_name));
        commonAllApps.add(new CommonAllApp("Find Lost Phone - Track Lost Phone", "com.garvaria.findmylostphone", R.drawable.find_phone));
        commonAllApps.add(new CommonAllApp("All Village Map - Locate Your Village ", "com.garvaria.allvillagemap", R.drawable.all_village));
        commonAllApps.add(new CommonAllApp("Document Scanner - High Quality Scanner", "com.garvaria.documentscanner", R.drawable.doc_scaner));
        commonAllApps.add(new CommonAllApp("Background Changer Of Photo", "com.garvaria.backgroundchangerofphotos", R.drawable.bg_chnage));
        commonAllApps.add(new CommonAllApp("All Bank IFSC Code", "com.garvaria.allbankifsccodes", R.drawable.all_bank));
        commonAllApps.add(new CommonAllApp("KYC Mobile", "com.garvaria.kycmobile", R.drawable.kyc));
        commonAllApps.add(new CommonAllApp("Auto Ear Pickup Caller ID", "com.garvaria.autoearpickupcallerid", R.drawable.caller_id));
        commonAllApps.add(new CommonAllApp("Universal TV Remote - With Remote Finder", "com.garvaria.universaltvremotefind", R.drawable.uni_tv));
        commonAllApps.add(new CommonAllApp("True Mobile Number Finder - Track Caller Name", "com.garvaria.truemobilenumberfinder", R.drawable.true_mobile));
        commonAllApps.add(new CommonAllApp("My Photo Phone Dialer", "com.garvaria.myphotophonedialer", R.drawable.phoe_dailer));
        commonAllApps.add(new CommonAllApp("All Radio Station - International Radio", "com.garvaria.allradiostation", R.drawable.all_radio));
        commonAllApps.add(new CommonAllApp("Touch Retouch - Reover Object With Guide", "com.garvaria.touchretouchwithguide", R.drawable.touch_retopuch));
        commonAllApps.add(new CommonAllApp("Get Call History & All Call Detail", "com.garvaria.getcallhistory", R.drawable.call_history));
        commonAllApps.add(new CommonAllApp("My Photo Keyboard", "com.garvaria.myphotokeyboard", R.drawable.photo_keyboard));
        commonAllApps.add(new CommonAllApp("Men Moto Photo Suit", "com.garvaria.menmotophotosuit", R.drawable.men_photo));
        commonAllApps.add(new CommonAllApp("Lock Screen With Fingur Print Support Guide", "com.garvaria.lockscreenwithfingurprint", R.drawable.lock_screen));
        commonAllApps.add(new CommonAllApp("Currency Note Convertor and Photo Frame", "com.garvaria.currencynotephotoframeandconvertor", R.drawable.currency));
        commonAllApps.add(new CommonAllApp("Driving Lisence Online Apply and Editing", "com.garvaria.drivingliesenceonlineapply", R.drawable.driv_licece));
        commonAllApps.add(new CommonAllApp("Girls Mobile Number : Girl Friend Search", "com.garvaria.girlsmobilenumber", R.drawable.girls_mobile));
        commonAllApps.add(new CommonAllApp("Paheli In Hindi : Paheliyan", "com.garvaria.hindipaheliyan", R.drawable.paheli));
        commonAllApps.add(new CommonAllApp("Movie Downloader - Torrent Search Engine", "com.garvaria.torrentmoviedownloader", R.drawable.movie_downloader));

        RecyclerView recyclerView = findViewById(R.id.TrendingAllApps_recycler_view);
        // Three columns, so the 22 entries fill 8 rows and the last row holds 1 item.
        recyclerView.setLayoutManager(new GridLayoutManager(BackActivity.this, 3));
        recyclerView.setAdapter(new MoreAppBannerAdapter(commonAllApps, BackActivity.this));


    }
    // Click Event Method
    private void clickEvent() {
        // One listener, this activity, serves both buttons; onClick tells them apart by view id.
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }
    // Find by Id
    private void findBind() {
        yes = findViewById(R.id.btnYes);
        no = findViewById(R.id.btnNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FbNativeAdd();
    }

    /**
     * The helper objects are built only for the side effects of their constructors and are not
     * kept.
     */
    private void Addbind() {
        RelativeLayout BannerContainer = findViewById(R.id.BannerContainer);
        new BannerCommon(this, BannerContainer);

        FrameLayout NativeContainar = findViewById(R.id.NativeContainar);
        new NativeCommon(this, NativeContainar);
    }
    // On Click Methods
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                // thanksDialog must come first because it sets the dialog's content view and
                // listeners that show then displays.
                thanksDialog();
                dialog.show();
                break;
            case R.id.btnNo:
                startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                // Finishing removes this screen from the back stack, so returning from
                // SkipActivity does not land here.
                finish();
                break;
        }
    }
    //----------------------Exit Dialog-----------------------------------//
    @SuppressLint("ResourceType")
    private void thanksDialog() {
        // Setting the layout on every call replaces views from an earlier press, so the ad view
        // and listeners are attached fresh each time.
        dialog.setContentView(R.layout.ad_dailog_thank_you);
        exit_dialog_ads =  dialog.findViewById(R.id.NativeContainar);
        if (nativeAd != null) {
            // If no load has succeeded, the container is hidden so the dialog shows no blank ad
            // area.
            if (Fbflag) {
                try {
                    // Inflated against the container only for layout parameters, then added by
                    // hand after removeAllViews clears any earlier content.
                    adViewFb = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fb_native_ad_layout, exit_dialog_ads, false);
                    LinearLayout adchoises = adViewFb.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
                    adchoises.addView(adChoicesView, 0);

                    AdIconView nativeAdIcon = adViewFb.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adViewFb.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adViewFb.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adViewFb.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adViewFb.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adViewFb.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adViewFb.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has
                    // no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    nativeAd.registerViewForInteraction(
                            adViewFb,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);


                    exit_dialog_ads.removeAllViews();
                    exit_dialog_ads.addView(adViewFb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                exit_dialog_ads.setVisibility(View.GONE);
            }
        }
        TextView exit_msg=  dialog.findViewById(R.id.exit_msg);

        exit_msg.setText("\u2665 For using " + getString(R.string.app_name) + " \u2665");
        TextView exit_dialog= dialog.findViewById(R.id.exit_dialog);
        exit_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity exists only from API 16, so older devices skip it and rely on
                // System.exit alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    finishAffinity();
                // Ends the whole process after the activities are closed, so no other screen of
                // the app stays in memory.
                System.exit(0);
            }
        });

        TextView send_feedback=  dialog.findViewById(R.id.send_feedback);
        send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStoreRate();
            }
        });
    }
    /**
     * Opens the store listing for this app's own package through the market scheme; with no app to
     * handle it, startActivity throws ActivityNotFoundException and a toast appears instead.
     */
    public void gotoStoreRate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    // Load Fb Native Ad Here
    private void FbNativeAdd() {
        try {
            // A new listener replaces the old one on each resume, and the second loadAd after it
            // means Fbflag reflects the latest request.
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
        }catch(Exception e){}
    }

    /**
     * Overridden without calling super, so the back key neither finishes this activity nor
     * dismisses to a previous screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad before the activity is torn down.
        nativeAd.destroy();
        super.onDestroy();
    }
}
