/*
 * Builds a fixed-size AdMob banner inside the given container and requests an ad for it right
 * away.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.CommonUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Adds an AdMob banner to the container and starts loading it.
 */
public class BannerCommon {

    public BannerCommon(Activity activity, RelativeLayout bannerContainer) {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(CommonUtils.ADMOB_BANNER);
        banner.setAdSize(AdSize.BANNER);
        // The banner is added before the load is asked for, so the slot is in the layout whether
        // or not an ad arrives.
        bannerContainer.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
