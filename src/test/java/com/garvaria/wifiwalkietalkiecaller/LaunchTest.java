/*
 * Walks the app with Robolectric from its launcher activity through each screen that starts
 * another, and saves a PNG of each screen under target/screens. The walk stops at the first screen
 * that starts nothing within one simulated second. That screen must be SkipActivity, and the log
 * must show that the Facebook, AdMob and StartApp ad loads each failed.
 */
package com.garvaria.wifiwalkietalkiecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garvaria.wifiwalkietalkiecaller.AllAppCommon.SkipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: does what a launcher does, online, and saves each screen it reaches under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherRunsTheAdWaterfallToTheSkipScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity the way a home screen would, so the test follows whatever
        // activity the manifest names rather than a fixed class.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        next.setClassName(app, app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        Activity screen = null;
        while (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            save(screen);
            // One simulated second lets delayed starts, such as the splash timer, and ad callbacks
            // posted to the main looper run before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(SkipActivity.class, screen.getClass());
        assertTrue(logged("FB", "Add Error") && logged("AM", "Add Error") && logged("Start", "onFailedToReceiveAd"));
    }

    private static boolean logged(String tag, String msg) {
        // Matches the whole message exactly, so a log such as "Que Add Error 3" does not count as
        // "Add Error".
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
