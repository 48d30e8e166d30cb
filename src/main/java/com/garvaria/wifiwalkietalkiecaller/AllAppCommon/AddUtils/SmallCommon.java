package com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.CommonUtils;

/**
 * Fills the container with an AdMob large banner.
 */
public class SmallCommon {

    public SmallCommon(Activity activity, FrameLayout nativeContainer) {
        CommonUtils.Admob_LARGE_BANNER(activity, nativeContainer);
    }
}
