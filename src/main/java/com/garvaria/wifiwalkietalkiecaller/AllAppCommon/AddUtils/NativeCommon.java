/*
 * Puts an AdMob medium rectangle into the given frame by handing both to CommonUtils; the object
 * keeps no state of its own.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.CommonUtils;

/**
 * Fills the container with an AdMob medium rectangle.
 */
public class NativeCommon {

    public NativeCommon(Activity activity, FrameLayout nativeContainer) {
        CommonUtils.Admob_MEDIUM_RECTANGLE(activity, nativeContainer);
    }
}
