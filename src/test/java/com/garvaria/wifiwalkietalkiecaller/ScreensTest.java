/*
 * Drives each screen under Robolectric and checks where its buttons, back key and ad callbacks
 * lead. The helpers build a screen and run its queued main-looper work, read the next started
 * intent, assert a screen was started and the current one is finishing, and click a view to get
 * the latest dialog. Ad outcomes are steered by Facebook test mode, the static MyAds.AdLoadedFlag
 * and a null active network.
 */
package com.garvaria.wifiwalkietalkiecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.BackActivity;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.CommonUtils;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.SkipActivity;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.SplashActivity;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.StartActivity;
import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.AddUtils.MyAds;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String STORE = "market://details?id=";

    /**
     * Both values are static, so without this reset a test that turns them on would change the ads
     * that later tests see.
     */
    @After
    public void reset() {
        AdSettings.setTestMode(false);
        MyAds.AdLoadedFlag = false;
    }

    /**
     * setup takes the activity through create, start, resume and visible; the idle then runs work
     * those steps posted to the main looper, such as ad load answers, but not messages delayed
     * into the future.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A null active network makes ConnectionDetector.isConnectingToInternet return false.
     */
    private static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Consumes the intent, so a second call gives the next one started, or null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /**
     * Returns the latest dialog of the whole test, which may be an older one if the click opens
     * none.
     */
    private static Dialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashOfflineWaitsOneSecondThenSkipsTheAds() {
        offline();
        SplashActivity splash = open(SplashActivity.class);
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(SkipActivity.class, splash);
        // An empty FB log shows that the offline path never asked Facebook for an ad.
        assertTrue(ShadowLog.getLogsForTag("FB").isEmpty());
    }

    @Test
    public void splashGoesOnWhenTheFacebookAdIsDismissed() {
        // Test mode makes the Facebook interstitial load and then report displayed and dismissed,
        // so the dismissal, not an error, starts SkipActivity.
        AdSettings.setTestMode(true);
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(SkipActivity.class, splash);
    }

    @Test
    public void skipScreenShowsTheAppGridAndAdSlots() {
        SkipActivity skip = open(SkipActivity.class);
        RecyclerView grid = skip.findViewById(R.id.TrendingAllApps_recycler_view);
        assertEquals(22, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Only the type of the first child is checked, since the AdView is added whether or not
        // its ad loads.
        assertTrue(((ViewGroup) skip.findViewById(R.id.BannerContainer)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) skip.findViewById(R.id.NativeContainar)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapOnAnAppOpensItsStorePage() {
        BackActivity back = open(BackActivity.class);
        RecyclerView grid = back.findViewById(R.id.TrendingAllApps_recycler_view);
        grid.getChildAt(1).performClick();
        Intent store = next(back);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.garvaria.findmylostphone", store.getDataString());
    }

    @Test
    public void rateUsAndFeedbackOpenTheAppsStorePageOrToastWithoutAStore() {
        SkipActivity skip = open(SkipActivity.class);
        click(skip, R.id.reteus);
        assertEquals(STORE + skip.getPackageName(), next(skip).getDataString());

        BackActivity back = open(BackActivity.class);
        // Yes on the exit screen opens the thank-you dialog, whose feedback button opens the app's
        // own store page.
        Dialog thanks = click(back, R.id.btnYes);
        thanks.findViewById(R.id.send_feedback).performClick();
        assertEquals(STORE + back.getPackageName(), next(back).getDataString());
        // With activity checks on, an intent that no installed activity can handle fails to start,
        // so the feedback button falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        thanks.findViewById(R.id.send_feedback).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        SkipActivity skip = open(SkipActivity.class);
        click(skip, R.id.showmore);
        assertEquals(CommonUtils.MORE_APPS, next(skip).getDataString());
    }

    @Test
    public void skipReachesStartActivityOfflineAfterTheQueuedAdOrStraightOn() {
        SkipActivity skip = open(SkipActivity.class);
        click(skip, R.id.btn_skip);
        // Online with no AdMob ad loaded, the skip waits for the posted Facebook error before
        // starting StartActivity.
        assertNull(next(skip));
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(StartActivity.class, skip);

        // In test mode the Facebook interstitial shows and is dismissed, which also leads on once
        // the looper idles.
        AdSettings.setTestMode(true);
        skip = open(SkipActivity.class);
        click(skip, R.id.btn_skip);
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(StartActivity.class, skip);

        // With the AdMob flag set, the skip starts StartActivity at once, without idling the
        // looper.
        MyAds.AdLoadedFlag = true;
        skip = open(SkipActivity.class);
        click(skip, R.id.btn_skip);
        assertStarted(StartActivity.class, skip);

        offline();
        MyAds.AdLoadedFlag = false;
        skip = open(SkipActivity.class);
        click(skip, R.id.btn_skip);
        assertStarted(StartActivity.class, skip);
    }

    @Test
    public void backOnSkipAsksBeforeGoingToTheExitScreen() {
        SkipActivity skip = open(SkipActivity.class);
        // The first back press shows a prompt whose negative button closes it and leaves the
        // screen open; the second press confirms and goes to BackActivity.
        skip.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btnNegative).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(skip.isFinishing());

        skip.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertStarted(BackActivity.class, skip);
    }

    @Test
    public void exitScreenNoGoesBackToSkipAndBackKeyStays() {
        BackActivity back = open(BackActivity.class);
        assertEquals(22, ((RecyclerView) back.findViewById(R.id.TrendingAllApps_recycler_view)).getAdapter().getItemCount());
        // The back key does not finish the exit screen; only No leaves it, returning to
        // SkipActivity.
        back.onBackPressed();
        assertFalse(back.isFinishing());
        click(back, R.id.btnNo);
        assertStarted(SkipActivity.class, back);
    }

    @Test
    public void thankYouDialogExitFinishesTheTaskAndEndsTheProcess() {
        BackActivity back = open(BackActivity.class);
        Dialog thanks = click(back, R.id.btnYes);
        assertEquals("\u2665 For using WiFi Walkie Talkie Caller \u2665", ((TextView) thanks.findViewById(R.id.exit_msg)).getText().toString());
        // The exit button ends the process with System.exit; this security manager turns that call
        // into an exception the test can catch, and allows every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, () -> thanks.findViewById(R.id.exit_dialog).performClick());
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(thanks.isShowing());
        assertTrue(back.isFinishing());
    }

    @Test
    public void loadedNativeAdFillsTheExitPromptAndTheThankYouDialog() {
        // Test mode gives the native ad its texts; the loaded ad must fill the ad container of the
        // exit prompt on SkipActivity and of the thank-you dialog on BackActivity.
        AdSettings.setTestMode(true);
        SkipActivity skip = open(SkipActivity.class);
        skip.onBackPressed();
        assertAdTitle(ShadowDialog.getLatestDialog(), R.id.exit_dialog_ads);

        BackActivity back = open(BackActivity.class);
        assertAdTitle(click(back, R.id.btnYes), R.id.NativeContainar);
    }

    private static void assertAdTitle(Dialog dialog, int container) {
        ViewGroup ads = dialog.findViewById(container);
        assertEquals(1, ads.getChildCount());
        // Outside test mode the advertiser name is null, so this text appears only when a test ad
        // was loaded and bound.
        assertEquals("Test advertiser", ((TextView) ads.getChildAt(0).findViewById(R.id.native_ad_title)).getText().toString());
    }
}
