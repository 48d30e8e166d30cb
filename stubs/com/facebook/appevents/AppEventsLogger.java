// Stand-in for Facebook's app events logger, which can't be had here: it logs nothing.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
